package com.meldafen.module.category.activity;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

/**
 * Refresh callback for the course list. It requests the activity's current page, which is the next
 * page after the ones already loaded, not page 1.
 */
class CourseRefreshListener implements b_2 {
    final SecondaryCourseListActivity activity;

    CourseRefreshListener(SecondaryCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j refreshlayout) {
        activity.presenter.loadData(activity.page, activity.categoryId, false);
    }
}
