/*
 * Plain mutable holder for one title-bar button, filled through setters. Its red-dot flag changes
 * after setup: MoreMenuPopup clears it on a tap, and ActionBarButtonList.hasRedpoint reads it to
 * decide whether any dot remains.
 */
package com.meldafen.business.web.actionbarbutton.data;

/**
 * One title-bar button that the web page asks for. type 0 shows the icon at src, type 1 shows src as
 * text, any other type shows the icon with text below it. javascript runs in the page on a tap.
 */
public class ActionBarButtonBean {

    private int type;
    private String src;
    private String text;
    /**
     * False by default, so a button has no dot unless one is set.
     */
    private boolean redPoint;
    private String javascript;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean hasRedPoint() {
        return redPoint;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    /**
     * Same as setRedPoint(false); MoreMenuPopup calls it when the button's row is tapped.
     */
    public void clearRedPoint() {
        redPoint = false;
    }

    public String getJavascript() {
        return javascript;
    }

    public void setJavascript(String javascript) {
        this.javascript = javascript;
    }
}
