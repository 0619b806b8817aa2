/*
 * Finishes the given LaunchActivity once ARouter reports arrival at the agreement page, removing
 * the launch screen.
 */
package com.meldafen.module.launch;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

class AgreementNavCallback extends NavCallback {
    final LaunchActivity activity;

    AgreementNavCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }
}
