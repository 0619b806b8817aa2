/*
 * Starts each list request through CourseApi, ArticleApi or TeacherApi and gives it a callback
 * object that carries the page and refresh values. When the answer arrives, the callback calls one
 * of the onXLoaded methods. These drop it after destroy() and otherwise post a deliverer Runnable
 * through AsyncExecutor, and the deliverer checks destroyed again before touching view or
 * teacherView. The presenter keeps no list state of its own: whether a page replaces or extends
 * the list is decided by the deliverer from the page number alone.
 */
package com.meldafen.module.setting.recommend;

import android.content.Context;

import com.meldafen.base.thread.AsyncExecutor;
import com.meldafen.business.api.service.ArticleApi;
import com.meldafen.business.api.service.CourseApi;
import com.meldafen.business.api.service.TeacherApi;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.net.bean.home.TeacherBean;
import com.meldafen.business.net.bean.home.TodayRecommendTeacher;
import com.meldafen.feature.course.view.ArticleListView;
import com.meldafen.feature.course.view.TodayTeacherView;

import java.util.List;

/**
 * Requests the paged course, article and teacher lists and today's teacher. Results reach the
 * views only through deliverers posted to the main thread, and none after destroy().
 */
public class CourseListPresenter {

    /**
     * The deliverers in this package read view, teacherView and destroyed directly, so these three
     * fields are package-private.
     */
    ArticleListView view;
    TodayTeacherView teacherView;
    /**
     * Set only by destroy() and never cleared. It is checked both before posting and again when
     * the deliverer runs, because an answer posted just before destroy() can run after it.
     */
    boolean destroyed;
    private CourseApi courseApi;
    private ArticleApi articleApi;
    private TeacherApi teacherApi;

    public CourseListPresenter(Context context, ArticleListView view, String tag) {
        // With this constructor teacherView is null. loadTodayTeacher needs the four-argument
        // form, because its deliverer calls teacherView without a null check.
        this(context, view, null, tag);
    }

    /**
     * Each presenter builds its own three API objects from the given context.
     */
    public CourseListPresenter(Context context, ArticleListView view, TodayTeacherView teacherView, String tag) {
        this.view = view;
        this.teacherView = teacherView;
        this.courseApi = new CourseApi(context);
        this.articleApi = new ArticleApi(context);
        this.teacherApi = new TeacherApi(context);
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * The refresh flag travels with the callback; a failed request is reported only when it is set.
     */
    public void loadArticleList(int page, boolean refresh) {
        articleApi.getArticleList(page, new ArticlePageCallback(this, page, refresh));
    }

    public void loadCourseList(int page, boolean refresh) {
        courseApi.getCourseList(page, new CoursePageCallback(this, page, refresh));
    }

    public void loadTeacherList(int page, boolean refresh) {
        teacherApi.getTeacherList(page, new TeacherPageCallback(this, page, refresh));
    }

    /**
     * notifyOnFailure only governs failures. A successful fetch always reaches
     * onTodayTeacherLoaded, even when no teacher came back.
     */
    public void loadTodayTeacher(boolean notifyOnFailure) {
        teacherApi.fetchTodayRecommended(new TodayTeacherCallback(this, notifyOnFailure));
    }

    /**
     * Courses of one category.
     */
    public void loadData(int page, String categoryId, boolean refresh) {
        // The API takes categoryId before page, the reverse of this method's own parameters.
        courseApi.getCourseListByCategory(categoryId, page, new CategoryCoursesCallback(this, page, refresh));
    }

    public void loadCollectedCourses(int page, boolean refresh) {
        courseApi.getCollectedCourses(page, new CollectedCoursesCallback(this, page, refresh));
    }

    public void loadLikedCourses(int page, boolean refresh) {
        courseApi.getLikedCourses(page, new LikedCoursesCallback(this, page, refresh));
    }

    public void loadCollectedArticles(int page, boolean refresh) {
        articleApi.getCollectedArticles(page, new CollectedArticlesCallback(this, page, refresh));
    }

    public void loadLikedTeachers(int page, boolean refresh) {
        teacherApi.getLikedTeachers(page, new LikedTeachersCallback(this, page, refresh));
    }

    /**
     * Runs on whatever thread the API callback uses. The view is never called from here; that
     * happens later inside the posted deliverer.
     */
    final void onArticlesLoaded(boolean success, int page, boolean refresh, List<ArticleBean> articles) {
        if (destroyed) {
            return;
        }
        AsyncExecutor.post(new ArticlePageDeliverer(this, page, success, articles));
    }

    final void onCoursesLoaded(boolean success, int page, boolean refresh, List<CourseBean> courses) {
        if (destroyed) {
            return;
        }
        AsyncExecutor.post(new CoursePageDeliverer(this, page, success, courses));
    }

    final void onTeachersLoaded(boolean success, int page, boolean refresh, List<TeacherBean> teachers) {
        if (destroyed) {
            return;
        }
        AsyncExecutor.post(new TeacherPageDeliverer(this, page, success, teachers));
    }

    /**
     * message is empty on success and carries the failure's text when notifyOnFailure let a
     * failure through.
     */
    final void onTodayTeacherLoaded(boolean success, TodayRecommendTeacher teacher, String message) {
        if (destroyed) {
            return;
        }
        AsyncExecutor.post(new TodayTeacherDeliverer(this, success, teacher, message));
    }
}
