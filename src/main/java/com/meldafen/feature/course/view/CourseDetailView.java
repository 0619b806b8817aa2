/*
 * CourseDetailPresenter calls these; on failure the data argument is null and msg holds the server
 * message, while on success msg is empty.
 */
package com.meldafen.feature.course.view;

import com.meldafen.business.net.bean.course.CourseDetailBean;
import com.meldafen.business.net.bean.course.VideoBean;

/**
 * The course detail screen: receives the course detail and the play auth of a lecture.
 */
public interface CourseDetailView {
    void onCourseDetailLoaded(boolean success, CourseDetailBean detail, String msg);

    void onVideoLoaded(boolean success, VideoBean video, String msg);
}
