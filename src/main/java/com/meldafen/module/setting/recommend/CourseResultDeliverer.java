/*
 * Runs once RecommendPresenter posts a course result and passes it to the view, unless the
 * presenter is destroyed or the view is a Fragment that is not added.
 */
package com.meldafen.module.setting.recommend;

import android.support.v4.app.Fragment;

import java.util.List;

class CourseResultDeliverer implements Runnable {
    CourseResultDeliverer(RecommendPresenter presenter, int page, boolean success, List items) {
        this.presenter = presenter;
        this.page = page;
        this.success = success;
        this.items = items;
    }

    @Override
    public void run() {
        // Checked before touching the view, because destroy sets the presenter's view to null.
        if(presenter.destroyed) {
            return;
        }
        if((presenter.view instanceof Fragment) && (!((Fragment)presenter.view).isAdded())) {
            return;
        }
        // For example page 1 goes to onDataLoaded, while page 3 goes to onMoreDataLoaded.
        if(this.page > 1)
            presenter.view.onMoreDataLoaded(this.success, this.items);
        else
            presenter.view.onDataLoaded(this.success, this.items);
    }

    final RecommendPresenter presenter;
    final int page;
    final boolean success;
    final List items;
}
