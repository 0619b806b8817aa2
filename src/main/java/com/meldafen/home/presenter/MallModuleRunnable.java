/*
 * Carries a mall-module result together with its refresh and loadMore flags, and passes all three
 * to showMallModules unless the presenter is destroyed.
 */
package com.meldafen.home.presenter;

import android.support.v4.app.Fragment;

import java.util.List;

class MallModuleRunnable implements Runnable {
    final HomePresenter presenter;
    final boolean refresh;
    final boolean loadMore;
    final List items;

    MallModuleRunnable(final HomePresenter presenter, final boolean refresh, final boolean loadMore, final List items) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.loadMore = loadMore;
        this.items = items;
    }

    @Override
    public void run() {
        if (this.presenter.destroyed) {
            return;
        }
        // A Fragment view that is not added is skipped; views of any other kind always receive the
        // call.
        if (!((this.presenter.view instanceof Fragment) && !((Fragment) this.presenter.view).isAdded())) {
            this.presenter.view.showMallModules(this.refresh, this.loadMore, this.items);
        }
    }
}
