// Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): its OnRefreshListener.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

/**
 * Pull-to-refresh callback.
 */
public interface d_2 {
    void b(j refreshLayout);
}
