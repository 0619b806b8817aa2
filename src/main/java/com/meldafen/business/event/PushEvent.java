/*
 * Immutable event carrying a push's source code and its content text, both set once in the
 * constructor.
 */
package com.meldafen.business.event;

/**
 * A push message; source 4 is a message push.
 */
public class PushEvent {

    private final int source;
    private final String content;

    public PushEvent(int source, String content) {
        this.source = source;
        this.content = content;
    }

    public int getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }
}
