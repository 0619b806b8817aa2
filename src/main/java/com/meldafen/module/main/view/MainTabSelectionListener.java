/*
 * Passes TabLayout events to MainTabView. A new selection first resets every tab to its unselected
 * look, then styles the chosen tab. A reselection is passed to the fragment at the selected
 * position.
 */
package com.meldafen.module.main.view;

import android.support.design.widget.TabLayout;

import com.meldafen.business.fragment.BaseFragment;

class MainTabSelectionListener implements TabLayout.OnTabSelectedListener {

    final MainTabView tabView;

    MainTabSelectionListener(MainTabView tabLayout) {
        this.tabView = tabLayout;
    }

    // 通知当前页面的fragment
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        BaseFragment fragment = tabView.pagerAdapter.getItem(tabView.getSelectedPosition());
        if (fragment == null) {
            return;
        }

        fragment.onTabReselected();
    }

    // 更新tab的选中状态
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The reset has to run first; applying first would let the reset loop repaint the new tab
        // as unselected.
        tabView.resetTabIcons();
        tabView.applyTabSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
