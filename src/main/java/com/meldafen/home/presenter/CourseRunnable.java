/*
 * Carries one course result from HomePresenter.deliverCourses to the view's showCourses when run.
 */
package com.meldafen.home.presenter;

import android.support.v4.app.Fragment;

import java.util.List;

class CourseRunnable implements Runnable {
    final HomePresenter presenter;
    final boolean success;
    final List items;

    CourseRunnable(final HomePresenter presenter, final boolean success, final List items) {
        this.presenter = presenter;
        this.success = success;
        this.items = items;
    }

    @Override
    public void run() {
        // A destroyed presenter has a null view, so this return has to come before the view is
        // read below.
        if (this.presenter.destroyed) {
            return;
        }
        if (!((this.presenter.view instanceof Fragment) && !((Fragment) this.presenter.view).isAdded())) {
            this.presenter.view.showCourses(this.success, this.items);
        }
    }
}
