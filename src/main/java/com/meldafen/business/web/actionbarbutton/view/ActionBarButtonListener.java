/*
 * MoreMenuPopup calls onButtonClick with the index of the tapped row.
 */
package com.meldafen.business.web.actionbarbutton.view;

/**
 * Told which title-bar button (index in the list) was tapped.
 */
public interface ActionBarButtonListener {

    void onButtonClick(int position);
}
