/*
 * Immutable event holding one int flag; subclasses reuse it to reach the same subscribers.
 */
package com.meldafen.business.event;

/**
 * An event carrying a flag; flag 1 asks the course detail page to reload.
 */
public class FlagValue {

    private final int flag;

    public FlagValue(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
