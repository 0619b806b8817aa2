/*
 * Keeps the clear button shown only while the search field has text, and logs each change when
 * DebugUtils.isDebug() is true.
 */
package com.meldafen.module.search.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.meldafen.business.debug.DebugUtils;

class SearchTextWatcher implements TextWatcher {
    final SearchKeyLayout layout;

    SearchTextWatcher(SearchKeyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        if (DebugUtils.isDebug()) {
            Log.e("SearchKeyLayout", cs.toString());
        }
        // Runs for every edit, including setText from fillKeyword and from the clear button, so
        // visibility also follows changes made in code.
        if (TextUtils.isEmpty(cs)) {
            layout.mBtnClear.setVisibility(View.GONE);
        } else {
            layout.mBtnClear.setVisibility(View.VISIBLE);
        }
    }
}
