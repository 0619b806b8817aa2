/*
 * Builds one TextView per history keyword for the record tag group; showHistoryKeys creates it
 * over historyKeys, the list RecordTagClickListener indexes by position.
 */
package com.meldafen.module.search.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldafen.R;
import com.meldafen.business.view.flowlayout.FlowLayout;
import com.meldafen.business.view.flowlayout.TagAdapter;

import java.util.List;

class RecordTagAdapter extends TagAdapter<String> {
    final SearchKeyLayout layout;

    RecordTagAdapter(SearchKeyLayout layout, List datas) {
        super(datas);
        this.layout = layout;
    }

    @Override
    public View getView(FlowLayout parent, int position, String keyword) {
        // The record group is used only for layout params; with attachToRoot false, the flow
        // layout attaches the returned view itself.
        TextView tv = (TextView) LayoutInflater.from(layout.getContext()).inflate(R.layout.tv_history, layout.mTagGroupSearchRecord, false);
        tv.setText(keyword);
        return tv;
    }

}
