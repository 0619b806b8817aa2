/*
 * Keeps the activity's code button enabled exactly while the phone field holds text that
 * AccountManager.isValidPhone accepts, re-checking on every text change.
 */
package com.meldafen.account.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meldafen.account.AccountManager;

class PhoneTextWatcher implements TextWatcher {

    final LoginByPhoneActivity activity;

    PhoneTextWatcher(LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = s.toString();
        // The empty check short-circuits, so isValidPhone never sees an empty string. For example,
        // clearing the field disables the button.
        if (!TextUtils.isEmpty(phone) && AccountManager.isValidPhone(phone)) {
            activity.mVerifyCodeButton.setEnabled(true);
        } else {
            activity.mVerifyCodeButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
