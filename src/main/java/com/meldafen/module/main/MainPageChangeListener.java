/*
 * Passes each ViewPager scroll-state change, with the current item, to every MainActivity
 * fragment. When scrolling comes to rest on a new page, it calls onPageHidden on the previous page
 * and onPageShown on the new one. It reads and writes the activity's fragments, currentPosition
 * and destroyed fields directly.
 */
package com.meldafen.module.main;

import android.support.v4.view.ViewPager;

import com.meldafen.business.fragment.BaseFragment;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Nothing happens before the fragments exist or after the activity is destroyed.
        if (activity.fragments == null || activity.destroyed) {
            return;
        }

        int currentItem = activity.mViewPager.getCurrentItem();
        int count = activity.fragments.size();

        for (int i = 0; i < count; i++) {
            BaseFragment fragment = activity.fragments.get(i);
            fragment.onPageScrollStateChanged(state, currentItem);
        }

        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                // Example: coming to rest on item 2 with currentPosition 0 hides page 0, stores 2
                // and shows page 2. Coming to rest on 2 again does nothing.
                if (currentItem != activity.currentPosition) {
                    BaseFragment hiddenFragment = activity.getFragment(activity.currentPosition);
                    if (hiddenFragment != null) {
                        hiddenFragment.onPageHidden();
                    }
                    // currentPosition must be updated first, because getCurrentFragment reads it.
                    activity.currentPosition = currentItem;
                    BaseFragment shownFragment = activity.getCurrentFragment();
                    shownFragment.onPageShown();
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }
}
