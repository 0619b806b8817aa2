/*
 * One callback serves both outcomes, so implementers check success and a null teacher before
 * drawing anything.
 */
package com.meldafen.feature.course.view;

import com.meldafen.business.net.bean.home.TodayRecommendTeacher;

/**
 * Receives today's recommended teacher; teacher is null when there is none or the load failed.
 */
public interface TodayTeacherView {
    void onTodayTeacherLoaded(boolean success, TodayRecommendTeacher teacher, String tips);
}
