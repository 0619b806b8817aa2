/*
 * A text-view button that, on reset, disables itself and runs a 60-second CountDownTimer that
 * ticks each second. At the end it restores the text it had when reset was called.
 */
package com.meldafen.account;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The send-code button of the login page. After a code is sent it counts down 60 seconds, disabled,
 * then shows its own text again and is enabled.
 */
public class VerifyCodeButton extends AppCompatTextView {

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the countdown; the remaining seconds are shown in place of the text.
     */
    public void reset() {
        // Captured before the first tick overwrites it, so onFinish can restore it.
        final CharSequence text = getText();
        setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up: 59400 ms left shows "60s", and 1000 ms shows "1s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
            }
        }.start();
    }
}
