/*
 * Plain data holder with one string, the header image url, which is null until set.
 */
package com.meldafen.business.net.bean.home;

/**
 * Today's recommended teacher: url is the header image.
 */
public class TodayRecommendTeacher {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
