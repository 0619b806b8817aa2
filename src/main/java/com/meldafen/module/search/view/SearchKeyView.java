/*
 * Implemented by SearchKeyLayout to show history and hot keyword lists.
 */
package com.meldafen.module.search.view;

import java.util.ArrayList;

public interface SearchKeyView {
    void showHistoryKeys(ArrayList<String> historyKeys);
    void showHotKeys(ArrayList<String> hotKeys);
}
