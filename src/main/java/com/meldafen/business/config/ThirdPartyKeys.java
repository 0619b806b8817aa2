package com.meldafen.business.config;

/**
 * Switches for the network debug toasts.
 */
public class ThirdPartyKeys {

    /**
     * When true, each raw response is shown in a toast.
     */
    public static boolean sensorsEnabled = false;

    /**
     * When true, each network error is shown in a toast.
     */
    public static boolean umengEnabled = false;
}
