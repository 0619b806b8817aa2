/*
 * Forwards each pull-to-refresh gesture to the fragment's presenter as loadAll(false), reading the
 * presenter field at refresh time rather than at construction.
 */
package com.meldafen.module.home.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 刷新监听器
 */
class RefreshListener implements OnRefreshListener {

    final HomeFragment fragment;

    RefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.presenter.loadAll(false);
    }
}
