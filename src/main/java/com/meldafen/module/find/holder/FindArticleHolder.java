/*
 * Shows one article row on the discovery page. The constructor finds the title, description,
 * like-count and image views, builds one image option set sized to the row's fixed image box, and
 * installs a click handler once. bind() stores the article in a field that the handler reads at
 * click time, so a recycled row opens the article it last displayed.
 */
package com.meldafen.module.find.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldafen.R;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.config.WebUrls;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.util.ActivityRouter;
import com.meldafen.business.net.bean.home.ArticleBean;

/**
 * 发现页-文章
 */

public class FindArticleHolder extends RecyclerView.ViewHolder {

    ImageView imageView;

    private int itemWidth;
    private int itemHeight;
    private ImageOptions imageOptions;
    private ArticleBean article;
    private TextView titleView;
    private TextView descView;
    private TextView likeView;

    public FindArticleHolder(View itemView, int index) {
        super(itemView);

        // getDimension returns pixels as a float, and the cast truncates them, so 100.8 px becomes
        // 100.
        itemWidth = (int) itemView.getContext().getResources().getDimension(R.dimen.cpt_100dp);
        itemHeight = (int) itemView.getContext().getResources().getDimension(R.dimen.cpt_80dp);

        imageOptions = new ImageOptions.ImageOptionsBuilder().setCornerRadius(5).setSize(itemWidth, itemHeight).setCenterCrop().build();
        titleView = itemView.findViewById(R.id.tv_title);
        descView = itemView.findViewById(R.id.tv_des);
        likeView = itemView.findViewById(R.id.tv_like_num);
        imageView = itemView.findViewById(R.id.iv_img);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before the first bind() sees a null article; the route runs only when an
                // article with a non-empty id is present.
                if (CollectionUtils.isNotEmpty(article) && CollectionUtils.isNotEmpty(article.getArticleId())) {
                    ActivityRouter.route(
                            WebUrls
                                    .getArticleDetailUrl(article),
                            itemView.getContext());
                }
            }
        });
    }

    public void bind(ArticleBean articleBean) {
        article = articleBean;

        titleView.setText(article.getTitle());
        descView.setText(article.getDescription());
        // The suffix is appended to the thumb count, so 12 shows as "12个赞".
        likeView.setText(article.getAttrs().getThumbNumber() + "个赞");
        ImageLoaderUtils.loadImage(imageView.getContext(), imageView, article.getPhoto(), imageOptions);
    }
}
