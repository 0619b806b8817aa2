/*
 * Sends category and article requests through ArticleApi. Category answers go to the
 * HomeDataCallback, and article pages go through deliver to the ListDataView. destroy() cancels
 * nothing: it nulls both receivers, and every callback checks for null, so late answers are
 * discarded. The three-argument constructor leaves listView null, so article pages loaded through
 * it reach no one.
 */
package com.meldafen.mvp.find.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.meldafen.business.api.service.ArticleApi;
import com.meldafen.business.net.bean.category.CategoryBean;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.net.wrapper.JsonResponseCallback;
import com.meldafen.home.callback.HomeDataCallback;
import com.meldafen.mvp.common.list.ListDataView;

import java.util.List;

/**
 * Loads the article categories (for the article tab) and the paged articles of one category (for
 * its list page). Results after destroy() are dropped.
 */
public class ArticlePresenter {
    private HomeDataCallback callback;
    /**
     * Null when the three-argument constructor is used, and after destroy().
     */
    private ListDataView<ArticleBean> listView;
    private ArticleApi articleApi;

    public ArticlePresenter(Context context, HomeDataCallback callback, String tag) {
        this(context, callback, null, tag);
    }

    public ArticlePresenter(Context context, HomeDataCallback callback, ListDataView<ArticleBean> listView, String tag) {
        this.callback = callback;
        this.listView = listView;
        this.articleApi = new ArticleApi(context);
    }

    public void loadCategories(boolean refresh) {
        articleApi.fetchCategories(new JsonResponseCallback() {
            @Override
            public void onSuccess(String json) {
                // Checked inside the callback rather than before the request, because destroy()
                // may run while the request is in flight.
                if (callback != null) {
                    // The second flag is always false, on success and failure alike.
                    callback.onCategoriesLoaded(true, false, JSON.parseArray(JSON.parseObject(json).getString("data"), CategoryBean.class));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callback != null) {
                    callback.onCategoriesLoaded(false, false, null);
                }
            }
        });
    }

    /**
     * A null categoryId asks for the articles of all categories. Page 1 goes to onRefreshed, later
     * pages to onMoreLoaded; failures are reported too, so the list leaves its loading state.
     */
    public void loadArticles(final int page, String categoryId, boolean refresh) {
        // page is final so the anonymous callback can capture it and route the answer.
        articleApi.getArticleListByCategory(categoryId, page, new JsonResponseCallback() {
            @Override
            public void onSuccess(String json) {
                deliver(page, true, JSON.parseArray(JSON.parseObject(json).getString("data"), ArticleBean.class));
            }

            @Override
            public void onFailure(int code, String message) {
                deliver(page, false, null);
            }
        });
    }

    /**
     * Shared by both outcomes, so success and failure pick the list method by the same page rule.
     */
    private void deliver(int page, boolean success, List<ArticleBean> articles) {
        if (listView == null) {
            return;
        }
        // For example, page 2 goes to onMoreLoaded, while page 1 or 0 goes to onRefreshed.
        if (page > 1) {
            listView.onMoreLoaded(success, articles);
        } else {
            listView.onRefreshed(success, articles);
        }
    }

    /**
     * Nulling is the only teardown. Requests already sent still complete and then stop at the null
     * checks.
     */
    public void destroy() {
        callback = null;
        listView = null;
    }
}
