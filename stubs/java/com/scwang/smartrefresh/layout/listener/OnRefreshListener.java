// Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): its OnRefreshListener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-to-refresh callback.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
