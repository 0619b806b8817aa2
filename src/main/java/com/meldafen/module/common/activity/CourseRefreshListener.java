/*
 * Connects the refresh layout's pull-up gesture to the course presenter and requests the
 * activity's current page. The activity moves page forward only after results arrive.
 */
package com.meldafen.module.common.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class CourseRefreshListener implements OnLoadMoreListener {
    final MyCourseRecomendListActivity activity;

    CourseRefreshListener(MyCourseRecomendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.presenter.loadCourseList(activity.page, false);
    }
}
