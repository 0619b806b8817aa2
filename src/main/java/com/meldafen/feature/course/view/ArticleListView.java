/*
 * Implementers get rows of type T; one callback takes the first page's result and the other takes
 * later pages.
 */
package com.meldafen.feature.course.view;

import java.util.List;

/**
 * A paged list screen: page 1 replaces the list, later pages are appended. The first argument is
 * the success flag of the load.
 */
public interface ArticleListView<T> {
    void onDataLoaded(boolean success, List<T> list);

    void onMoreDataLoaded(boolean success, List<T> list);
}
