/*
 * A Runnable run on the UI thread that resets the activity's VerifyCodeButton, reaching it through
 * RegisterSendCodeCallback and that callback's SendCodeCallback parent.
 */
package com.meldafen.account.activity;

import com.meldafen.account.VerifyCodeButton;

class ResetRegisterCodeButtonTask implements Runnable {

    final RegisterSendCodeCallback parent;

    ResetRegisterCodeButtonTask(RegisterSendCodeCallback parent) {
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
