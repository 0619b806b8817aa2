/*
 * Lists the liked teachers with a teacher adapter. The base fragment picks the page, and this
 * class only forwards it to loadLikedTeachers.
 */
package com.meldafen.module.setting.fragment;

import android.support.v7.widget.RecyclerView;

import com.meldafen.business.net.bean.home.TeacherBean;
import com.meldafen.feature.teacher.adapter.TeacherAdapter;

import java.util.List;

/**
 * The teachers the user liked.
 */
public class MyTeacherLikeListFragment extends PagedListFragment<TeacherBean> {
    private final TeacherAdapter adapter = new TeacherAdapter();

    @Override
    RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    void showItems(List<TeacherBean> teachers) {
        // Gets the full accumulated list each time, not just the new page.
        adapter.setData(teachers);
    }

    @Override
    void load(int page) {
        presenter.loadLikedTeachers(page, true);
    }
}
