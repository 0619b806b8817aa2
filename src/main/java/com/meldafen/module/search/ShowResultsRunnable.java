/*
 * Applies one search result to the activity's two result sections. Each section is shown and
 * filled only when its list is non-empty, and hidden otherwise, and the first divider follows the
 * course section. Holders are built on first use and reused, so later searches only swap their
 * lists.
 */
package com.meldafen.module.search;

import android.view.View;

import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.net.bean.search.SearchBean;
import com.meldafen.module.home.holder.ArticleListHolder;
import com.meldafen.module.home.holder.CourseListHolder;

class ShowResultsRunnable implements Runnable {

    final SearchActivity activity;
    final SearchBean bean;

    ShowResultsRunnable(SearchActivity searchActivity, SearchBean bean) {
        this.activity = searchActivity;
        this.bean = bean;
    }

    @Override
    public void run() {
        // For example, zero courses and three articles hide the course section and divider and
        // show only the articles.
        if (CollectionUtils.isNotEmpty(bean.getCourses())) {
            this.activity.mCourseResultLayout.setVisibility(View.VISIBLE);
            this.activity.mSearchResultLine1.setVisibility(View.VISIBLE);
            // The holder is built once per activity, and setCourses replaces its content on each
            // search.
            if (this.activity.mCourseHolder == null)
                this.activity.mCourseHolder = new CourseListHolder(this.activity.mCourseResultLayout, 0);

            this.activity.mCourseHolder.setCourses(bean.getCourses());
        } else {
            this.activity.mCourseResultLayout.setVisibility(View.GONE);
            this.activity.mSearchResultLine1.setVisibility(View.GONE);
        }

        if (CollectionUtils.isNotEmpty(bean.getArticles())) {
            this.activity.mArticleResultLayout.setVisibility(View.VISIBLE);
            if (this.activity.mArticleHolder == null)
                this.activity.mArticleHolder = new ArticleListHolder(this.activity.mArticleResultLayout, 0);

            this.activity.mArticleHolder.setArticles(bean.getArticles());
        } else {
            this.activity.mArticleResultLayout.setVisibility(View.GONE);
        }
    }
}
