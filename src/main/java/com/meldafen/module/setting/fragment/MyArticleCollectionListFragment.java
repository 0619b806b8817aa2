/*
 * Shows the collected articles in a paged list. The base fragment drives paging: it calls load
 * with the next page number and hands each result to showItems, which gives the adapter the whole
 * list.
 */
package com.meldafen.module.setting.fragment;

import android.support.v7.widget.RecyclerView;

import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.feature.article.adapter.ArticleAdapter;

import java.util.List;

/**
 * The articles the user collected.
 */
public class MyArticleCollectionListFragment extends PagedListFragment<ArticleBean> {
    private final ArticleAdapter adapter = new ArticleAdapter();

    @Override
    RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    void showItems(List<ArticleBean> articles) {
        adapter.setData(articles);
    }

    @Override
    void load(int page) {
        presenter.loadCollectedArticles(page, true);
    }
}
