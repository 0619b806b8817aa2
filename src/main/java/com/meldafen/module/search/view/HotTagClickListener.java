/*
 * Turns a click on a hot tag into an EventBus event: the tag's position selects the keyword from
 * layout.hotKeys, which is posted with flag 2 in a DualFlagValue on the default bus.
 */
package com.meldafen.module.search.view;

import android.view.View;

import com.meldafen.business.event.DualFlagValue;
import com.meldafen.business.view.flowlayout.FlowLayout;
import com.meldafen.business.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

class HotTagClickListener implements TagFlowLayout.OnTagClickListener {
    final SearchKeyLayout layout;

    HotTagClickListener(SearchKeyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onTagClick(View view, int position, FlowLayout parent) {
        String key = layout.hotKeys.get(position);
        DualFlagValue value = new DualFlagValue(2, key);
        EventBus.getDefault().post(value);
    }

}
