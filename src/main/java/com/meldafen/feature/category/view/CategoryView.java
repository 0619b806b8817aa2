/*
 * CategoryPresenter calls this once per loadData, with a null list whenever success is false.
 */
package com.meldafen.feature.category.view;

import com.meldafen.business.net.bean.category.CategoryBean;

import java.util.List;

/**
 * Receives the course category tree. The second flag is the one passed to loadData.
 */
public interface CategoryView {
    void onCategoriesLoaded(boolean success, boolean refresh, List<CategoryBean> list);
}
