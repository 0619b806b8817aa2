/*
 * Fetches recommended articles and courses page by page for an ArticleListView: loadArticles and
 * loadCourses start an API request with a callback that remembers page and refresh, the callback
 * reports back through onArticlesLoaded or onCoursesLoaded, and those post a deliverer through
 * AsyncExecutor that hands the result to the view. destroy sets the shared destroyed flag and
 * nulls view and context, which the package-private callbacks and deliverers read.
 */
package com.meldafen.module.setting.recommend;

import android.content.Context;

import com.meldafen.feature.course.view.ArticleListView;
import com.meldafen.base.thread.AsyncExecutor;
import com.meldafen.business.api.service.ArticleApi;
import com.meldafen.business.api.service.CourseApi;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.presenter.BasePresenter;
import com.meldafen.business.utils.ContextHelper;

import java.util.List;

public class RecommendPresenter implements BasePresenter {

    ArticleListView view;
    private Context context;
    private CourseApi courseLoader;
    private ArticleApi articleLoader;
    private ContextHelper helper;
    /**
     * Read by the deliverers; checked both before posting and again when the posted task runs,
     * because destroy may run in between.
     */
    boolean destroyed;
    private String tag;

    public RecommendPresenter(Context context, ArticleListView view, String tag) {
        this.view = view;
        this.context = context;
        this.destroyed = false;
        this.tag = tag;
        this.courseLoader = new CourseApi(this.context);
        this.articleLoader = new ArticleApi(this.context);
        this.helper = ContextHelper.getInstance(this.context);
    }

    @Override
    public void destroy() {
        destroyed = true;
        this.view = null;
        this.context = null;
    }

    public void loadArticles(int page, boolean refresh) {
        articleLoader.getArticleList(page, new ArticleListCallback(this, page, refresh));
    }

    public void loadCourses(int page, boolean refresh) {
        courseLoader.getCourseList(page, new CourseListCallback(this, page, refresh));
    }

    @Override
    public void pause() {

    }

    @Override
    public void start() {

    }

    /**
     * The refresh flag is received here but not passed on; the deliverer picks its view method
     * from the page alone.
     */
    final void onArticlesLoaded(boolean success, int page,boolean refresh, List<ArticleBean> articleList) {
        if (destroyed) {
            return;
        }
        AsyncExecutor.post(new ArticleResultDeliverer(this, page, success, articleList));
    }

    final void onCoursesLoaded(boolean success, int page,boolean refresh, List<CourseBean> courseList) {
        if (destroyed) {
            return;
        }
        AsyncExecutor.post(new CourseResultDeliverer(this, page, success, courseList));
    }


}
