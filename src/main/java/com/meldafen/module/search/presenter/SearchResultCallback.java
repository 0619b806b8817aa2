/*
 * Handles the search response for SearchResultPresenter and reports through its view. An empty or
 * failed search shows the empty view; otherwise the empty view is hidden and the parsed bean is
 * passed on.
 */
package com.meldafen.module.search.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.net.bean.search.SearchBean;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

class SearchResultCallback extends JsonResponseCallback {
    final SearchResultPresenter presenter;

    SearchResultCallback(SearchResultPresenter searchResultPresenter) {
        this.presenter = searchResultPresenter;
    }


    @Override
    public void onSuccess(String responseBody) {
        // Like a failure, a success is dropped once the presenter has been destroyed.
        if (presenter.view == null) {
            return;
        }
        JSONObject object = JSON.parseObject(responseBody);
        SearchBean bean = JSON.parseObject(object.getString("data"), SearchBean.class);
        // A result counts as empty when the bean is empty or both of its lists are, so one course
        // with no articles still counts as a result.
        if (CollectionUtils.isEmpty(bean) || (CollectionUtils.isEmpty(bean.getArticles()) && CollectionUtils.isEmpty(bean.getCourses()))) {
            presenter.view.showEmpty(true);
        } else {
            // The empty view is hidden before the results are handed over.
            presenter.view.showEmpty(false);
            presenter.view.showSearchResult(bean);
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        if (presenter.view != null)
            presenter.view.showEmpty(true);
    }
}
