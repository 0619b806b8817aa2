/*
 * Receives the article-list response for one page request and reports it to
 * RecommendPresenter.onArticlesLoaded, carrying along the page and refresh flag given when the
 * request was made.
 */
package com.meldafen.module.setting.recommend;

import com.alibaba.fastjson.JSON;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

import java.util.List;

class ArticleListCallback extends JsonResponseCallback {
    ArticleListCallback(RecommendPresenter presenter, int page, boolean refresh) {
        this.presenter = presenter;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(String json) {
        // Parses the top-level object's data field as an array of ArticleBean.
        List dataList = JSON.parseArray(JSON.parseObject(json).getString("data"), ArticleBean.class);
        presenter.onArticlesLoaded(true, page, refresh, dataList);
    }

    @Override
    public void onFailure(int code, String message) {
        // A failure is reported only when refreshing; a failed request with refresh false delivers
        // nothing to the presenter.
        if(refresh) {
            presenter.onArticlesLoaded(false, page, refresh, null);
        }
    }

    final RecommendPresenter presenter;
    final int page;
    final boolean refresh;
}
