/*
 * Builds a vertical column of TextViews, one per button, inside a focusable white popup. The
 * content view exists only after setButtons, so call it before showing; a second call replaces the
 * whole column. A row's click clears the bean's red dot, reports the index and dismisses.
 * release() dismisses and drops both the content and the context.
 */
package com.meldafen.business.web.actionbarbutton.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meldafen.business.web.actionbarbutton.data.ActionBarButtonBean;

import java.util.List;

/**
 * The popup of a "more" title-bar button: one row per button text. A tap clears that button's red
 * dot, reports its position to the listener and closes the popup.
 */
public class MoreMenuPopup extends PopupWindow {
    /**
     * Used to build rows in setButtons; release() nulls it.
     */
    private Context context;

    public MoreMenuPopup(Context context) {
        super(context);
        this.context = context;
        // A fixed width, so that getWidth() is known before the popup is first shown.
        setWidth((int) (140 * context.getResources().getDisplayMetrics().density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touches enabled, so a tap outside or the back key closes the
        // popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setButtons(final List<ActionBarButtonBean> buttons, final ActionBarButtonListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 12dp in pixels; at density 2 this is 24 px on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < buttons.size(); i++) {
            // A final copy, so each click listener keeps its own row index.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(buttons.get(i).getText());
            item.setTextColor(Color.BLACK);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean comes from the caller's list, so the cleared dot shows there too.
                    buttons.get(position).clearRedPoint();
                    listener.onButtonClick(position);
                    dismiss();
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
    }

    public void release() {
        dismiss();
        setContentView(null);
        context = null;
    }
}
