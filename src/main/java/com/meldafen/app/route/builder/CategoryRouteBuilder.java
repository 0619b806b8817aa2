/*
 * Turns a category, banner, course or teacher into the string that a tap should open.
 */
package com.meldafen.app.route.builder;

import android.net.Uri;

import com.meldafen.business.net.bean.home.BannerBean;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.net.bean.home.TeacherBean;

/**
 * Builds the route strings that ActivityRouter opens: the path is the ARouter path and the query
 * holds that route's extras, URL-encoded.
 */
public class CategoryRouteBuilder {

    public static String build(String categoryId, String categoryName) {
        // Uri.encode escapes reserved characters: ("12", "Art & Design") gives
        // categoryId=12&categoryName=Art%20%26%20Design.
        return "/course/secondaryListPage?categoryId=" + Uri.encode(categoryId) + "&categoryName=" + Uri.encode(categoryName);
    }

    public static String build(BannerBean banner) {
        // The banner's link is returned as the server sent it, without encoding.
        return banner.getLink();
    }

    public static String build(CourseBean course) {
        // Unlike the others, this is a full URI with scheme and host.
        return "meldafen://com.meldafen/course/DetailPage?courseId=" + Uri.encode(course.getCourseId());
    }

    /**
     * No page shows a single teacher, so a teacher opens the teacher list.
     */
    public static String build(TeacherBean teacher) {
        return "/teacher/recomendListPage";
    }
}
