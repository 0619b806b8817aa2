/*
 * Performs the actual view update for one course page when AsyncExecutor runs it. It first checks
 * again that the presenter is still alive and that its view, if it is a Fragment, is still added.
 * Only the page number decides which view method is called.
 */
package com.meldafen.module.setting.recommend;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Delivers a page of items to the presenter's fragment once it is run by AsyncExecutor.
 */
class CoursePageDeliverer implements Runnable {
    CoursePageDeliverer(CourseListPresenter presenter, int page, boolean success, List items) {
        this.presenter = presenter;
        this.page = page;
        this.success = success;
        this.items = items;
    }

    @Override
    public void run() {
        // Stops once the presenter is destroyed, before the fragment is touched.
        if(presenter.destroyed) {
            return;
        }
        // A fragment that is no longer added is not updated.
        if((presenter.view instanceof Fragment) && (!((Fragment)presenter.view).isAdded())) {
            return;
        }
        // Page 1 or lower replaces the list, while page 2 and up are appended.
        if(this.page > 1)
            presenter.view.onMoreDataLoaded(this.success, this.items);
        else
            presenter.view.onDataLoaded(this.success, this.items);
    }

    final CourseListPresenter presenter;
    final int page;
    final boolean success;
    final List items;
}
