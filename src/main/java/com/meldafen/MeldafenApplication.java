/*
 * Sets up app-wide services once per process, before any screen: the preference store, the Android
 * log output for Logger, then the ARouter route table.
 */
package com.meldafen;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.base.utils.PreferenceUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The app's start: sets the router, the log output and the context-less preference store going
 * before the first screen.
 */
public class MeldafenApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // First, so PreferenceUtils.getInstance() is non-null for everything that follows.
        PreferenceUtils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        ARouter.init(this);
    }
}
