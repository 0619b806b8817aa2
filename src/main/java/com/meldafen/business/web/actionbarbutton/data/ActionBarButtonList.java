/*
 * Groups a page's title-bar buttons with a flag saying whether they sit behind a single "more"
 * button; hasRedpoint sums up their red dots for that one button.
 */
package com.meldafen.business.web.actionbarbutton.data;

import java.util.List;

/**
 * The title-bar buttons of a web page. A "more" list shows one button that opens them in a popup.
 */
public class ActionBarButtonList {

    private boolean moreType;
    /**
     * Null until setButtons is called, and hasRedpoint iterates it without a check, so set it
     * first.
     */
    private List<ActionBarButtonBean> buttons;

    public boolean isMoreType() {
        return moreType;
    }

    public void setMoreType(boolean moreType) {
        this.moreType = moreType;
    }

    public List<ActionBarButtonBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ActionBarButtonBean> buttons) {
        this.buttons = buttons;
    }

    /**
     * True while any button still has its red dot.
     */
    public boolean hasRedpoint() {
        // Stops at the first dotted button; an empty list yields false.
        for (ActionBarButtonBean button : buttons) {
            if (button.hasRedPoint()) {
                return true;
            }
        }
        return false;
    }
}
