/*
 * Maps each course action to a server path. Lists and detail go as GET, with paged lists going
 * through getPage at PAGE_SIZE items per page. Like, collect and redeem go as POSTs with a JSON
 * body. Each call only queues the request, and the callback gets the reply.
 */
package com.meldafen.business.api.service;

import android.content.Context;

import com.meldafen.business.net.wrapper.JsonResponseCallback;

/**
 * Course requests: recommendations, lists, categories, detail, video, like / collect, redeem.
 */
public class CourseApi extends BaseApi {

    public CourseApi(Context context) {
        super(context);
    }

    public void fetchTopRecommended(JsonResponseCallback cb) {
        get("/course/recommend/top", cb);
    }

    public void getCourseList(int page, JsonResponseCallback cb) {
        getPage("/course/recommend/list", page, cb);
    }

    public void getCourseListByCategory(String categoryId, int page, JsonResponseCallback cb) {
        // A null categoryId is dropped from the query, so the request then carries only the
        // paging.
        getPage("/course/list", page, cb, "categoryId", categoryId);
    }

    public void fetchCategories(JsonResponseCallback cb) {
        get("/course/category/list", cb);
    }

    public void fetchCourseDetail(String courseId, JsonResponseCallback cb) {
        get("/course/detail", cb, "courseId", courseId);
    }

    /**
     * All three ids go in the query in this order, and any that is null is left out.
     */
    public void fetchVideoAuth(String courseId, String chapterId, String lectureId, JsonResponseCallback cb) {
        get("/course/video/auth", cb, "courseId", courseId, "chapterId", chapterId, "lectureId", lectureId);
    }

    public void like(String courseId, JsonResponseCallback cb) {
        post("/course/like", cb, "courseId", courseId);
    }

    public void unlike(String courseId, JsonResponseCallback cb) {
        post("/course/unlike", cb, "courseId", courseId);
    }

    public void collect(String courseId, JsonResponseCallback cb) {
        post("/course/collect", cb, "courseId", courseId);
    }

    public void uncollect(String courseId, JsonResponseCallback cb) {
        post("/course/uncollect", cb, "courseId", courseId);
    }

    public void redeem(String code, String courseId, JsonResponseCallback cb) {
        // The body carries both fields: {"code": code, "courseId": courseId}.
        post("/course/redeem", cb, "code", code, "courseId", courseId);
    }

    public void getCollectedCourses(int page, JsonResponseCallback cb) {
        // Both user lists page the same way as the course lists: 1-based, with 10 items each.
        getPage("/user/collect/courses", page, cb);
    }

    public void getLikedCourses(int page, JsonResponseCallback cb) {
        getPage("/user/like/courses", page, cb);
    }
}
