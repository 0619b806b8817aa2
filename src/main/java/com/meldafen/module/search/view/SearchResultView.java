package com.meldafen.module.search.view;

import com.meldafen.business.net.bean.search.SearchBean;

/**
 * Shows search data, and loading state as set by the flag.
 */
public interface SearchResultView {
    void showSearchResult(SearchBean data);

    void showLoading(boolean active);
}
