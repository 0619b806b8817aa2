/*
 * Reads the screen width in pixels through the system Resources, so it works before any Context
 * exists.
 */
package com.meldafen.base.utils;

import android.content.res.Resources;

/**
 * Screen size from the system display metrics, without a Context.
 */
public class ScreenUtils {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
