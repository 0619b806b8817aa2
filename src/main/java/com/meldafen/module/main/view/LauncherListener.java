/*
 * Callback pair for reporting that the launcher view was shown or dismissed.
 */
package com.meldafen.module.main.view;

/**
 * 显示页面监听事件
 */

public interface LauncherListener {

    void onShow();

    void onDismissed();
}
