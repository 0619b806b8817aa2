/*
 * Volley JSON request that checks the numeric code field of each parsed response. Code 100 goes to
 * the success listener. Any other code becomes a CommonServerError, with code, errorcode and desc
 * copied in, and goes to the error listener. Headers come from RequestHelper and are signed over
 * the request body on every getHeaders call. Both constructors end in initRequest, which sets the
 * context, the body and the retry policy.
 */
package com.meldafen.business.net.volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.meldafen.business.api.RequestHelper;

import java.util.Map;

import org.json.JSONObject;

@Deprecated
public class CodeCheckedJsonRequest extends JsonObjectRequest {
    public final static int SUCCESS_CODE = 100;
    private Context context;
    private JSONObject body;

    public CodeCheckedJsonRequest(Context context, int method, String url, JSONObject jsonRequest,
                                  Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        initRequest(context, jsonRequest);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = RequestHelper.buildHeaders(context);
        // Signing uses the body kept by initRequest, which is null when the request was built
        // without one.
        RequestHelper.signParams(headers, body);
        return headers;
    }

    private void initRequest(Context context, JSONObject jsonRequest) {
        this.context = context.getApplicationContext();
        this.body = jsonRequest;
        // Volley DefaultRetryPolicy with a 10000 ms timeout, 0 retries and a 0 backoff multiplier,
        // so a timeout fails once with no second try.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0f));
    }

    public CodeCheckedJsonRequest(Context context, String url, JSONObject jsonRequest,
                                  Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        if (jsonRequest != null) {
            com.orhanobut.logger.Logger.json(jsonRequest.toString());
        }
        initRequest(context, jsonRequest);
    }


    @Override
    protected void deliverResponse(JSONObject response) {
        com.orhanobut.logger.Logger.json(response.toString());
        // optInt yields 0 when code is missing or not numeric, so such a response takes the error
        // path with code 0.
        int code = response.optInt("code");
        if (code == SUCCESS_CODE) {
            super.deliverResponse(response);
        } else {
            int errorCode = response.optInt("errorcode");
            String desc = response.optString("desc");
            CommonServerError error = new CommonServerError();
            error.setCode(code);
            error.setErrorCode(errorCode);
            error.setDesc(desc);
            super.deliverError(error);
        }
    }

}
