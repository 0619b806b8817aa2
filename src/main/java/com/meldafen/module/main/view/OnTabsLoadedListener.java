/*
 * Callback for the bottom tab list; implementers get the list and the error flag together in one
 * call.
 */
package com.meldafen.module.main.view;

import com.meldafen.module.main.bean.MainTabBean;

import java.util.List;

/**
 * Receives the bottom tabs. A null list means the load failed; error false then shows the
 * no-network layout.
 */
public interface OnTabsLoadedListener {
    void onTabsLoaded(List<MainTabBean> tabs, boolean error);
}
