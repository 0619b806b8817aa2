/*
 * Handles the reply to registering a phone whose code was already verified. A true "data" flag
 * leads straight to loginWithPassword with the same phone and code. A false flag shows a
 * registration-failed toast, and onFailure shows the message with its code.
 */
package com.meldafen.account.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

class RegisterCallback extends JsonResponseCallback {
    final LoginByPhoneActivity activity;

    final String phone;

    final String verifyCode;

    RegisterCallback(LoginByPhoneActivity activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.verifyCode = code;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        if (jsonObject.getBoolean("data")) {
            activity.loginWithPassword(phone, verifyCode);
        } else {
            ToastUtils.show(activity, "注册失败");
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.show(activity, message + "错误代码" + code);
    }
}
