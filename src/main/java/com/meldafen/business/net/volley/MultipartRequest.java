/*
 * Volley request that sends a map of parameters as a multipart/form-data body and reports the
 * outcome through a RequestCallback. getBody writes each parameter as a text part between boundary
 * lines, and parseNetworkResponse decodes the reply to a string. deliverResponse then parses that
 * string as JSON and checks respCode.code against ResultJsonRequest's success code. Transport and
 * parse errors go through deliverError, which may show a toast and then reports an auth or network
 * failure code.
 */
package com.meldafen.business.net.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.api.RequestHelper;
import com.meldafen.business.config.ThirdPartyKeys;
import com.meldafen.business.net.wrapper.RequestCallback;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多参数 multipart/form-data 表单请求
 */
public class MultipartRequest extends Request<String> {
    private Map responseHeaders;
    /**
     * Random for each instance, so every request gets its own boundary; on the wire each part line
     * puts two more hyphens in front of it.
     */
    private final String boundary = "------" + UUID.randomUUID().toString();
    private final String lineEnd = "\r\n";
    /**
     * form数据请求的标识
     */
    private final String contentType = "multipart/form-data";
    private Map<String, Object> params;
    private String charset = "utf-8";
    private Context context;
    private RequestCallback callback;

    public MultipartRequest(Context context, String url, Map<String, Object> params, RequestCallback callback) {
        // A null map selects GET, and any map, even an empty one, selects POST; an empty POST then
        // falls back to Volley's default body in getBody.
        super(params == null ? Request.Method.GET : Request.Method.POST, url, null);
        initRequest(context, params, callback);
    }

    public MultipartRequest(Context context, String url, int method,
                            Map<String, Object> params, RequestCallback callback) {
        super(method, url, null);
        initRequest(context, params, callback);
    }

    @Override
    public String getBodyContentType() {
        return contentType + ";boundary=" + boundary;
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        if (params == null || params.size() <= 0) {
            return super.getBody();
        }
        StringBuffer sb = new StringBuffer();
        // Example: params {a=1} give --B\r\nContent-Disposition: form-data; name="a"\r\n\r\n1\r\n
        // followed by the closing --B--\r\n, where B is the boundary. Values go in through their
        // string form, so a null value is sent as the text null, and no part carries a file name
        // or content type.
        for (String key : params.keySet()) { // 遍历参数
            Object val = params.get(key);
            sb.append("--" + boundary); // boundary
            sb.append(lineEnd); // 换行
            sb.append("Content-Disposition: form-data; name=\"");
            sb.append(key);
            sb.append("\"");
            sb.append(lineEnd);
            sb.append(lineEnd);
            sb.append(val);
            sb.append(lineEnd);
        }
        sb.append("--" + boundary + "--"); // 数据结束
        sb.append(lineEnd); // 换行
        try {
            // Encodes as UTF-8; the platform default charset is used only if that lookup throws.
            return sb.toString().getBytes(charset); // 将其转换成二进制
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return sb.toString().getBytes(); // 以默认编码以方式转换
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            this.responseHeaders = response.headers;
            // Volley's parseCharset takes the charset from Content-Type and falls back to
            // ISO-8859-1 when none is given, so a reply without that parameter is decoded as
            // ISO-8859-1.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        // super.deliverResponse is not called, so only the callback hears about results. A body
        // that is not valid JSON is logged and reported as a parse error, as ResultJsonRequest's is.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (ThirdPartyKeys.sensorsEnabled) {
                ToastUtils.show(context, jsonObject.toString());
            }
            com.orhanobut.logger.Logger.json(jsonObject.toString());
            JSONObject respCode = jsonObject.optJSONObject("respCode");
            if (respCode == null) {
                respCode = new JSONObject();
            }
            // The match ignores case, so mz-200 also counts. A missing respCode becomes an empty
            // object whose code reads as an empty string, which fails the match.
            if (ResultJsonRequest.MZ_SUCCESS_CODE.equalsIgnoreCase(respCode.optString("code"))) {
                // The callback receives the raw response string, not the parsed object, and must
                // parse it again if it needs fields.
                callback.onSuccess(response);
            } else {
                String message = respCode.optString("message");
                if (message == null) {
                    message = "";
                }
                callback.onFailure(500, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // This goes through the override below, so a reply that is not JSON reaches the
            // callback as NETWORK_ERROR_CODE with "network error".
            deliverError(new ParseError(e));
        }
    }

    private void initRequest(Context context, Map<String, Object> params,
                             RequestCallback callback) {
        this.context = context.getApplicationContext();
        this.params = params;
        this.callback = callback;
        // 10000 ms timeout and no retries, so an upload is sent at most once.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0f));
    }

    @Override
    public Map<String, String> getHeaders() {
        return RequestHelper.buildHeaders(context);
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        if (ThirdPartyKeys.umengEnabled) {
            String errorMessage = error.getMessage();
            // Message fallback order is getMessage, then getLocalizedMessage, then toString, which
            // at least names the error class.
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
        // Only AuthFailureError maps to 21001; timeouts, server errors and the ParseError from
        // deliverResponse all map to -10010.
        if (error instanceof AuthFailureError) {
            callback.onFailure(ResultJsonRequest.AUTH_FAILURE_CODE, "authfailure error");
        } else {
            callback.onFailure(ResultJsonRequest.NETWORK_ERROR_CODE, "network error");
        }
    }
}
