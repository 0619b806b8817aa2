package com.meldafen.module.common.activity;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

/**
 * Callback handed to the refresh layout. It requests activity.page, so that field must stay
 * package-visible.
 */
class ArticleRefreshListener implements b_2 {
    final MyArticleRecomendListActivity activity;

    ArticleRefreshListener(MyArticleRecomendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j refreshLayout) {
        activity.presenter.loadArticleList(activity.page, false);
    }
}
