/*
 * Requests the category list through CourseApi and hands the result to the CategoryView. The
 * refresh flag plays no part in the request; it is only echoed back with the result. Each callback
 * checks the view, which destroy() nulls.
 */
package com.meldafen.feature.category.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.meldafen.business.api.service.CourseApi;
import com.meldafen.business.net.bean.category.CategoryBean;
import com.meldafen.business.net.wrapper.JsonResponseCallback;
import com.meldafen.feature.category.view.CategoryView;

/**
 * Loads the course category tree for the category tab. Results after destroy() are dropped.
 */
public class CategoryPresenter {
    private CategoryView view;
    private CourseApi courseApi;

    public CategoryPresenter(Context context, CategoryView view, String tabName) {
        this.view = view;
        this.courseApi = new CourseApi(context);
    }

    public void loadData(final boolean refresh) {
        courseApi.fetchCategories(new JsonResponseCallback() {
            @Override
            public void onSuccess(String json) {
                if (view != null) {
                    // The response is parsed twice: the object's "data" field is read as a string,
                    // then that string as a CategoryBean array.
                    view.onCategoriesLoaded(true, refresh, JSON.parseArray(JSON.parseObject(json).getString("data"), CategoryBean.class));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (view != null) {
                    // A failure passes a null list, so the view checks success first.
                    view.onCategoriesLoaded(false, refresh, null);
                }
            }
        });
    }

    public void destroy() {
        view = null;
    }
}
