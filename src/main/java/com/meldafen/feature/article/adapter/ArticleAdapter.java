/*
 * Shows ArticleBean rows inflated from view_item_home_article, each filled by
 * FindArticleHolder.bind; setData replaces the whole list and redraws every row.
 */
package com.meldafen.feature.article.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meldafen.R;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.module.find.holder.FindArticleHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Article rows; a tap opens the article page.
 */
public class ArticleAdapter extends RecyclerView.Adapter<FindArticleHolder> {
    /**
     * Starts empty, so the list shows nothing before setData.
     */
    private List<ArticleBean> articles = new ArrayList<>();

    public void setData(List<ArticleBean> articles) {
        // Keeps the caller's list itself, not a copy, so later edits to it need another notify.
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public FindArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so the viewType handed to the holder is always 0.
        return new FindArticleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_home_article, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(FindArticleHolder holder, int position) {
        holder.bind(articles.get(position));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
