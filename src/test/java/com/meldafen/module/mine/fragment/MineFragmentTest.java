/*
 * Takes the profile tab (我的) from signed out to signed in, opens its rows, clears the cache and
 * cancels the account. openProfileTab builds MainActivity, moves the pager to page 3 and picks the
 * MineFragment from the fragment manager. tap clicks a view and then lets the looper run once, so
 * the next click is taken. SettingPagesTest shares both helpers. The cancellation is confirmed on
 * the server through UserApi's mobile check.
 */
package com.meldafen.module.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meldafen.R;
import com.meldafen.account.AccountManager;
import com.meldafen.business.api.service.UserApi;
import com.meldafen.business.event.AccountEvent;
import com.meldafen.module.main.MainActivity;
import com.meldafen.testing.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class MineFragmentTest extends AppTest {

    /** Opens the main page on its 4th tab (我的) and returns that tab. */
    public static MineFragment openProfileTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_fragment_container);
        // Only the adapter is awaited, so the returned tab may still be loading and callers wait
        // for the texts they need.
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(3);
        // get() throws when no MineFragment is attached, so the test ends there instead of
        // carrying a null.
        return (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
    }

    /** Taps a view and lets the app react (ButterKnife takes taps again on the next pass). */
    public static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    @Test
    public void promptsWhenSignedOutThenShowsTheUserOpensItsRowsClearsTheCacheAndCancelsTheAccount() {
        server();
        MineFragment mine = openProfileTab();
        View tab = mine.getView();
        TextView name = tab.findViewById(R.id.tv_name);
        TextView phone = tab.findViewById(R.id.tv_phone);
        // Signed out, both fields show the same prompt, so their joined text is that prompt twice.
        assertEquals("(请登录)(请登录)", name.getText().toString() + phone.getText());
        assertEquals(View.GONE, tab.findViewById(R.id.layout_account_cancel).getVisibility());

        signIn("13905000011");
        // The event with code 3 is posted by hand so the already open tab reloads and shows the
        // signed-in user.
        EventBus.getDefault().post(new AccountEvent(3));
        assertTrue(waitFor(() -> "用户0011".equals(name.getText().toString())));
        assertEquals("13905000011", phone.getText().toString());
        // rows and pages are parallel. The row at index i must start the setting-package activity
        // named at index i.
        int[] rows = {R.id.layout_about, R.id.layout_agreement, R.id.layout_like, R.id.layout_my_collection,
                R.id.layout_recent_study, R.id.rl_info_layout};
        String[] pages = {"AboutActivity", "UserAgreementActivity", "MyLikeActivity", "MyCollectionActivity",
                "MyRecentStudyCoursesActivity", "UserInfoActivity"};
        for (int i = 0; i < rows.length; i++) {
            tap(tab.findViewById(rows[i]));
            assertEquals("com.meldafen.module.setting." + pages[i], nextStarted().getComponent().getClassName());
        }

        tap(tab.findViewById(R.id.layout_clean));
        // Clearing the cache sets the size text to 0MB and shows a completion toast.
        assertEquals("0MB", ((TextView) tab.findViewById(R.id.tv_cache_size)).getText().toString());
        assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());

        // Cancel only opens a confirm dialog, so the account stays signed in until the dialog's OK
        // button is tapped.
        tap(tab.findViewById(R.id.layout_account_cancel));
        assertTrue(AccountManager.getInstance(app()).isLoggedIn());
        tap(mine.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_ok));
        assertTrue(waitFor(() -> "(请登录)".equals(name.getText().toString())));
        assertFalse(AccountManager.getInstance(app()).isLoggedIn());
        // call returns the reply as a string. The server must now report the mobile as unknown,
        // and the message shows the reply if it does not.
        String exists = call(cb -> new UserApi(app()).checkMobileExist(
                Collections.singletonMap("mobile", (Object) "13905000011"), cb));
        assertTrue(exists, exists.contains("\"data\":false"));
    }
}
