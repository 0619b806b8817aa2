/*
 * Wraps the inflated dialog view and looks up its child views by id; getView returns null when the
 * id is not in that layout.
 */
package com.meldafen.business.fragment;

import android.view.View;

/**
 * Gives a dialog's listener the views of the inflated layout.
 */
public class NiceDialogHolder {

    private final View convertView;

    public NiceDialogHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int id) {
        return convertView.findViewById(id);
    }
}
