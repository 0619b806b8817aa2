/*
 * Carries one today-teacher result to the presenter's teacherView when AsyncExecutor runs it. It
 * checks destroyed and, for a Fragment, isAdded first. teacherView must be set, which only the
 * four-argument presenter constructor does.
 */
package com.meldafen.module.setting.recommend;

import android.support.v4.app.Fragment;

import com.meldafen.business.net.bean.home.TodayRecommendTeacher;

/**
 * Passes the teacher result, or the failure message, to the presenter's teacherView.
 */
class TodayTeacherDeliverer implements Runnable {
    TodayTeacherDeliverer(CourseListPresenter presenter, boolean success, TodayRecommendTeacher teacher, String message) {
        this.presenter = presenter;
        this.success = success;
        this.teacher = teacher;
        this.message = message;
    }

    @Override
    public void run() {
        // Stops once the presenter is destroyed, before teacherView is touched.
        if(presenter.destroyed)
            return;
        // A teacherView fragment that is no longer added is not updated.
        if((presenter.teacherView instanceof Fragment) && (!((Fragment)presenter.teacherView).isAdded())) {
            return;
        }
        // success false always comes with a null teacher. success true can also carry a null
        // teacher when the returned list was empty.
        presenter.teacherView.onTodayTeacherLoaded(this.success, this.teacher, this.message);
    }

    final CourseListPresenter presenter;
    final boolean success;
    final TodayRecommendTeacher teacher;
    final String message;
}
