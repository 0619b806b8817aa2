/*
 * Covers the launch screen's two branches, chosen by the stored isAgreement flag. On a first start
 * it opens the agreement dialog page, whose confirm button stores the flag and opens MainActivity
 * with needShowLaunchView set. On later starts it opens MainActivity directly, whose launcher
 * overlay hides itself after a delay on the main looper's clock. A MainLauncherView set to keep
 * open must outlast that delay.
 */
package com.meldafen.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meldafen.R;
import com.meldafen.base.utils.PreferenceUtils;
import com.meldafen.module.main.MainActivity;
import com.meldafen.module.main.view.MainLauncherView;
import com.meldafen.module.setting.UserAgreementActivityDialog;
import com.meldafen.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LaunchTest extends AppTest {

    @Test
    public void firstStartAsksForTheAgreementAndAgreeingOpensTheMainPage() {
        server();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent agreement = nextStarted();
        assertEquals(UserAgreementActivityDialog.class.getName(), agreement.getComponent().getClassName());

        FragmentActivity page = launch(agreement);
        // The dialog is a fragment added after the activity starts, so its view is only read once
        // the fragment list is non-empty.
        waitFor(() -> page.getSupportFragmentManager().getFragments().size() > 0);
        android.view.View dialogView = page.getSupportFragmentManager().getFragments().get(0).getView();
        dialogView.findViewById(R.id.btn_1).performClick();

        // Agreeing stores the flag that the second test sets by hand to take the other branch.
        assertTrue(PreferenceUtils.getInstance().getBoolean("isAgreement", false));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("needShowLaunchView", false));
    }

    @Test
    public void laterStartsOpenTheMainPageWhoseLauncherOverlayClosesItself() {
        server();
        PreferenceUtils.getInstance().putBoolean("isAgreement", true);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The time is read before launch because launching itself advances the clock, so the idle
        // below is measured from here.
        long start = android.os.SystemClock.uptimeMillis();
        MainActivity page = launch(main);
        android.view.View overlay = page.findViewById(R.id.view_main_launcher_box);
        assertEquals(android.view.View.VISIBLE, overlay.getVisibility());
        // The start itself moves the clock on; the overlay is due to close 2500 ms after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2400 - android.os.SystemClock.uptimeMillis()));
        assertEquals(android.view.View.VISIBLE, overlay.getVisibility());
        // Another 200 ms passes the 2500 ms mark, so the close has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(android.view.View.GONE, overlay.getVisibility());

        // an overlay set to stay open after it was made does not close itself
        MainLauncherView kept = new MainLauncherView(page);
        kept.setKeepOpen(true);
        // 3000 ms is well past the 2500 ms delay, so a still-visible box shows keep-open stopped
        // the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(android.view.View.VISIBLE, kept.findViewById(R.id.view_main_launcher_box).getVisibility());
    }
}
