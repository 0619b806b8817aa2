/*
 * Reports the device's manufacturer and model from android.os.Build, with no Context needed.
 */
package com.meldafen.base.utils;

import android.os.Build;

/**
 * Describes the device the app runs on.
 */
public class DeviceUtils {

    /**
     * Manufacturer and model, e.g. "Xiaomi MI 8".
     */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
