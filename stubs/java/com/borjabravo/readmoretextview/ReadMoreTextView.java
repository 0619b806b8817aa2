// Small stand-in for ReadMoreTextView (com.borjabravo.readmoretextview.ReadMoreTextView).
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Shows text longer than 120 characters cut short with "展开"; a tap shows it all with "收起", and
 * another tap cuts it again.
 */
public class ReadMoreTextView extends TextView {
    private static final int TRIM_LENGTH = 120;

    private CharSequence fullText;
    private boolean expanded;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        // Its custom layout attributes are not read here, unlike the library's; the cut is always
        // at 120 characters.
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setText(fullText);
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        if (text == null || text.length() <= TRIM_LENGTH) {
            super.setText(text, type);
        } else if (expanded) {
            super.setText(text + " 收起", type);
        } else {
            super.setText(text.subSequence(0, TRIM_LENGTH) + "… 展开", type);
        }
    }
}
