/*
 * Runnable that opens the soft keyboard for the activity's search input, looking the input up by
 * id when it runs rather than when it is created.
 */
package com.meldafen.module.search;

import com.meldafen.R;
import com.meldafen.base.utils.KeyboardUtils;

class ShowKeyboardRunnable implements Runnable {

    final SearchActivity activity;

    ShowKeyboardRunnable(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboard(this.activity, activity.findViewById(R.id.edittext_search));
    }
}
