package com.meldafen.module.search.view;

import com.meldafen.business.net.bean.search.SearchBean;

/**
 * Shows search data, and the empty view as set by the flag.
 */
public interface SearchResultView {
    void showSearchResult(SearchBean data);

    void showEmpty(boolean empty);
}
