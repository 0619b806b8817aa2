package com.meldafen.home.callback;

import com.meldafen.business.net.bean.category.CategoryBean;
import com.meldafen.business.net.bean.home.ArticleBean;

import java.util.List;

/**
 * Receives home list results together with the refresh and load-more flags of that request.
 */
public interface HomeDataCallback {
    public void onArticlesLoaded(boolean refresh, boolean loadMore, List<ArticleBean> items);
    public void onCategoriesLoaded(boolean refresh, boolean loadMore, List<CategoryBean> items);
}
