/*
 * Adds nothing to MainPagerAdapter; pages and titles come from the inherited setters.
 */
package com.meldafen.module.main.adapter;

import android.support.v4.app.FragmentManager;

/**
 * The same pager adapter, under the name the article tab uses.
 */
public class TabPagerAdapter extends MainPagerAdapter {
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
