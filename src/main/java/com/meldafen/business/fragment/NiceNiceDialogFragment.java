package com.meldafen.business.fragment;

import android.support.v4.app.FragmentManager;

/**
 * The app's dialog, built in one chain: newInstance().setLayoutId(..).setConvertListener(..)
 * [.setCancelOutside(false)].show(manager). The listener wires up the inflated layout.
 */
public class NiceNiceDialogFragment extends BaseNiceDialog {

    private ViewConvertListener convertListener;

    public static NiceNiceDialogFragment newInstance() {
        return new NiceNiceDialogFragment();
    }

    public NiceNiceDialogFragment setLayoutId(int layoutRes) {
        this.layoutId = layoutRes;
        return this;
    }

    public NiceNiceDialogFragment setConvertListener(ViewConvertListener listener) {
        this.convertListener = listener;
        return this;
    }

    /**
     * False keeps the dialog open on a touch outside it.
     */
    public NiceNiceDialogFragment setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, NiceNiceDialogFragment.class.getSimpleName());
    }

    @Override
    protected void convertView(NiceDialogHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
