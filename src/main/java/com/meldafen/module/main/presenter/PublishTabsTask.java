/*
 * Runnable that carries one loaded tab list. It reads the presenter's destroyed flag and view when
 * it runs, not when it was built, and always passes error false.
 */
package com.meldafen.module.main.presenter;

import com.meldafen.module.main.bean.MainTabBean;

import java.util.List;

/**
 * Hands the tabs to the presenter's view on the main thread, unless the presenter was destroyed
 * meanwhile.
 */
class PublishTabsTask implements Runnable {
    final MainTabPresenter presenter;
    final List<MainTabBean> tabs;

    PublishTabsTask(MainTabPresenter presenter, List<MainTabBean> tabs) {
        this.presenter = presenter;
        this.tabs = tabs;
    }

    @Override
    public void run() {
        if (!presenter.destroyed && presenter.view != null) {
            presenter.view.onTabsLoaded(tabs, false);
        }
    }
}
