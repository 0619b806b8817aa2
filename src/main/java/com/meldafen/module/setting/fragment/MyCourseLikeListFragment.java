/*
 * Lists the liked courses, reusing the course adapter; only the presenter call differs from the
 * collected-course list.
 */
package com.meldafen.module.setting.fragment;

import android.support.v7.widget.RecyclerView;

import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.feature.course.adapter.CourseAdapter;

import java.util.List;

/**
 * The courses the user liked.
 */
public class MyCourseLikeListFragment extends PagedListFragment<CourseBean> {
    private final CourseAdapter adapter = new CourseAdapter();

    @Override
    RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    void showItems(List<CourseBean> courses) {
        adapter.setData(courses);
    }

    @Override
    void load(int page) {
        // Every page is requested with true as the second argument, the first page included.
        presenter.loadLikedCourses(page, true);
    }
}
