/*
 * Base for the app's screens: onCreate runs a fixed setup and then the subclass's initView, and
 * onDestroy undoes that setup. Subclasses give the layout and may turn off the status-bar styling
 * or turn on EventBus registration. The EventBus hook is read again in onDestroy, so it must
 * return the same value both times.
 */
package com.meldafen.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.base.utils.DeviceUtils;
import com.meldafen.business.util.DeviceChecker;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens. onCreate sets up the status bar, sets the layout, binds the views,
 * injects the route extras, registers on EventBus when asked and then calls initView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onDestroy, so late callbacks can tell the screen is gone.
     */
    public boolean destroyed;

    /**
     * Kept from onCreate so that onDestroy can release the bound views.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * True lets the content draw under a transparent status bar; the screens fill that space with
     * their own bar_status_bar view.
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Only screens with @Subscribe methods may return true, since EventBus refuses the others.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Passes the manufacturer and model string to DeviceChecker.matches and returns its answer.
     */
    protected boolean isStrangePhone() {
        return DeviceChecker.matches(DeviceUtils.getDeviceInfo());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isStatusBarEnabled()) {
            // LAYOUT_FULLSCREEN draws the content under the status bar; LAYOUT_STABLE keeps the
            // insets the same when bars show or hide.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The bindings look views up under the decor view, so the layout must be set first.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Fills the @Autowired fields from the intent's extras, before initView so that initView
        // can read them.
        ARouter.getInstance().inject(this);
        if (isEventBusEnabled()) {
            // Registered after the views are bound and before initView, so a delivered event can
            // reach the views.
            EventBus.getDefault().register(this);
        }
        initView();
    }

    /**
     * The new intent replaces the old one and its extras are injected again, so a screen reading
     * its @Autowired fields here sees the new values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        // Last, after unregistering, so that no event handler runs against released views.
        unbinder.unbind();
    }
}
