/*
 * Answers loadTodayTeacher by turning the "data" array into TodayRecommendTeacher objects and
 * passing at most one of them on to the presenter. Success is always reported. Failure is reported
 * only when notifyOnFailure was set, so a caller that passes false hears nothing at all on error.
 */
package com.meldafen.module.setting.recommend;

import com.alibaba.fastjson.JSON;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.net.bean.home.TodayRecommendTeacher;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

import java.util.List;

/**
 * Fetches today's recommended teacher. notifyOnFailure decides whether an error reaches the
 * presenter.
 */
class TodayTeacherCallback extends JsonResponseCallback {
    final CourseListPresenter presenter;
    final boolean notifyOnFailure;

    TodayTeacherCallback(CourseListPresenter presenter, boolean notifyOnFailure) {
        this.presenter = presenter;
        this.notifyOnFailure = notifyOnFailure;
    }

    @Override
    public void onSuccess(String json) {
        // The body is parsed twice: first as an object to take "data" as text, then that text as a
        // TodayRecommendTeacher array.
        List<TodayRecommendTeacher> dataList = JSON.parseArray(JSON.parseObject(json).getString("data"), TodayRecommendTeacher.class);
        // Only the first teacher is used. An empty or null list still counts as success, with a
        // null teacher.
        if (CollectionUtils.isNotEmpty(dataList)) {
            // For a data array of three teachers, only the first is passed on and the other two
            // are dropped. The message is empty on success.
            presenter.onTodayTeacherLoaded(true, dataList.get(0), "");
        } else {
            presenter.onTodayTeacherLoaded(true, null, "");
            return;
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // With notifyOnFailure false, a failure produces no call at all.
        if(notifyOnFailure)
            presenter.onTodayTeacherLoaded(false, null, message);
    }
}
