package com.meldafen.module.search.presenter;

import java.util.ArrayList;

class ShowHotKeysRunnable implements Runnable {

    final HotKeyPresenter presenter;
    final ArrayList keywords;

    ShowHotKeysRunnable(HotKeyPresenter presenter, ArrayList keywords) {
        this.presenter = presenter;
        this.keywords = keywords;
    }

    @Override
    public void run() {
        // This is the last step of the fetchPopular chain, so the popular keywords reach
        // showHotKeys, unless destroy() has nulled the view meanwhile.
        if (this.presenter.view != null) {
            this.presenter.view.showHotKeys(keywords);
        }
    }
}
