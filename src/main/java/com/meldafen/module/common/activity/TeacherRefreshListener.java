package com.meldafen.module.common.activity;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

/**
 * Callback handed to the refresh layout. It requests activity.page, so that field must stay
 * package-visible.
 */
class TeacherRefreshListener implements b_2 {
    final MyTeacherRecomendListActivity activity;

    TeacherRefreshListener(MyTeacherRecomendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j refreshLayout) {
        activity.presenter.loadTeacherList(activity.page, false);
    }
}
