/*
 * Starts searches for a SearchResultView and gives each request a SearchResultCallback that
 * reports back through the view field. destroy clears the view and the context; after that, search
 * does nothing and callbacks drop their responses.
 */
package com.meldafen.module.search.presenter;

import android.content.Context;

import com.meldafen.business.api.service.SearchApi;
import com.meldafen.business.presenter.BasePresenter;
import com.meldafen.module.search.view.SearchResultView;

public class SearchResultPresenter implements BasePresenter {
    private Context context;
    private SearchApi searchApi;
    SearchResultView view;

    public SearchResultPresenter(Context context, SearchResultView view) {
        this.context = context;
        // The API client keeps only the application context.
        searchApi = new SearchApi(context.getApplicationContext());
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        context = null;
        view = null;
    }


    public void search(String query) {
        if (view == null || context == null)
            return;

        searchApi.search(query, new SearchResultCallback(this));
    }
}
