/*
 * Closes the agreement flow once an ARouter navigation lands: onArrival dismisses the held dialog
 * and then finishes the UserAgreementActivityDialog, so both go away only after the target route
 * is reached.
 */
package com.meldafen.module.setting;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.meldafen.business.fragment.BaseNiceDialog;

class NavArrivalDismissCallback extends NavCallback {
    NavArrivalDismissCallback(BaseNiceDialog dialog, UserAgreementActivityDialog activity) {
        this.dialog = dialog;
        this.activity = activity;

    }

    @Override
    public void onArrival(Postcard pc) {
        dialog.dismiss();
        activity.finish();
    }

    final BaseNiceDialog dialog;
    final UserAgreementActivityDialog activity;
}
