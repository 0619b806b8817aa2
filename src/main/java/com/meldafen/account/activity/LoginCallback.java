/*
 * Finishes a successful login. It parses the reply's "data" into UserInfo, and when the object
 * carries a non-empty access token, it saves the user and token through AccountManager, posts an
 * AccountEvent on the default EventBus, and lets the activity navigate on and close. A failure
 * shows the server message followed by its code.
 */
package com.meldafen.account.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldafen.account.AccountManager;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.account.model.UserInfo;
import com.meldafen.business.event.AccountEvent;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

import org.greenrobot.eventbus.EventBus;

class LoginCallback extends JsonResponseCallback {

    final LoginByPhoneActivity activity;

    LoginCallback(LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        UserInfo user = JSON.parseObject(jsonObject.getString("data"), UserInfo.class);
        String token = user.getAccess_token();

        // With an empty token nothing is saved, no event is posted, and the screen stays open
        // without any message.
        if (!TextUtils.isEmpty(token)) {
            AccountManager.getInstance(activity).saveUserInfo(user);
            AccountManager.getInstance(activity).saveAccessToken(token);
            EventBus.getDefault().post(new AccountEvent(3, user));
            activity.navigateToTarget();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.show(activity, message + "错误代码" + code);
    }
}
