package com.meldafen.business.view.taggroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.meldafen.business.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Shows labelled tags in wrapping rows. Taps on clickable tags are reported with the tag's view
 * and label.
 */
public class TagGroup extends FlowLayout {

    private TagClickListener tagClickListener;

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface TagClickListener {
        void onTagClick(TagView view, String tag);
    }

    public void setOnTagClickListener(TagClickListener listener) {
        this.tagClickListener = listener;
    }

    /**
     * Replaces the shown tags with one view per item, labelled with its name.
     */
    public void setTags(List<TagItem> tags) {
        removeAllViews();
        for (TagItem item : tags) {
            addView(new TagView(getContext(), item));
        }
    }

    /**
     * The view of one tag: its label in a rounded grey outline.
     */
    public class TagView extends TextView {

        private final TagItem tagItem;

        TagView(Context context, TagItem tagItem) {
            super(context);
            this.tagItem = tagItem;
            float density = getResources().getDisplayMetrics().density;
            int margin = (int) (5 * density);
            MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            setLayoutParams(params);
            setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            GradientDrawable outline = new GradientDrawable();
            outline.setCornerRadius(14 * density);
            outline.setStroke((int) density, Color.LTGRAY);
            setBackground(outline);
            setText(tagItem.name);
            if (tagItem.clickable) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tagClickListener != null) {
                            tagClickListener.onTagClick(TagView.this, TagView.this.tagItem.name);
                        }
                    }
                });
            }
        }

        public TagItem getTagItem() {
            return tagItem;
        }
    }
}
