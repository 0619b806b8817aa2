// Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): its OnLoadMoreListener.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

/**
 * Load-more callback.
 */
public interface b_2 {
    void a(j refreshLayout);
}
