/*
 * Base for the request classes: subclasses give a path and parameters, and BaseApi builds the full
 * URL from the server address. It then hands a ResultJsonRequest or MultipartRequest to one Volley
 * queue shared by all instances. The queue is made on the first send, and parameters travel as
 * alternating name and value arguments that become an ordered map.
 */
package com.meldafen.business.api.service;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.meldafen.R;
import com.meldafen.business.net.volley.MultipartRequest;
import com.meldafen.business.net.volley.ResultJsonRequest;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shared by the Api classes: the one Volley queue, the server address (R.string.server_url) and the
 * GET / POST helpers. Parameters are given as name, value pairs.
 */
abstract class BaseApi {
    static final int PAGE_SIZE = 10;

    /**
     * Shared by every Api object, and created under the class lock on the first send.
     */
    private static RequestQueue queue;

    final Context context;
    private final String serverUrl;

    BaseApi(Context context) {
        // The application context lets an Api object outlive the screen that made it.
        this.context = context.getApplicationContext();
        this.serverUrl = this.context.getString(R.string.server_url);
    }

    /**
     * GET with the pairs in the query string, values URL-encoded as UTF-8; a null value is left out.
     */
    void get(String path, JsonResponseCallback cb, Object... params) {
        get(path, pairs(params), cb);
    }

    /**
     * GET of one page (1-based) of PAGE_SIZE items.
     */
    void getPage(String path, int page, JsonResponseCallback cb, Object... params) {
        Map<String, Object> query = pairs(params);
        // Added after the pairs, so they replace any pair of the same name: page 2 gives
        // page=2&pageSize=10.
        query.put("page", page);
        query.put("pageSize", PAGE_SIZE);
        get(path, query, cb);
    }

    private void get(String path, Map<String, Object> query, JsonResponseCallback cb) {
        // appendQueryParameter encodes each key and value. Values go through String.valueOf, so
        // numbers become their decimal text.
        Uri.Builder url = Uri.parse(serverUrl + path).buildUpon();
        for (Map.Entry<String, Object> param : query.entrySet()) {
            if (param.getValue() != null) {
                url.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        send(new ResultJsonRequest(context, url.build().toString(), null, cb));
    }

    /**
     * POST with the pairs as a JSON body; with no pairs the body is {}, still a POST.
     */
    void post(String path, JsonResponseCallback cb, Object... params) {
        send(new ResultJsonRequest(context, serverUrl + path, new JSONObject(pairs(params)), cb));
    }

    /**
     * POST of the map as multipart/form-data text parts.
     */
    void postForm(String path, Map<String, Object> params, JsonResponseCallback cb) {
        send(new MultipartRequest(context, serverUrl + path, params, cb));
    }

    /**
     * The arguments as an ordered map of name, value pairs.
     */
    static Map<String, Object> pairs(Object... params) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Steps by two, and an odd trailing argument has no value and is ignored: pairs("a", 1,
        // "b") gives {a=1}.
        for (int i = 0; i + 1 < params.length; i += 2) {
            // A name that is not a String throws ClassCastException. A repeated name keeps its
            // first position but takes the later value.
            map.put((String) params[i], params[i + 1]);
        }
        return map;
    }

    private void send(Request<?> request) {
        synchronized (BaseApi.class) {
            if (queue == null) {
                queue = Volley.newRequestQueue(context);
            }
        }
        queue.add(request);
    }
}
