package com.meldafen.feature.courselist.adapter;

import com.meldafen.feature.course.adapter.CourseAdapter;

/**
 * The course rows of the recently studied list.
 */
public class CourseListAdapter extends CourseAdapter {
}
