/*
 * Builds the deep-link string that opens one article in the in-app web page.
 */
package com.meldafen.business.config;

import android.net.Uri;

import com.meldafen.business.net.bean.home.ArticleBean;

/**
 * Route URIs of the web page.
 */
public class WebUrls {

    /**
     * The web page route for an article, with its id, title, collected and thumbed state as query
     * params.
     */
    public static String getArticleDetailUrl(ArticleBean article) {
        // Uri.Builder percent-encodes each query value, so a title with spaces or an ampersand
        // still parses; the booleans go in as the text true or false. A null article throws
        // NullPointerException.
        return new Uri.Builder().scheme("meldafen").authority("com.meldafen").path("/web/CommonWebViewPage")
                .appendQueryParameter("articleId", article.getArticleId())
                .appendQueryParameter("title", article.getTitle())
                .appendQueryParameter("collected", String.valueOf(article.isCollected()))
                .appendQueryParameter("thumbed", String.valueOf(article.isThumbed()))
                .build().toString();
    }
}
