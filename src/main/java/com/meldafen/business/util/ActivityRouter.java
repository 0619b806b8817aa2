package com.meldafen.business.util;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a page from a route URI; ARouter takes the path and fills the page's params from the query.
 */
public class ActivityRouter {

    public static void route(String uri, Context context) {
        ARouter.getInstance().build(Uri.parse(uri)).navigation(context);
    }
}
