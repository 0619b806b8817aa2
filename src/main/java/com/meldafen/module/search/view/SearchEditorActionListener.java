/*
 * Starts a search from the keyboard when the IME search action or an Enter key arrives, using the
 * trimmed text of the layout's input field.
 */
package com.meldafen.module.search.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchKeyLayout layout;

    SearchEditorActionListener(SearchKeyLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId,
                                  KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Blank text trims to empty, so search shows its toast instead of searching.
            String keyword = layout.mInputKey.getText().toString().trim();

            // to 搜索结果界面; an Enter key searches on its key-down only, not again on its key-up
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                layout.search(keyword,false);
            }

            // Both key-down and key-up are consumed here, so the editor does not handle Enter
            // itself.
            return true;
        }

        return false;
    }
}
