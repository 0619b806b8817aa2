/*
 * Loads the four home sections (banners, courses, articles, teachers) through separate API objects
 * and hands each result to the view. loadAll starts the requests; each callback parses its
 * response and calls the matching deliver method, which posts a runnable through AsyncExecutor
 * that calls the view's show method. The destroyed flag and the view field are shared with those
 * package-private callbacks and runnables. destroy sets the flag and nulls view and context, and
 * both the deliver methods and the runnables check the flag first, so results that arrive
 * afterwards are dropped.
 */
package com.meldafen.home.presenter;

import android.content.Context;

import com.meldafen.base.thread.AsyncExecutor;
import com.meldafen.business.api.service.ArticleApi;
import com.meldafen.business.api.service.CourseApi;
import com.meldafen.business.api.service.HomeApi;
import com.meldafen.business.api.service.TeacherApi;
import com.meldafen.business.presenter.BasePresenter;
import com.meldafen.business.utils.ContextHelper;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.net.bean.home.BannerBean;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.net.bean.home.TeacherBean;
import com.meldafen.business.net.bean.tab.MallModuleBean;
import com.meldafen.module.home.view.HomeView;

import java.util.List;

public class HomePresenter implements BasePresenter {

    private ContextHelper settings;
    /**
     * Package-private so the runnables can reach it; null after destroy.
     */
    HomeView view;
    private String moduleKey;
    /**
     * Read by the deliver methods and runnables; once set true it is never reset, so a destroyed
     * presenter cannot be reused.
     */
    boolean destroyed;
    private HomeApi bannerFetcher;
    private CourseApi courseFetcher;
    private ArticleApi articleFetcher;
    private TeacherApi teacherFetcher;
    private Context context;

    /**
     * The API objects are built once here and reused on every loadAll call.
     */
    public HomePresenter(Context context, HomeView homeView, String key) {
        this.view = homeView;
        this.context = context;
        this.destroyed = false;
        this.moduleKey = key;
        this.bannerFetcher = new HomeApi(context);
        this.courseFetcher = new CourseApi(context);
        this.articleFetcher = new ArticleApi(context);
        this.teacherFetcher = new TeacherApi(context);
        this.settings = ContextHelper.getInstance(this.context);
    }

    @Override
    public void start() {
    }

    public void attach(Context context) {
    }

    private void loadTeachers(boolean notifyOnError) {
        this.teacherFetcher.fetchTopRecommended(new TeacherCallback(this, notifyOnError));
    }

    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        // Setting this flag is what makes pending runnables return before they read the view
        // nulled below.
        this.destroyed = true;
        this.view = null;
        this.context = null;
    }

    private void loadBanners(boolean notifyOnError) {
        this.bannerFetcher.fetchCarousel(new BannerCallback(this,notifyOnError));
    }

    private void loadCourses(boolean notifyOnError) {
        this.courseFetcher.fetchTopRecommended(new CourseCallback(this, notifyOnError));
    }

    private void loadArticles(boolean notifyOnError) {
        this.articleFetcher.fetchTopRecommended(new ArticleCallback(this,notifyOnError));
    }

    /**
     * This check skips posting, and the runnable repeats it because destroy can happen while the
     * post is queued.
     */
    final void deliverCourses(boolean success, List<CourseBean> items) {
        if (this.destroyed) {
            return;
        }
        AsyncExecutor.post(new CourseRunnable(this, success, items));
    }

    final void deliverTeachers(boolean success, List<TeacherBean> items) {
        if (this.destroyed) {
            return;
        }
        AsyncExecutor.post(new TeacherRunnable(this, success, items));
    }

    /**
     * Starts four requests with no ordering between them, and each section arrives on its own.
     * notifyOnError goes to each callback, so failures reach the view only when it is true.
     */
    public void loadAll(boolean notifyOnError) {
        loadBanners(notifyOnError);
        loadCourses(notifyOnError);
        loadArticles(notifyOnError);
        loadTeachers(notifyOnError);
    }

    /*
    * 每新请求一个数据接口的时候，就新加一个对应的 Runnable 和 Callback
    * */

    final void deliverBanners(boolean success, List<BannerBean> items) {
        if (this.destroyed) {
            return;
        }
        AsyncExecutor.post(new BannerRunnable(this, success, items));
    }

    private void deliverMallModules(final boolean refresh, final boolean loadMore, final List<MallModuleBean> items) {
        if (this.destroyed) {
            return;
        }
        AsyncExecutor.post(new MallModuleRunnable(this, refresh, loadMore, items));
    }

    /**
     * Called by ArticleCallback with true and the parsed list, or with false and null on failure.
     */
    final void deliverArticles(boolean success, List<ArticleBean> items) {
        if (this.destroyed) {
            return;
        }
        AsyncExecutor.post(new ArticleRunnable(this, success, items));
    }

}
