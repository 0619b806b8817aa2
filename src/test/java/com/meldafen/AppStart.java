/*
 * Drives the real app start under Robolectric against a backend that must already be listening at
 * the app's server_url, printing each screen's texts rather than asserting on most of them. It
 * checks the socket first and fails fast with the command that starts the backend. It then goes
 * through LaunchActivity, the agreement dialog and MainActivity in order, each launch taking the
 * activity the previous screen started. Waits mix polling with advancing the main looper's clock,
 * since network replies take real time while timed UI work runs on the paused looper.
 */
package com.meldafen;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldafen.module.launch.LaunchActivity;
import com.meldafen.module.main.MainActivity;
import com.meldafen.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.List;

/**
 * The app's start, run by tools/start.sh (not a test: its name is outside Surefire's default
 * includes). Starts the Application and LaunchActivity against the running backend stand-in, agrees
 * to the user agreement, waits for the home tab's data and prints what each screen shows; in
 * NATIVE graphics mode it also saves the main page and its home tab to target/screenshots/.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws IOException {
        Uri url = Uri.parse(app().getString(R.string.server_url));
        try (Socket socket = new Socket()) {
            // Only checks that something accepts a TCP connection within two seconds; host and
            // port come from the server_url resource.
            socket.connect(new InetSocketAddress(url.getHost(), url.getPort()), 2000);
        } catch (IOException e) {
            System.out.println("Nothing answers on " + url + ". Start the backend stand-in first, in another shell:\n"
                    + "  mvn -B -q test-compile exec:java -Dexec.classpathScope=test"
                    + " -Dexec.mainClass=com.meldafen.stubserver.StandInServer -Dexec.args=" + url.getPort());
            fail("the backend stand-in is not running on " + url);
        }

        Robolectric.buildActivity(LaunchActivity.class).setup();
        // The agreement screen is the activity LaunchActivity started. Its content is a fragment,
        // so the test waits until one is attached before reading its view.
        FragmentActivity agreement = launch(nextStarted());
        assertTrue(waitFor(() -> agreement.getSupportFragmentManager().getFragments().size() > 0));
        View dialog = agreement.getSupportFragmentManager().getFragments().get(0).getView();
        print("Agreement page", texts(dialog));
        // Clicking btn_1 is what lets the flow go on to MainActivity, which the next launch picks
        // up.
        dialog.findViewById(R.id.btn_1).performClick();

        MainActivity main = launch(nextStarted());
        print("Main page, launcher overlay", texts(main.findViewById(R.id.main_launch)));
        // Moves the paused main looper 2.6 seconds ahead in virtual time, so timed work posted
        // during start runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // All three sections must show a RecyclerView with a non-empty adapter before the screen
        // is printed.
        assertTrue("the home tab's data did not arrive", waitFor(() -> loaded(home, R.id.view_home_course)
                && loaded(home, R.id.view_home_article) && loaded(home, R.id.view_home_teacher)));
        long imagesBy = System.currentTimeMillis() + 1500;   // Glide's images arrive a little later
        waitFor(() -> System.currentTimeMillis() > imagesBy);
        // After the real-time wait, 100 ms of looper time lets the main thread apply whatever
        // arrived meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        print("Main page, home tab (and the pages kept beside it)", screen(main));

        // Screenshots are only taken in NATIVE graphics mode, where Robolectric renders with real
        // graphics.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            save(main.getWindow().getDecorView(), "main");
            // the home tab's whole scrolled content, below the first screen too
            save((View) home.findViewById(R.id.view_home_banner).getParent(), "home");
        }
    }

    private static boolean loaded(View home, int holder) {
        RecyclerView list = home.findViewById(holder).findViewById(R.id.view_recycler);
        // A missing adapter counts as not loaded, just like an empty one.
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    private static void print(String title, List<String> texts) {
        System.out.println("== " + title + " ==");
        for (String text : texts) {
            text = text.replace('\n', ' ');
            // Newlines become spaces, and a text over 60 characters is cut to its first 60 plus an
            // ellipsis; a 75-character text prints only its first 60.
            System.out.println("  " + (text.length() > 60 ? text.substring(0, 60) + "…" : text));
        }
    }

    private static void save(View view, String name) throws IOException {
        // The view must already be laid out, because createBitmap rejects a width or height of
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        // Creates target/screenshots if it is missing; the path is relative to the working
        // directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out.getAbsolutePath());
    }
}
