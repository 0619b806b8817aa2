/*
 * Assembles the request headers. getRequestParams puts in the device id, buildHeaders adds an
 * Authorization header when AccountManager holds a token, and signParams can add a body hash. Each
 * call reads the token afresh, so a sign-in or sign-out takes effect on the next request.
 */
package com.meldafen.business.api;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.meldafen.account.AccountManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds the headers every request carries: the device id always, and the saved access token as a
 * Bearer Authorization once signed in.
 */
public class RequestHelper {

    /**
     * The parameters sent with every request whether signed in or not.
     */
    public static Map<String, String> getRequestParams(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> params = new HashMap<>();
        // ANDROID_ID can be null, and then the fixed "device" is sent.
        params.put("X-Device-Id", deviceId != null ? deviceId : "device");
        return params;
    }

    /**
     * Returns a new mutable map each call, so callers may add to it.
     */
    public static Map<String, String> buildHeaders(Context context) {
        Map<String, String> headers = getRequestParams(context);
        String token = AccountManager.getInstance(context).getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            // A null or empty token adds nothing, so signed-out requests carry only the device id.
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    /**
     * Adds a hash of the body (null allowed) as X-Sign. Only the deprecated CodeCheckedJsonRequest
     * signs; the server checks no signature.
     */
    public static void signParams(Map<String, String> headers, JSONObject body) {
        // String.valueOf turns a null body into the text "null", and toHexString prints a negative
        // hash as eight hex digits.
        headers.put("X-Sign", Integer.toHexString(String.valueOf(body).hashCode()));
    }
}
