/*
 * Serves pages to a ViewPager straight from the caller's fragment list, by position. The list is
 * held, not copied, so later changes to it show through.
 */
package com.meldafen.module.main.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meldafen.business.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of page fragments, titled by setTitles when given. A new adapter
 * drops the pages of the one before.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The pager is not notified here, so callers set the list before attaching the adapter or call
     * notifyDataSetChanged.
     */
    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched by position, so a title list shorter than the fragment list throws
        // for the later pages.
        return titles == null ? null : titles.get(position);
    }
}
