package com.meldafen.module.find.fragment;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

/**
 * Reads the fragment's presenter, pageNumber and category directly. The presenter exists only
 * after initView has run.
 */
class ArticleListRefreshListener implements b_2 {
    final ArticleListFragment listFragment;

    ArticleListRefreshListener(ArticleListFragment listFragment) {
        this.listFragment = listFragment;
    }

    // Requests the current page of the fragment's category
    @Override
    public void a(j refreshLayout) {
        listFragment.presenter.loadArticles(listFragment.pageNumber, listFragment.category.getCategoryId(), false);
    }
}
