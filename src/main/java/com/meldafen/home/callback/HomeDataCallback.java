package com.meldafen.home.callback;

import com.meldafen.business.net.bean.category.CategoryBean;
import com.meldafen.business.net.bean.home.ArticleBean;

import java.util.List;

/**
 * Receives home list results together with the success and from-local flags of that request.
 */
public interface HomeDataCallback {
    public void onArticlesLoaded(boolean success, boolean fromLocal, List<ArticleBean> items);
    public void onCategoriesLoaded(boolean success, boolean fromLocal, List<CategoryBean> items);
}
