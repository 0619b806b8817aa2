/*
 * Keeps the recent-course history as one JSON string in the course_stat preferences file.
 * recordCourse reads the list through loadRecentCourses, removes entries with the same id, inserts
 * the course first, trims the oldest and writes the whole list back. Both methods lock the
 * instance, so two records made on one helper can't overwrite each other.
 */
package com.meldafen.feature.course.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meldafen.business.net.bean.home.CourseBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Local store of recently studied courses: a JSON list in SharedPreferences, newest first, each
 * course once, at most MAX_COURSES.
 */
public class CourseStatHelper {
    private static final String KEY_RECENT_COURSES = "recent_courses";
    private static final int MAX_COURSES = 20;
    private final SharedPreferences preferences;

    public CourseStatHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("course_stat", Context.MODE_PRIVATE);
    }

    /**
     * Moves the course to the front of the list, or adds it there. A null course is ignored.
     */
    public synchronized void recordCourse(CourseBean course) {
        if (course == null) {
            return;
        }
        ArrayList<CourseBean> courses = loadRecentCourses();
        // Removes every match, not only the first; a null id matches only other null ids.
        for (Iterator<CourseBean> it = courses.iterator(); it.hasNext(); ) {
            if (TextUtils.equals(it.next().getCourseId(), course.getCourseId())) {
                it.remove();
            }
        }
        courses.add(0, course);
        // Example: 20 stored plus a new course makes 21, and the oldest is dropped to get back to
        // 20.
        while (courses.size() > MAX_COURSES) {
            courses.remove(courses.size() - 1);
        }
        preferences.edit().putString(KEY_RECENT_COURSES, JSON.toJSONString(courses)).apply();
    }

    /**
     * Newest first; an empty list when nothing was recorded.
     */
    public synchronized ArrayList<CourseBean> loadRecentCourses() {
        // The "[]" default yields an empty list on first use.
        return new ArrayList<>(JSON.parseArray(preferences.getString(KEY_RECENT_COURSES, "[]"), CourseBean.class));
    }
}
