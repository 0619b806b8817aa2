package com.meldafen.home.presenter;

import com.alibaba.fastjson.JSON;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

import java.util.List;

class ArticleCallback extends JsonResponseCallback {
    final HomePresenter presenter;
    final boolean notifyOnError;

    ArticleCallback(final HomePresenter presenter, final boolean notifyOnError) {
        this.presenter = presenter;
        this.notifyOnError = notifyOnError;
    }

    @Override
    public void onSuccess(final String response) {
        // Only the "data" field is parsed as the list. A success is always delivered with success
        // true.
        List<ArticleBean> articleBeans = JSON.parseArray(JSON.parseObject(response).getString("data"), ArticleBean.class);
        this.presenter.deliverArticles(true, articleBeans);
    }

    @Override
    public void onFailure(final int statusCode, final String statusMessage) {
        // On failure the view gets success false and a null list, and only when notifyOnError
        // is set.
        if (this.notifyOnError) {
            this.presenter.deliverArticles(false, null);
        }
    }
}
