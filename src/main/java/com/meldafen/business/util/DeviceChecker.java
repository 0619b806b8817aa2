package com.meldafen.business.util;

import java.util.Arrays;
import java.util.List;

/**
 * Tells whether a device, as described by DeviceUtils.getDeviceInfo(), needs the taller home
 * search bar.
 */
public class DeviceChecker {

    /**
     * Devices ("manufacturer model") that need the taller bar. None is known, so every device
     * keeps the layout's height.
     */
    private static final List<String> TALL_SEARCH_BAR_DEVICES = Arrays.asList();

    public static boolean matches(String deviceInfo) {
        return TALL_SEARCH_BAR_DEVICES.contains(deviceInfo);
    }
}
