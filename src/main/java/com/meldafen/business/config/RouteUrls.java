/*
 * Returns fixed route path strings for the profile tab's pages; each getter builds nothing and
 * returns the same literal on every call.
 */
package com.meldafen.business.config;

/**
 * Route paths of the profile tab's pages.
 */
public class RouteUrls {

    public static String getUserInfoUrl() {
        return "/setting/UserInfoPage";
    }

    public static String getMyLikeUrl() {
        return "/mine/MyLikePage";
    }

    public static String getMyCollectionUrl() {
        return "/mine/MyCollectionPage";
    }

    public static String getMyRecentStudyUrl() {
        return "/mine/MyRecentStudyPage";
    }
}
