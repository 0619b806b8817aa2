package com.meldafen.module.setting.recommend;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Delivers a page of items to the presenter's fragment once it is run by AsyncExecutor.
 */
class FragmentListDelivererThird implements Runnable {
    FragmentListDelivererThird(CourseListPresenter fragment, int page, boolean refresh, List items) {
        this.presenter = fragment;
        this.page = page;
        this.refresh = refresh;
        this.items = items;
    }

    @Override
    public void run() {
        // Stops once the presenter is destroyed, before the fragment is touched.
        if(presenter.destroyed) {
            return;
        }
        // A fragment that is no longer added is not updated.
        if((presenter.fragment instanceof Fragment) && (!((Fragment)presenter.fragment).isAdded())) {
            return;
        }
        // Page 1 or lower replaces the list, while page 2 and up are appended.
        if(this.page > 1)
            presenter.fragment.onMoreDataLoaded(this.refresh, this.items);
        else
            presenter.fragment.onDataLoaded(this.refresh, this.items);
    }

    final CourseListPresenter presenter;
    final int page;
    final boolean refresh;
    final List items;
}
