/*
 * Keeps the sign-in state in a private SharedPreferences file named "account": the token under
 * "access_token" and the user as fastjson text under "user_info". Every getInstance call wraps the
 * same file, so instances share state. The static checks validate login input and toast the first
 * problem found.
 */
package com.meldafen.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.account.model.UserInfo;

/**
 * Local account store: the signed-in user (as JSON) and the access token, kept in
 * SharedPreferences so they survive restarts. Signed in means a non-empty token.
 */
public class AccountManager {

    private final SharedPreferences prefs;

    private AccountManager(Context context) {
        // The application context keeps the store from holding an activity.
        prefs = context.getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public static AccountManager getInstance(Context context) {
        return new AccountManager(context);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        // matches needs the whole string to fit: "12345678901" passes, while "+8612345678901" or a
        // number with a space fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Checks the number, then the code, and shows a toast for the first problem found.
     */
    public static boolean isValidLoginInput(Context context, String code, String phone) {
        // Only the emptiness test trims, so a padded number still fails the format check below.
        if (phone == null || TextUtils.isEmpty(phone.trim())) {
            ToastUtils.show(context, context.getString(R.string.account_empty_phone_number_tips));
            return false;
        }
        if (!isValidPhone(phone)) {
            ToastUtils.show(context, context.getString(R.string.account_wrong_phone_number_tips));
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "请输入验证码");
            return false;
        }
        return true;
    }

    public void saveUserInfo(UserInfo user) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs.edit().putString("user_info", JSON.toJSONString(user)).apply();
    }

    /**
     * Null clears the token, which signs the user out.
     */
    public void saveAccessToken(String token) {
        prefs.edit().putString("access_token", token).apply();
    }

    /**
     * The stored user, or null when none was ever stored.
     */
    public UserInfo getUserInfo() {
        return JSON.parseObject(prefs.getString("user_info", null), UserInfo.class);
    }

    public String getAccessToken() {
        return prefs.getString("access_token", null);
    }

    public boolean isLoggedIn() {
        // A stored empty string counts as signed out too.
        return !TextUtils.isEmpty(getAccessToken());
    }
}
