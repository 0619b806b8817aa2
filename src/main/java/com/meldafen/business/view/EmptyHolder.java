package com.meldafen.business.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * List row that shows a blank view, for items with nothing to bind.
 */
public class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
