// Small stand-in for the Aliyun player view library (com.aliyun.vodplayerview.utils.ScreenUtils).
package com.aliyun.vodplayerview.utils;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class ScreenUtils {

    /** Screen width in px. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
