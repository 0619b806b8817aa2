/*
 * Immutable pair of a flag and an Object value; the flag decides what getValue() must be cast to,
 * and a wrong cast throws ClassCastException.
 */
package com.meldafen.business.event;

/**
 * An event carrying a flag and a value; flag 1 carries the VideoVo of a chosen lecture. It is not
 * a FlagValue, so it does not trigger FlagValue subscribers.
 */
public class SingleFlagValue {

    private final int flag;
    private final Object value;

    public SingleFlagValue(int flag, Object value) {
        this.flag = flag;
        this.value = value;
    }

    public int getFlag() {
        return flag;
    }

    public Object getValue() {
        return value;
    }
}
