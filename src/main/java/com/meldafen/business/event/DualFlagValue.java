/*
 * Immutable event pairing an int type with an untyped payload; receivers must cast getData() to
 * the type that fits.
 */
package com.meldafen.business.event;

/**
 * A search event: type 1 searches the text in the box, type 2 the keyword given as data.
 */
public class DualFlagValue {

    private final int type;
    private final Object data;

    public DualFlagValue(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
