package com.meldafen.home.presenter;

import com.alibaba.fastjson.JSON;
import com.meldafen.business.net.bean.home.BannerBean;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

import java.util.List;

class BannerCallback extends JsonResponseCallback {
    final HomePresenter presenter;
    final boolean notifyOnError;

    BannerCallback(final HomePresenter presenter, final boolean notifyOnError) {
        this.presenter = presenter;
        this.notifyOnError = notifyOnError;
    }

    @Override
    public void onSuccess(final String response) {
        // Only the "data" field is parsed as the list. A success is always delivered with success
        // true.
        List<BannerBean> bannerBeans = JSON.parseArray(JSON.parseObject(response).getString("data"), BannerBean.class);
        this.presenter.deliverBanners(true, bannerBeans);
    }

    @Override
    public void onFailure(final int statusCode, final String statusMessage) {
        // On failure the view gets success false and a null list, and only when notifyOnError
        // is set.
        if (this.notifyOnError) {
            this.presenter.deliverBanners(false, null);
        }
    }
}
