/*
 * Builds one TextView per hot keyword for the hot tag group; showHotKeys creates it over hotKeys,
 * the list HotTagClickListener indexes by position.
 */
package com.meldafen.module.search.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldafen.R;
import com.meldafen.business.view.flowlayout.FlowLayout;
import com.meldafen.business.view.flowlayout.TagAdapter;

import java.util.List;

class HotTagAdapter extends TagAdapter<String> {
    final SearchKeyLayout layout;

    HotTagAdapter(SearchKeyLayout layout, List datas) {
        super(datas);
        this.layout = layout;
    }

    @Override
    public View getView(FlowLayout parent, int position, String keyword) {
        // The parent supplies layout params only; with attachToRoot false, the flow layout adds
        // the returned view itself.
        TextView tv = (TextView) LayoutInflater.from(layout.getContext()).inflate(R.layout.tv_history, layout.mTagGroupSearchHot, false);
        tv.setText(keyword);
        return tv;
    }

}
