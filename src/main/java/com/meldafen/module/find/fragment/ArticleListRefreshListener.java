/*
 * Load-more listener for ArticleListFragment. It reads the fragment's package-private presenter,
 * pageNumber and category when each drag fires. onMoreLoaded then advances pageNumber after a
 * non-empty page.
 */
package com.meldafen.module.find.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class ArticleListRefreshListener implements OnLoadMoreListener {
    final ArticleListFragment listFragment;

    ArticleListRefreshListener(ArticleListFragment listFragment) {
        this.listFragment = listFragment;
    }

    // Requests the current page of the fragment's category
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listFragment.presenter.loadArticles(listFragment.pageNumber, listFragment.category.getCategoryId(), false);
    }
}
