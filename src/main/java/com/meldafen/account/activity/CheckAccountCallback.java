/*
 * Handles the reply to the mobile-existence check sent when the user taps confirm, then passes the
 * same phone and code on to the activity's code verification.
 */
package com.meldafen.account.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

class CheckAccountCallback extends JsonResponseCallback {

    final LoginByPhoneActivity activity;

    final String phone;

    final String verifyCode;

    CheckAccountCallback(LoginByPhoneActivity activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.verifyCode = code;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        // This must be set before submitLogin runs, because submitLogin reads registered to choose
        // between the login and the register code check.
        activity.registered = jsonObject.getBoolean("data");
        activity.submitLogin(phone, verifyCode);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.show(activity, message + "错误代码" + code);
    }
}
