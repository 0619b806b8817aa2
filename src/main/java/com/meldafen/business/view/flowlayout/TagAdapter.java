package com.meldafen.business.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes the tag views of a TagFlowLayout, one per item of its list. A null list gives no tags.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Returns the view of one tag, not yet attached; the layout adds it.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
