/*
 * Posts a clicked history tag's keyword to the default EventBus as a DualFlagValue with flag 2,
 * the same event a hot tag sends, looking it up in layout.historyKeys by the tag's position.
 */
package com.meldafen.module.search.view;

import android.view.View;

import com.meldafen.business.event.DualFlagValue;
import com.meldafen.business.view.flowlayout.FlowLayout;
import com.meldafen.business.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

class RecordTagClickListener implements TagFlowLayout.OnTagClickListener {
    final SearchKeyLayout layout;

    RecordTagClickListener(SearchKeyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onTagClick(View view, int position, FlowLayout parent) {
        String key = layout.historyKeys.get(position);
        DualFlagValue value = new DualFlagValue(2, key);
        EventBus.getDefault().post(value);
    }

}
