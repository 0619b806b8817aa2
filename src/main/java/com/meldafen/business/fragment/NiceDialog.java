/*
 * Chainable dialog whose layout wiring comes from a ViewConvertListener; each setter returns this,
 * so the dialog is set up and shown in one expression.
 */
package com.meldafen.business.fragment;

import android.support.v4.app.FragmentManager;

/**
 * The app's dialog, built in one chain: init().setLayoutId(..).setConvertListener(..)
 * [.setOutCancel(false)].show(manager). The listener wires up the inflated layout.
 */
public class NiceDialog extends BaseNiceDialog {

    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutRes) {
        this.layoutId = layoutRes;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener listener) {
        this.convertListener = listener;
        return this;
    }

    /**
     * False keeps the dialog open on a touch outside it.
     */
    public NiceDialog setOutCancel(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public void show(FragmentManager manager) {
        // Every NiceDialog is added under the same tag, the class's simple name.
        show(manager, NiceDialog.class.getSimpleName());
    }

    @Override
    protected void convertView(NiceDialogHolder holder, BaseNiceDialog dialog) {
        // With no listener the layout is shown as inflated, with nothing wired up.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
