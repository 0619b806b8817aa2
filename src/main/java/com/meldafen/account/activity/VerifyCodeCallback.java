/*
 * Handles the code-verification reply. A false "data" flag shows a wrong-code toast. A true flag
 * logs in directly when registered is set, and otherwise asks the user to confirm registration
 * first.
 */
package com.meldafen.account.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

class VerifyCodeCallback extends JsonResponseCallback {

    final LoginByPhoneActivity activity;

    final String phone;

    final String verifyCode;

    VerifyCodeCallback(LoginByPhoneActivity activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.verifyCode = code;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        if (jsonObject.getBoolean("data")) {
            // Reads the activity's live flag, which is the value stored by the existence check
            // that ran just before submitLogin chose the endpoint.
            if (activity.registered) {
                activity.loginWithPassword(phone, verifyCode);
            } else {
                activity.showRegisterTips(phone, verifyCode);
            }
        } else {
            ToastUtils.show(activity, "验证码错误");
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.show(activity, message + "错误代码" + code);
    }
}
