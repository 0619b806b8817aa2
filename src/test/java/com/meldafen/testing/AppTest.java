/*
 * Base for the app tests. It provides a single StandInServer per JVM that starts lazily, and
 * helpers that pump the main looper while work on other threads finishes. It also provides ways to
 * catch and launch the activities the app starts, a sign-in that makes the app's real API calls,
 * and text scraping of a screen. nextStarted, call and signIn all poll through waitFor, so they
 * share its 10 second limit. server() must run before anything reaches the backend; signIn calls
 * it itself.
 */
package com.meldafen.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldafen.R;
import com.meldafen.account.AccountManager;
import com.meldafen.business.account.model.UserInfo;
import com.meldafen.business.api.service.UserApi;
import com.meldafen.business.net.wrapper.JsonResponseCallback;
import com.alibaba.fastjson.JSON;
import com.meldafen.stubserver.StandInServer;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Base of the tests that run the app as Android joins it: the manifest's Application, ARouter's
 * routes and the real screens, against the backend stand-in on the port of the app's setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so it outlives each test's Application and is shared by every test class in the JVM.
     * It is read and written only under the class lock, in server and stopServer.
     */
    private static StandInServer server;

    /** The stand-in, started once per test JVM on the port that R.string.server_url names. */
    protected static synchronized StandInServer server() {
        if (server == null) {
            // Only the port of the configured URL is used. The server listens on that port, so the
            // app's own requests reach it without any change to the setting.
            Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url));
            try {
                server = StandInServer.start(url.getPort());
            } catch (java.io.IOException e) {
                // An IOException, such as the port already being taken, is rethrown unchecked so
                // the test fails at once.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Stops the stand-in (the app then meets a closed port); the next server() starts a fresh one. */
    protected static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            // Clearing the field is what lets the next server() call start a new instance.
            server = null;
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds (Volley and ARouter work on their own threads). */
    protected static boolean waitFor(BooleanSupplier condition) {
        // After 10 s the loop gives up and returns false; callers either assert on that result or,
        // as call does, throw.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            // The looper is idled before each check because results that background threads post
            // to the main thread land only when the looper runs. Checking without idling could
            // therefore wait forever.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The short sleep gives the other threads time to work without a busy spin.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** The next activity that the app started (through ARouter or directly), or null. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // The assignment happens inside the condition because getNextStartedActivity removes the
        // Intent from the queue. The first non-null Intent must be kept in the array, and on
        // timeout the array keeps null.
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that an Intent names, as the system would, and lets it settle. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            // The Intent must name an explicit component. The class is loaded by name, so routed
            // Intents work without a compile-time type; the unchecked cast relies on the caller's
            // T matching.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible, in that order.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            // Runs the tasks posted during setup, so the returned activity has settled.
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs in through the stand-in as the login page does (register SMS, register, token) and
     * stores the token and user as LoginCallback does.
     */
    protected static void signIn(String mobile) {
        server();
        UserApi api = new UserApi(app());
        call(cb -> api.sendRegisterSms(mobile, cb));
        // The SMS code is asked of the server instead of being received, so no real SMS is needed.
        String code = server().lastSmsCode(mobile);
        Map<String, Object> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("verifyCode", code);
        call(cb -> api.register(form, cb));
        Map<String, Object> login = new HashMap<>();
        login.put("username", mobile);
        // The SMS code also serves as the password for the password grant.
        login.put("password", code);
        login.put("grant_type", "password");
        // The login reply is JSON whose data field holds the user with its access token. It is
        // parsed twice: first the envelope, then data into UserInfo.
        UserInfo user = JSON.parseObject(JSON.parseObject(call(cb -> api.login(login, cb))).getString("data"), UserInfo.class);
        AccountManager.getInstance(app()).saveUserInfo(user);
        AccountManager.getInstance(app()).saveAccessToken(user.getAccess_token());
    }

    /** Runs one Api request and returns its successful reply. */
    protected static String call(Consumer<JsonResponseCallback> request) {
        // A one-slot array, because the anonymous callback can only write to an effectively final
        // holder.
        String[] reply = new String[1];
        // Only onSuccess is overridden. A reply that never reaches it, or a null response, leaves
        // the slot empty and ends in the "no reply" exception after 10 s.
        request.accept(new JsonResponseCallback() {
            @Override
            public void onSuccess(String response) {
                reply[0] = response;
            }
        });
        if (!waitFor(() -> reply[0] != null)) {
            throw new IllegalStateException("no reply");
        }
        return reply[0];
    }

    /** Every visible text under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An INVISIBLE or GONE view is skipped together with all its children, so hidden text
        // never shows up.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons are TextViews, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The walk is depth first in child index order, so a parent's own text comes before
            // the texts of its children.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static List<String> screen(Activity activity) {
        // Starting at the decor view also collects text outside the content view, such as an
        // action bar title.
        return texts(activity.getWindow().getDecorView());
    }
}
