/*
 * Shows the home page's search box as hint text that opens the search page on tap. On devices that
 * DeviceChecker matches, the box also gets a taller fixed height.
 */
package com.meldafen.module.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.R;
import com.meldafen.base.utils.DeviceUtils;
import com.meldafen.business.util.DeviceChecker;
import com.meldafen.business.view.DelayClickListener;

/**
 * 首页-搜索
 */

public class SearchHolder extends RecyclerView.ViewHolder {

    TextView searchView;

    public SearchHolder(View convertView) {
        super(convertView);

        View searchViewLayout = convertView.findViewById(R.id.view_home_search);
        searchView = convertView.findViewById(R.id.edittext_search);

        if (DeviceChecker.matches(DeviceUtils.getDeviceInfo())) {
            // The cast requires the box's parent to use LinearLayout params; a missing params
            // object is replaced before the height is set.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchViewLayout.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            params.height = (int) convertView.getContext().getResources().getDimension(R.dimen.cpt_84dp);
            searchViewLayout.setLayoutParams(params);

        }
    }

    public void bindHint(String hint) {
        searchView.setText(hint);
        // Each call replaces the click handler, so the search page receives the latest hint as its
        // "hint" extra.
        itemView.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                ARouter.getInstance().build("/search/SearchPage").withString("hint", hint).navigation();
            }
        });
    }
}
