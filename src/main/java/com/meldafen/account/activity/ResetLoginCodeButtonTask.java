/*
 * A Runnable run on the UI thread that resets the activity's VerifyCodeButton, reaching it through
 * LoginSendCodeCallback and that callback's SendCodeCallback parent.
 */
package com.meldafen.account.activity;

import com.meldafen.account.VerifyCodeButton;

class ResetLoginCodeButtonTask implements Runnable {

    final LoginSendCodeCallback parent;

    ResetLoginCodeButtonTask(LoginSendCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        VerifyCodeButton verifyCodeButton = parent.parent.activity.mVerifyCodeButton;
        // unbind sets this field to null, so the reset is skipped after that.
        if (verifyCodeButton != null) {
            verifyCodeButton.reset();
        }
    }
}
