/*
 * Posted by RecentCoursesLoader with the loaded list; run hands that list to showCourses on the
 * loader's activity.
 */
package com.meldafen.module.setting;

import java.util.List;

class RecentCoursesUpdater implements Runnable {
    RecentCoursesUpdater(RecentCoursesLoader loader, List courses) {
        this.loader = loader;
        this.courses = courses;
    }

    @Override
    public void run() {
        loader.activity.showCourses(this.courses);

    }

    final RecentCoursesLoader loader;
    final List courses;
}
