package com.meldafen.business.utils;

import com.orhanobut.logger.Logger;

/**
 * Debug logging through Logger.
 */
public class LogUtil {

    public static void debug(String message) {
        Logger.d(message);
    }

    public static void log(String message) {
        Logger.i(message);
    }
}
