/*
 * Shows CourseBean rows inflated from view_item_course_info and filled by
 * CourseInfoHolder.bindData; setData replaces the whole list and redraws every row.
 * CourseListAdapter reuses it unchanged.
 */
package com.meldafen.feature.course.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meldafen.R;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.module.common.holder.CourseInfoHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Course rows; a tap opens the course.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseInfoHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setData.
     */
    private List<CourseBean> courses = new ArrayList<>();

    public void setData(List<CourseBean> courses) {
        // Keeps the caller's list itself, so it must not be null, and later edits to it need
        // another notify.
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public CourseInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_course_info, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(CourseInfoHolder holder, int position) {
        holder.bindData(courses.get(position));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
