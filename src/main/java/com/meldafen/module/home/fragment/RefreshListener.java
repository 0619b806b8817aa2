package com.meldafen.module.home.fragment;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d_2;

/**
 * 刷新监听器
 */
class RefreshListener implements d_2 {

    final HomeFragment fragment;

    RefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(j refreshLayout) {
        // presenter is read at call time, and the reload passes false, the same as retry.
        fragment.presenter.loadAll(false);
    }
}
