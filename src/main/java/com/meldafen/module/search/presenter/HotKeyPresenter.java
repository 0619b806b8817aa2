/*
 * Holds the keyword view that the posted runnables read when they run. destroy nulls it, so
 * results that arrive afterward are dropped. The API client is built from the given context as it
 * is passed in.
 */
package com.meldafen.module.search.presenter;

import android.content.Context;

import com.meldafen.base.thread.AsyncExecutor;
import com.meldafen.business.api.service.SearchApi;
import com.meldafen.business.presenter.BasePresenter;
import com.meldafen.module.search.view.SearchKeyView;

import java.util.ArrayList;

/**
 * Loads keyword lists for a SearchKeyView. fetchPopular goes through HotKeysCallback and
 * postHotKeys to showHotKeys. fetchHistory goes through HistoryKeysCallback and postHistoryKeys to
 * showHistoryKeys.
 */
public class HotKeyPresenter implements BasePresenter {
    private SearchApi searchApi;
    SearchKeyView view;

    public HotKeyPresenter(Context context, SearchKeyView view) {
        this.view = view;
        searchApi = new SearchApi(context);
    }


    /**
     * start and pause do nothing, and only destroy changes state.
     */
    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        view = null;
    }

    public void fetchPopular() {
        searchApi.fetchPopularSearches(new HotKeysCallback(this));
    }

    public void fetchHistory() {
        searchApi.fetchSearchHistory(new HistoryKeysCallback(this));
    }

    /**
     * Both post methods hand the list, which is null after a failure, to a runnable through
     * AsyncExecutor instead of calling the view directly.
     */
    final void postHotKeys(ArrayList<String> keywords) {
        AsyncExecutor.post(new ShowHotKeysRunnable(this, keywords));
    }

    final void postHistoryKeys(ArrayList<String> keywords) {
        AsyncExecutor.post(new ShowHistoryKeysRunnable(this, keywords));
    }

}
