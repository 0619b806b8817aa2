/*
 * Loads recent courses through the activity's statHelper inside run, then posts a
 * RecentCoursesUpdater carrying that list through AsyncExecutor, which later calls the activity's
 * showCourses.
 */
package com.meldafen.module.setting;

import com.meldafen.base.thread.AsyncExecutor;

import java.util.ArrayList;

class RecentCoursesLoader implements Runnable {
    RecentCoursesLoader(MyRecentStudyCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList list = activity.statHelper.loadRecentCourses();
        AsyncExecutor.post(new RecentCoursesUpdater(this, list));
    }

    final MyRecentStudyCoursesActivity activity;
}
