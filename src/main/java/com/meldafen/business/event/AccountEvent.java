/*
 * Event object that pairs an account change code with optional user info; subscribers read
 * getType() to choose their reaction.
 */
package com.meldafen.business.event;

import com.meldafen.business.account.model.UserInfo;

/**
 * An account change. Types: 2 signed out, 3 logged in, 4 signed out with the store cleared,
 * 6 user info refreshed, 8 user info changed, 41 session invalid.
 */
public class AccountEvent {

    private final int type;
    private final UserInfo userInfo;

    /**
     * Leaves userInfo null; use the two-argument form when the change carries a user.
     */
    public AccountEvent(int type) {
        this(type, null);
    }

    public AccountEvent(int type, UserInfo userInfo) {
        this.type = type;
        this.userInfo = userInfo;
    }

    public int getType() {
        return type;
    }

    /**
     * Called by subscribers that take no action of their own; the event carries no work, so this
     * does nothing.
     */
    public void handle() {
    }
}
