/*
 * Inflates each guide page on demand from the launcher's layout ids and removes it when the pager
 * lets it go. The page count follows the length of guideLayouts.
 */
package com.meldafen.module.main.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One guide page per layout in MainLauncherView.guideLayouts.
 */
class GuidePagerAdapter extends PagerAdapter {
    final MainLauncherView launcherView;
    final Context context;

    GuidePagerAdapter(MainLauncherView launcherView, Context context) {
        this.launcherView = launcherView;
        this.context = context;
    }

    @Override
    public int getCount() {
        return launcherView.guideLayouts.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are returned as their own keys, so a view matches only the object it was created
        // as.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added by hand, so the view itself is what
        // instantiateItem returns.
        View page = LayoutInflater.from(context).inflate(launcherView.guideLayouts[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
