/*
 * Maps each article action to a server path. Reads go as GET and paged lists go through getPage.
 * Like, unlike, collect and uncollect go as POSTs with an articleId JSON body, and the replies go
 * to the given callback.
 */
package com.meldafen.business.api.service;

import android.content.Context;

import com.meldafen.business.net.wrapper.JsonResponseCallback;

/**
 * Article requests: recommendations, categories, lists, like / collect.
 */
public class ArticleApi extends BaseApi {

    public ArticleApi(Context context) {
        super(context);
    }

    public void fetchTopRecommended(JsonResponseCallback cb) {
        get("/article/recommend/top", cb);
    }

    public void getArticleList(int page, JsonResponseCallback cb) {
        // Page numbers start at 1, and each page holds PAGE_SIZE (10) items.
        getPage("/article/recommend/list", page, cb);
    }

    public void fetchCategories(JsonResponseCallback cb) {
        get("/article/category/list", cb);
    }

    /**
     * A null categoryId (the 全部 tab) asks for all articles.
     */
    public void getArticleListByCategory(String categoryId, int page, JsonResponseCallback cb) {
        // A null value is dropped from the query: (null, 1) requests
        // /article/list?page=1&pageSize=10.
        getPage("/article/list", page, cb, "categoryId", categoryId);
    }

    public void getCollectedArticles(int page, JsonResponseCallback cb) {
        getPage("/user/collect/articles", page, cb);
    }

    public void like(String articleId, JsonResponseCallback cb) {
        // Sends {"articleId": articleId} as the body; unlike, collect and uncollect below do the
        // same.
        post("/article/like", cb, "articleId", articleId);
    }

    public void unlike(String articleId, JsonResponseCallback cb) {
        post("/article/unlike", cb, "articleId", articleId);
    }

    public void collect(String articleId, JsonResponseCallback cb) {
        post("/article/collect", cb, "articleId", articleId);
    }

    public void uncollect(String articleId, JsonResponseCallback cb) {
        post("/article/uncollect", cb, "articleId", articleId);
    }
}
