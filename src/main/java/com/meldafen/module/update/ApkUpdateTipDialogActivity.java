/*
 * Shows the update prompt in an activity styled as a dialog and reached through the router path
 * above. The router's injection fills both string fields before initView parses app_update_params
 * as JSON. The forced flag, set once in initView, then governs every way out: touching outside,
 * the Later button, Back and the Update button.
 */
package com.meldafen.module.update;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.meldafen.R;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.net.bean.app.AppUpdateInfoResultBean;

/**
 * The update tip, shown as a dialog: the new version and its notes from app_update_params. "Update"
 * opens the download link (apk_download_params, else the bean's url); a forced update cannot be put
 * off.
 */
@Route(path = "/main/dialog/ApkUpdateActivity")
public class ApkUpdateTipDialogActivity extends BaseActivity {

    @Autowired
    public String app_update_params;
    @Autowired
    public String apk_download_params;

    private boolean forced;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apk_update;
    }

    @Override
    protected void initView() {
        // app_update_params must hold the bean's JSON, since every following line reads from bean.
        final AppUpdateInfoResultBean bean = JSON.parseObject(app_update_params, AppUpdateInfoResultBean.class);
        // Only a forceUpdate value of exactly 1 forces the update; 0 or any other value lets the
        // user put it off.
        forced = bean.getForceUpdate() == 1;
        setFinishOnTouchOutside(!forced);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.update_new_version, bean.getVersionName()));
        ((TextView) findViewById(R.id.tv_update_desc)).setText(bean.getUpdateDesc());
        View later = findViewById(R.id.btn_later);
        // When forced, the Later button is removed from the layout, not just disabled.
        later.setVisibility(forced ? View.GONE : View.VISIBLE);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null apk_download_params falls back to the bean's url. The link is
                // handed to whatever app handles ACTION_VIEW, so nothing is downloaded inside this
                // activity.
                String url = TextUtils.isEmpty(apk_download_params) ? bean.getUrl() : apk_download_params;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // A forced dialog stays open after Update, so coming back from the browser shows
                // it again.
                if (!forced) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does nothing when forced, and outside touches were switched off in initView, so
        // only Update remains.
        if (!forced) {
            super.onBackPressed();
        }
    }
}
