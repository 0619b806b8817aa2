/*
 * Immutable event holding one int outcome code, read back through getType().
 */
package com.meldafen.business.event;

/**
 * The outcome of a third-party login, by type.
 */
public class AlibcLoginEvent {

    private final int type;

    public AlibcLoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
