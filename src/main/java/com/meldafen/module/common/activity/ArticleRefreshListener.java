/*
 * Connects the refresh layout's pull-up gesture to the article presenter and requests the
 * activity's current page. The activity moves page forward only after results arrive.
 */
package com.meldafen.module.common.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class ArticleRefreshListener implements OnLoadMoreListener {
    final MyArticleRecomendListActivity activity;

    ArticleRefreshListener(MyArticleRecomendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.presenter.loadArticleList(activity.page, false);
    }
}
