/*
 * Completes the SMS-code request for a number that is not yet registered, in the same way as
 * LoginSendCodeCallback. Both outcomes dismiss the progress dialog; success also resets the code
 * button on the UI thread and shows the code-sent tip.
 */
package com.meldafen.account.activity;

import com.meldafen.account.R;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

class RegisterSendCodeCallback extends JsonResponseCallback {

    final SendCodeCallback parent;

    RegisterSendCodeCallback(SendCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        parent.activity.dismissProgress();
        // ResetRegisterCodeButtonTask reaches the button through parent.parent.activity, which is
        // why this callback keeps its SendCodeCallback parent.
        parent.activity.runOnUiThread(new ResetRegisterCodeButtonTask(this));
        ToastUtils.show(parent.activity, parent.activity.getString(R.string.account_verifycode_success_to_send_tips));
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        parent.activity.dismissProgress();
        ToastUtils.show(parent.activity, message + "错误代码" + code);
    }
}
