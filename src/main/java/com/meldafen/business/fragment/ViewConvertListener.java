/*
 * Single-method callback, so a lambda or anonymous class can supply it.
 */
package com.meldafen.business.fragment;

/**
 * Wires up a dialog's inflated layout, for example its button clicks.
 */
public interface ViewConvertListener {
    void convertView(NiceDialogHolder holder, BaseNiceDialog dialog);
}
