/*
 * Sends the account requests: the sign-in and registration steps go as multipart forms through
 * postForm, and the rest go as GET and POST calls. The phone steps take the number and code as
 * arguments. checkMobileExist, register and login take a ready parameter map from the caller.
 */
package com.meldafen.business.api.service;

import android.content.Context;

import com.meldafen.business.net.wrapper.JsonResponseCallback;

import java.util.Map;

/**
 * Account requests. The sign-in steps go as multipart forms; user info, logout and cancel need
 * the token.
 */
public class UserApi extends BaseApi {

    public UserApi(Context context) {
        super(context);
    }

    public void checkMobileExist(Map<String, Object> params, JsonResponseCallback cb) {
        postForm("/user/mobile/exist", params, cb);
    }

    public void sendLoginSms(String mobile, JsonResponseCallback cb) {
        // pairs builds the one-entry form map {mobile=mobile}.
        postForm("/user/sms/login", pairs("mobile", mobile), cb);
    }

    public void sendRegisterSms(String mobile, JsonResponseCallback cb) {
        postForm("/user/sms/register", pairs("mobile", mobile), cb);
    }

    public void checkLoginAuthCode(String mobile, String code, JsonResponseCallback cb) {
        // The form field for the code is named verifyCode, next to mobile.
        postForm("/user/sms/login/verify", pairs("mobile", mobile, "verifyCode", code), cb);
    }

    public void checkRegisterAuthCode(String mobile, String code, JsonResponseCallback cb) {
        postForm("/user/sms/register/verify", pairs("mobile", mobile, "verifyCode", code), cb);
    }

    public void register(Map<String, Object> params, JsonResponseCallback cb) {
        postForm("/user/register", params, cb);
    }

    public void login(Map<String, Object> params, JsonResponseCallback cb) {
        // Posts to /oauth/token, and the form fields are whatever the caller's map holds.
        postForm("/oauth/token", params, cb);
    }

    public void fetchUserInfo(JsonResponseCallback cb) {
        get("/user/info", cb);
    }

    public void logout(JsonResponseCallback cb) {
        // There are no pairs, so the body is an empty JSON object; cancelAccount below works the
        // same way.
        post("/user/logout", cb);
    }

    public void cancelAccount(JsonResponseCallback cb) {
        post("/user/cancel", cb);
    }
}
