package com.meldafen.module.search.presenter;

import java.util.ArrayList;

class ShowHistoryKeysRunnable implements Runnable {

    final HotKeyPresenter presenter;
    final ArrayList keywords;

    ShowHistoryKeysRunnable(HotKeyPresenter presenter, ArrayList keywords) {
        this.presenter = presenter;
        this.keywords = keywords;
    }

    @Override
    public void run() {
        // Reads presenter.view when it runs, not when posted, so it sees a destroy() that happened
        // in between and then shows nothing.
        if (this.presenter.view != null) {
            this.presenter.view.showHistoryKeys(keywords);
        }
    }
}
