/*
 * Holds the app's debug switch, fixed at false, so isDebug() always reports a release build.
 */
package com.meldafen.business.debug;

/**
 * The app's debug flag.
 */
public class DebugUtils {

    /**
     * This build has no debug variant (no generated BuildConfig), so it is built as a release.
     */
    private static final boolean DEBUG = false;

    public static boolean isDebug() {
        return DEBUG;
    }
}
