/*
 * Sends teacher requests as GETs: two recommendation lists without paging and two lists paged
 * through getPage.
 */
package com.meldafen.business.api.service;

import android.content.Context;

import com.meldafen.business.net.wrapper.JsonResponseCallback;

/**
 * Teacher requests: recommendations, today's teacher and the liked teachers.
 */
public class TeacherApi extends BaseApi {

    public TeacherApi(Context context) {
        super(context);
    }

    public void fetchTopRecommended(JsonResponseCallback cb) {
        get("/teacher/recommend/top", cb);
    }

    public void getTeacherList(int page, JsonResponseCallback cb) {
        // Page numbers start at 1, with PAGE_SIZE (10) teachers per page.
        getPage("/teacher/recommend/list", page, cb);
    }

    public void fetchTodayRecommended(JsonResponseCallback cb) {
        get("/teacher/recommend/today", cb);
    }

    public void getLikedTeachers(int page, JsonResponseCallback cb) {
        // Paged the same way, and lists the liked teachers under /user/like/teachers.
        getPage("/user/like/teachers", page, cb);
    }
}
