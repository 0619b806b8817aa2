/*
 * Shows the home page's article section as a vertical list inside the page's scroll. The
 * constructor sets up a linear RecyclerView with its adapter and a "more" link, and setArticles
 * feeds it data. The adapter fills each row with title, description, like count and image, opens
 * the article's detail page on click, and shares one image option set across all rows. The adapter
 * is an inner class so that it can read imageOptions and this holder's itemView context.
 */
package com.meldafen.module.home.holder;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldafen.R;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.config.WebUrls;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.util.ActivityRouter;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.view.DelayClickListener;

import java.util.List;

/**
 * 首页-文章列表
 */

public class ArticleListHolder extends RecyclerView.ViewHolder {

    private ArticleAdapter adapter;
    private RecyclerView recyclerView;
    private TextView moreView;
    private List<ArticleBean> articles;
    private ImageOptions imageOptions;

    private int itemWidth;
    private int itemHeight;

    public ArticleListHolder(View convertView, int index) {
        super(convertView);

        itemWidth = (int) convertView.getContext().getResources().getDimension(R.dimen.cpt_100dp);
        itemHeight = (int) convertView.getContext().getResources().getDimension(R.dimen.cpt_80dp);
        // One option set, built from the truncated pixel sizes, serves every row image.
        imageOptions = new ImageOptions.ImageOptionsBuilder().setCornerRadius(5).setSize(itemWidth, itemHeight).setCenterCrop().build();

        recyclerView = convertView.findViewById(R.id.view_recycler);
        moreView = convertView.findViewById(R.id.tv_more);

        LinearLayoutManager manager = new LinearLayoutManager(convertView.getContext());
        adapter = new ArticleAdapter(R.layout.view_item_home_article);

        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off, so the list does not scroll on its own and scroll gestures go
        // to the enclosing page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        moreView.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                // Opens the full article list through ARouter by path; the path string has to
                // match a route known to ARouter.
                ARouter.getInstance()
                        .build("/article/recomendListPage")
                        .navigation();
            }
        });

    }

    public void setArticles(List<ArticleBean> articles) {
        // A null or empty list hides the list but leaves the adapter's previous rows in place, so
        // showing the list again needs a non-empty list.
        if (CollectionUtils.isNotEmpty(articles)) {
            recyclerView.setVisibility(View.VISIBLE);
            this.articles = articles;
            adapter.setNewData(articles);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public class ArticleAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

        public ArticleAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        public ArticleAdapter(@LayoutRes int layoutResId, @Nullable List<ArticleBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ArticleBean article) {
            helper.setText(R.id.tv_title, article.getTitle());
            helper.setText(R.id.tv_des, article.getDescription());
            // The thumb count becomes text such as "12个赞".
            helper.setText(R.id.tv_like_num, article.getAttrs().getThumbNumber() + "个赞");

            ImageView imageView = helper.getView(R.id.iv_img);
            ImageLoaderUtils.loadImage(imageView.getContext(), imageView, article.getPhoto(), imageOptions);

            // A new listener is set on each bind because the row view is reused for other
            // articles; the captured article is the one this row now shows.
            helper.itemView.setOnClickListener(new DelayClickListener() {
                @Override
                public void onDelayClick(View v) {
                    // The route runs only when the article and its id are non-empty, and it uses
                    // the section view's context, not the row's.
                    if (CollectionUtils.isNotEmpty(article) && CollectionUtils.isNotEmpty(article.getArticleId())) {
                        ActivityRouter.route(
                                WebUrls
                                        .getArticleDetailUrl(article),
                                ArticleListHolder.this.itemView.getContext());
                    }
                }
            });
        }
    }
}
