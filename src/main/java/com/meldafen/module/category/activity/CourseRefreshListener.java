/*
 * Forwards the refresh layout's load-more gesture to the activity's presenter, requesting the
 * activity's current page of its category with false as the last argument.
 */
package com.meldafen.module.category.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class CourseRefreshListener implements OnLoadMoreListener {
    final SecondaryCourseListActivity activity;

    CourseRefreshListener(SecondaryCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.presenter.loadData(activity.page, activity.categoryId, false);
    }
}
