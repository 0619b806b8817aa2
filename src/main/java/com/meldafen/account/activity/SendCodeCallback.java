/*
 * Handles the existence check made when the user asks for a code. It stores the "data" flag in the
 * activity's registered field, then sends the matching SMS: the login SMS for known numbers and
 * the register SMS for new ones. It passes itself as parent so the follow-up callbacks can reach
 * the activity.
 */
package com.meldafen.account.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

class SendCodeCallback extends JsonResponseCallback {

    final LoginByPhoneActivity activity;

    final String phone;

    SendCodeCallback(LoginByPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        // The flag is decided here, before the SMS request, so the SMS type and any later
        // submitLogin are based on the same answer until confirm rechecks it.
        activity.registered = jsonObject.getBoolean("data");
        if (activity.registered) {
            activity.userApi.sendLoginSms(phone, new LoginSendCodeCallback(this));
        } else {
            activity.userApi.sendRegisterSms(phone, new RegisterSendCodeCallback(this));
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.show(activity, message + "错误代码" + code);
    }
}
