/*
 * Bean with one text field, read and written through its getter and setter; the field starts null.
 */
package com.meldafen.module.search.model;

/**
 * A search keyword, popular or from the history.
 */
public class HotKeyWord {

    private String searchText;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
