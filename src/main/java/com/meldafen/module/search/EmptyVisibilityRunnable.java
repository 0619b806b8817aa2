/*
 * Runnable that shows or hides the activity's empty-result view, as set by the flag given at
 * construction, and does nothing when that view is not bound.
 */
package com.meldafen.module.search;

import android.view.View;

class EmptyVisibilityRunnable implements Runnable {

    final SearchActivity activity;
    final boolean visible;

    EmptyVisibilityRunnable(SearchActivity searchActivity, boolean visible) {
        this.activity = searchActivity;
        this.visible = visible;
    }


    @Override
    public void run() {
        if (this.activity.mEmptyDataView != null)
            this.activity.mEmptyDataView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
