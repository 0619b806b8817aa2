/*
 * Fetches the home page banner carousel with one GET to /home/banner; the callback receives the
 * reply.
 */
package com.meldafen.business.api.service;

import android.content.Context;

import com.meldafen.business.net.wrapper.JsonResponseCallback;

/**
 * Home page requests: the banner carousel.
 */
public class HomeApi extends BaseApi {

    public HomeApi(Context context) {
        super(context);
    }

    public void fetchCarousel(JsonResponseCallback cb) {
        get("/home/banner", cb);
    }
}
