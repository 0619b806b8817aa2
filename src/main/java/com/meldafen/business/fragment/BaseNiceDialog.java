/*
 * Base dialog fragment that inflates layoutId and hands the view to convertView() before returning
 * it; subclasses set layoutId and cancelOutside before the dialog is shown.
 */
package com.meldafen.business.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog showing one layout without a title. Its content is wired up in convertView once the
 * layout is inflated. An outside touch closes it unless cancelOutside is false.
 */
public abstract class BaseNiceDialog extends DialogFragment {

    protected int layoutId;
    protected boolean cancelOutside = true;

    protected abstract void convertView(NiceDialogHolder holder, BaseNiceDialog dialog);

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Read only here, when the dialog is created, so changing cancelOutside once the dialog
        // exists has no effect on it.
        dialog.setCanceledOnTouchOutside(cancelOutside);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        // convertView runs on the freshly inflated view before the fragment attaches it, so
        // lookups by id work but the view has no parent yet.
        convertView(new NiceDialogHolder(view), this);
        return view;
    }
}
