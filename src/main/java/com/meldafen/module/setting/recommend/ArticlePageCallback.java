/*
 * Created once per request, it carries the page and refresh flag back to the presenter along with
 * the reply.
 */
package com.meldafen.module.setting.recommend;

import com.alibaba.fastjson.JSON;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

import java.util.List;

/**
 * Parses the response's "data" array into ArticleBean items for
 * CourseListPresenter.onArticlesLoaded, with page and refresh.
 */
class ArticlePageCallback extends JsonResponseCallback {
    ArticlePageCallback(CourseListPresenter presenter, int page, boolean refresh) {
        this.presenter = presenter;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(String json) {
        // The data field is read as a string and parsed again as an ArticleBean array, so each
        // element must map to ArticleBean.
        List dataList = JSON.parseArray(JSON.parseObject(json).getString("data"), ArticleBean.class);
        presenter.onArticlesLoaded(true, page, refresh, dataList);
    }

    @Override
    public void onFailure(int code, String message) {
        // Failures are reported only for refreshes, so a failed later page leaves the list
        // unchanged.
        if(refresh) {
            presenter.onArticlesLoaded(false, page, refresh, null);
        }
    }

    /**
     * Fixed at construction, so the callback serves exactly one request.
     */
    final CourseListPresenter presenter;
    final int page;
    final boolean refresh;
}
