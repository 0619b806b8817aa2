/*
 * Shows an about screen through two BaseActivity hooks: getLayoutId names the layout, and initView
 * sets a fixed title and a line built from the app name and version name read for this package.
 * Tapping the back icon closes the screen.
 */
package com.meldafen.module.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meldafen.R;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.utils.AppInfoUtils;
import com.meldafen.business.util.StatusBarUtils;

@Route(path = "/mine/AboutPage")
public class AboutActivity extends BaseActivity {

    @BindView(R.id.bar_status_bar)
    View mStatusBar;
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.tv_apk_version)
    TextView mTvApkVersion;

    @Override
    protected int getLayoutId (){
        return R.layout.activity_about;
    }
    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarHeight(this, mStatusBar);
        mTitleTextView.setText("关于");
        String versionName = AppInfoUtils.getVersionName(this, this.getPackageName());
        String appName = AppInfoUtils.getAppName(this, this.getPackageName());
        // The format string supplies the leading space, so app name "App" with version "1.2.0"
        // gives "App Version 1.2.0".
        mTvApkVersion.setText(appName + String.format(" Version %s", versionName));
    }

    @OnClick({R.id.img_back})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }

}
