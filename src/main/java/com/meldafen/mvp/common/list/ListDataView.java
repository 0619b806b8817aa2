/*
 * Receives a paged list's results; ArticlePresenter passes a null list whenever success is false.
 */
package com.meldafen.mvp.common.list;

import java.util.List;

/**
 * A paged list: onRefreshed gets page 1, onMoreLoaded gets page 2 and later.
 */
public interface ListDataView<T> {
    void onRefreshed(boolean success, List<T> list);

    void onMoreLoaded(boolean success, List<T> list);
}
