/*
 * Volley JSON request that reports its outcome through a RequestCallback. A parsed reply succeeds
 * only when respCode.code equals MZ-200, ignoring case; every other reply, and every transport
 * error, becomes onFailure with a code. MultipartRequest uses the constants defined here, so
 * changing them changes both classes. Headers come from RequestHelper, and initRequest sets the
 * retry policy.
 */
package com.meldafen.business.net.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.api.RequestHelper;
import com.meldafen.business.config.ThirdPartyKeys;
import com.meldafen.business.net.wrapper.RequestCallback;

import java.util.Map;

import org.json.JSONObject;

public class ResultJsonRequest extends JsonObjectRequest {
    /**
     * Compared with equalsIgnoreCase, so the server may send this code in any letter case.
     */
    public final static String MZ_SUCCESS_CODE = "MZ-200";

    /**
     * Local failure codes passed to onFailure. Server-level failures use 500 instead, so callers
     * can tell the two kinds apart by value.
     */
    public final static int NETWORK_ERROR_CODE = -10010;
    public final static int UNKNOWN_ERROR_CODE = -10011;
    public final static int AUTH_FAILURE_CODE = 21001;
    private Context context;
    private JSONObject body;

    private RequestCallback callback;

    public ResultJsonRequest(Context context, String url, JSONObject jsonRequest,
                             RequestCallback callback) {
        // Volley's four-argument JsonObjectRequest uses GET when jsonRequest is null and POST
        // otherwise. The listeners are null because results go to the callback.
        super(url, jsonRequest, null, null);
        if (jsonRequest != null) {
            com.orhanobut.logger.Logger.json(jsonRequest.toString());
        }
        initRequest(context, jsonRequest, callback);
    }

    @Override
    public Map<String, String> getHeaders() {
        return RequestHelper.buildHeaders(context);
    }

    private void initRequest(Context context, JSONObject jsonRequest,
                             RequestCallback callback) {
        this.context = context.getApplicationContext();
        this.body = jsonRequest;
        this.callback = callback;
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0f));
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        super.deliverResponse(response);
        // respStr is the JSONObject serialized again, so its spacing and escaping may differ from
        // the bytes the server sent.
        String respStr = response.toString();
        if (ThirdPartyKeys.sensorsEnabled) {
            ToastUtils.show(context, response.toString());
        }
        com.orhanobut.logger.Logger.json(response.toString());
        JSONObject respCode = response.optJSONObject("respCode");
        if (respCode == null) {
            respCode = new JSONObject();
        }
        if (MZ_SUCCESS_CODE.equalsIgnoreCase(respCode.optString("code"))) {
            callback.onSuccess(respStr);
        } else {
            // Any other code, including a missing one or a missing respCode, is reported as failure
            // 500 with respCode.message.
            String message = respCode.optString("message");
            if (message == null) {
                message = "";
            }
            callback.onFailure(500, message);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Volley's JsonObjectRequest reports a body it cannot parse as a ParseError, which lands
        // here and reaches the callback as NETWORK_ERROR_CODE.
        super.deliverError(error);
        if (ThirdPartyKeys.umengEnabled) {
            String errorMessage = error.getMessage();
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = error.getLocalizedMessage();
            }
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = error.toString();
            }
            if (CollectionUtils.isValid(errorMessage)) {
                ToastUtils.show(context, errorMessage);
            } else {
                ToastUtils.show(context, "network error");
            }
        }
        // AUTH_FAILURE_CODE is used only for AuthFailureError, which Volley raises for 401 and 403
        // responses.
        if (error instanceof AuthFailureError) {
            callback.onFailure(AUTH_FAILURE_CODE, "authfailure error");
        } else {
            callback.onFailure(NETWORK_ERROR_CODE, "network error");
        }
    }

}
