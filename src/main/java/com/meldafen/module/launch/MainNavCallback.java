/*
 * Finishes the given LaunchActivity once ARouter reports arrival at the main page, removing the
 * launch screen.
 */
package com.meldafen.module.launch;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

class MainNavCallback extends NavCallback {
    final LaunchActivity activity;

    MainNavCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }
}
