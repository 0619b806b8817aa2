/*
 * Emptiness tests that accept null and any object, so callers need not check the type first.
 */
package com.meldafen.base.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Empty checks for lists, maps, strings and plain objects.
 */
public class CollectionUtils {

    /**
     * Null, a zero-length CharSequence and an empty Collection or Map are empty; any other object
     * is not.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        // CharSequence covers String, StringBuilder and styled text alike; whitespace-only text is
        // not empty.
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map) o).isEmpty();
        }
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }

    /**
     * True for a non-empty message.
     */
    public static boolean isValid(String s) {
        // The same as isNotEmpty for a String, so a whitespace-only message is valid.
        return !isEmpty(s);
    }
}
