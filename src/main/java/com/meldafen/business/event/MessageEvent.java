/*
 * Adds no state; as its own class, it lets subscribers take MessageEvent alone.
 */
package com.meldafen.business.event;

/**
 * A flag event posted by pages; MessageEvent(1) follows a purchase and reaches FlagValue
 * subscribers.
 */
public class MessageEvent extends FlagValue {

    public MessageEvent(int flag) {
        super(flag);
    }
}
