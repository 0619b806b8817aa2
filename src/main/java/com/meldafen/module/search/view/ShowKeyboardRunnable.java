/*
 * Posted by search after 100 ms, it shows the soft keyboard for the layout's input field.
 */
package com.meldafen.module.search.view;

import com.meldafen.base.utils.KeyboardUtils;

class ShowKeyboardRunnable implements Runnable {
    final SearchKeyLayout layout;

    ShowKeyboardRunnable(SearchKeyLayout layout) {
        this.layout = layout;
    }

    public void run() {
        // 显示键盘
        KeyboardUtils.showKeyboard(layout.getContext(), layout.mInputKey);
    }
}
