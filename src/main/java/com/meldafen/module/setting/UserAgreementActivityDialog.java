/*
 * Hosts the user-agreement prompt as a dialog over this activity. initView opens a NiceDialog
 * whose layout shows HTML agreement text taken from UserAgreementActivity.agreementHtml. The first
 * button saves an isAgreement flag in preferences and routes to the main page. The second button
 * dismisses the dialog and ends the process.
 */
package com.meldafen.module.setting;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.R;
import com.meldafen.base.utils.PreferenceUtils;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.fragment.BaseNiceDialog;
import com.meldafen.business.fragment.NiceDialogHolder;
import com.meldafen.business.fragment.NiceDialog;
import com.meldafen.business.fragment.ViewConvertListener;

@Route(path = "/mine/UserAgreementDialogPage")
public class UserAgreementActivityDialog extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement_dialog;
    }

    @Override
    protected void initView() {

        // The dialog opens as soon as the view is initialised, so the activity's own layout serves
        // only as its host.
        showAgreementDialog();
    }


    private void showAgreementDialog() {

        // setOutCancel(false) stops outside touches from closing the dialog, leaving the two
        // buttons as the intended ways out.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_user_agreement)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(NiceDialogHolder holder, BaseNiceDialog dialog) {
                        TextView textView = (TextView) holder.getView(R.id.tv_agreement);
                        // Html.fromHtml turns the shared markup string into styled text for the
                        // TextView.
                        textView.setText(Html.fromHtml(UserAgreementActivity.agreementHtml));

                        holder.getView(R.id.btn_1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is saved before routing begins, so it stays stored even
                                // if navigation does not complete. The route passes
                                // needShowLaunchView as true to the main page.
                                PreferenceUtils.getInstance().putBoolean("isAgreement",true);

                                // withTransition(0, 0) requests no switch animation. On arrival
                                // the callback dismisses the dialog and finishes this activity.
                                ARouter.getInstance()
                                        .build(Uri.parse("meldafen://com.meldafen/main/MainPage"))
                                        .withBoolean("needShowLaunchView", true)
                                        .withTransition(0, 0)
                                        .navigation(UserAgreementActivityDialog.this, new NavArrivalDismissCallback(dialog, UserAgreementActivityDialog.this));
                            }
                        });

                        holder.getView(R.id.btn_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed first. System.exit(0) then ends the
                                // whole process with status 0, not just this activity.
                                dialog.dismiss();
                                System.exit(0);
                            }
                        });

                    }
                })

                .setOutCancel(false)
                .show(getSupportFragmentManager());

    }

}
