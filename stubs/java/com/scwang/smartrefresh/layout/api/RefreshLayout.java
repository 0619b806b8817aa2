// Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): its RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as the listeners receive it.
 */
public interface RefreshLayout {
}
