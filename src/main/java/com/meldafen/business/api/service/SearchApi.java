/*
 * Sends search requests as GETs: popular keywords, the search history and keyword searches, none
 * of them paged.
 */
package com.meldafen.business.api.service;

import android.content.Context;

import com.meldafen.business.net.wrapper.JsonResponseCallback;

/**
 * Search requests: popular keywords, the search history and the search itself.
 */
public class SearchApi extends BaseApi {

    public SearchApi(Context context) {
        super(context);
    }

    public void fetchPopularSearches(JsonResponseCallback cb) {
        get("/search/hot", cb);
    }

    /**
     * The server keys the history by the token user, or by the device id when signed out.
     */
    public void fetchSearchHistory(JsonResponseCallback cb) {
        get("/search/history", cb);
    }

    /**
     * The query goes URL-encoded in the "keyword" parameter, and a null query sends no parameter.
     */
    public void search(String query, JsonResponseCallback cb) {
        get("/search", cb, "keyword", query);
    }
}
