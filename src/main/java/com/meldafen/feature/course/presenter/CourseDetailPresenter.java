/*
 * Wraps CourseApi for the course detail screen. Detail and video responses have their JSON "data"
 * field parsed into beans and are handed to the CourseDetailView with a success flag and a
 * message. The like and collect toggles send requests with empty callbacks. Requests are
 * independent, so several can be in flight at once, and results reach the view in the order they
 * arrive.
 */
package com.meldafen.feature.course.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.meldafen.business.api.service.CourseApi;
import com.meldafen.business.net.bean.course.CourseDetailBean;
import com.meldafen.business.net.bean.course.VideoBean;
import com.meldafen.business.net.wrapper.JsonResponseCallback;
import com.meldafen.feature.course.view.CourseDetailView;

/**
 * Loads a course's detail and the play auth of its lectures, and sends likes and collects.
 */
public class CourseDetailPresenter {
    private CourseDetailView view;
    private CourseApi courseApi;

    /**
     * Each presenter makes its own CourseApi from the given context.
     */
    public CourseDetailPresenter(Context context, CourseDetailView view, String tag) {
        this.view = view;
        this.courseApi = new CourseApi(context);
    }

    public void requestCourseDetail(String courseId) {
        courseApi.fetchCourseDetail(courseId, new JsonResponseCallback() {
            @Override
            public void onSuccess(String json) {
                // Success always passes an empty message; failure passes null data with the
                // server's message.
                view.onCourseDetailLoaded(true, JSON.parseObject(json).getObject("data", CourseDetailBean.class), "");
            }

            @Override
            public void onFailure(int code, String message) {
                view.onCourseDetailLoaded(false, null, message);
            }
        });
    }

    /**
     * The loaded video carries the requested chapter, lecture and lecture name, which the view
     * stores as the current lecture.
     */
    public void requestVideo(String courseId, final String chapterId, final String lectureId, final String lectureName) {
        courseApi.fetchVideoAuth(courseId, chapterId, lectureId, new JsonResponseCallback() {
            @Override
            public void onSuccess(String json) {
                // Each callback captures its own ids, so overlapping requests each get the lecture
                // they asked for, overwriting any ids parsed from the response.
                VideoBean video = JSON.parseObject(json).getObject("data", VideoBean.class);
                video.setChapterId(chapterId);
                video.setLectureId(lectureId);
                video.setLectureName(lectureName);
                view.onVideoLoaded(true, video, "");
            }

            @Override
            public void onFailure(int code, String message) {
                view.onVideoLoaded(false, null, message);
            }
        });
    }

    // The view flips its icon before these calls, so their results are not reported.
    public void like(String courseId) {
        // The empty anonymous subclass keeps JsonResponseCallback's default handling for both
        // outcomes.
        courseApi.like(courseId, new JsonResponseCallback() {});
    }

    public void unlike(String courseId) {
        courseApi.unlike(courseId, new JsonResponseCallback() {});
    }

    public void collect(String courseId) {
        courseApi.collect(courseId, new JsonResponseCallback() {});
    }

    public void uncollect(String courseId) {
        courseApi.uncollect(courseId, new JsonResponseCallback() {});
    }
}
