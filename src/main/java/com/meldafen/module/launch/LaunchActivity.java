/*
 * Entry screen with no UI of its own that routes immediately. If the stored isAgreement flag is
 * unset (default false), it opens the user-agreement dialog page. Otherwise it opens the main page
 * by URI with needShowLaunchView set to true. Both routes skip transition animations and finish
 * this activity on arrival.
 */
package com.meldafen.module.launch;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.base.utils.PreferenceUtils;

public class LaunchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PreferenceUtils.getInstance().getBoolean("isAgreement", false)) {
            ARouter.getInstance().build("/mine/UserAgreementDialogPage")
                    .withTransition(0, 0)
                    .navigation(LaunchActivity.this, new AgreementNavCallback(this));
        } else {
            ARouter.getInstance().build(Uri.parse("example://app.example/main/MainPage"))
                    .withBoolean("needShowLaunchView", true)
                    .withTransition(0, 0)
                    .navigation(LaunchActivity.this, new MainNavCallback(this));
        }
        super.onCreate(savedInstanceState);
    }
}
