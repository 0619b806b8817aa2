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

/**
 * Fetches the home sections independently and posts each result to the view through its own
 * Runnable. After destroy() nothing more is delivered.
 */
public class HomePresenter implements BasePresenter {

    private ContextHelper settings;
    HomeView view;
    private String moduleKey;
    /**
     * Set only by destroy(). Callbacks and runnables read it so that late network results are
     * dropped.
     */
    boolean destroyed;
    private HomeApi bannerFetcher;
    private CourseApi courseFetcher;
    private ArticleApi articleFetcher;
    private TeacherApi teacherFetcher;
    private Context context;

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

    private void loadTeachers(boolean loadMore) {
        this.teacherFetcher.fetchTopRecommended(new TeacherCallback(this, loadMore));
    }

    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        this.destroyed = true;
        // The view is nulled here, so every runnable must test destroyed before touching it.
        this.view = null;
        this.context = null;
    }

    private void loadBanners(boolean loadMore) {
        this.bannerFetcher.fetchCarousel(new BannerCallback(this,loadMore));
    }

    private void loadCourses(boolean loadMore) {
        this.courseFetcher.fetchTopRecommended(new CourseCallback(this, loadMore));
    }

    private void loadArticles(boolean loadMore) {
        this.articleFetcher.fetchTopRecommended(new ArticleCallback(this,loadMore));
    }

    final void deliverCourses(boolean refresh, List<CourseBean> items) {
        // The early exit avoids posting after destroy(). The runnable still rechecks, since
        // destroy() may come before it runs.
        if (this.destroyed) {
            return;
        }
        AsyncExecutor.post(new CourseRunnable(this, refresh, items));
    }

    final void deliverTeachers(boolean refresh, List<TeacherBean> items) {
        if (this.destroyed) {
            return;
        }
        AsyncExecutor.post(new TeacherRunnable(this, refresh, items));
    }

    /**
     * Starts four requests with no ordering between them, and each section arrives on its own.
     * loadMore becomes each callback's notifyOnError, so failures reach the view only when it is
     * true.
     */
    public void loadAll(boolean loadMore) {
        loadBanners(loadMore);
        loadCourses(loadMore);
        loadArticles(loadMore);
        loadTeachers(loadMore);
    }

    /*
    * 每新请求一个数据接口的时候，就新加一个对应的 Runnable 和 Callback
    * */

    final void deliverBanners(boolean refresh, List<BannerBean> items) {
        if (this.destroyed) {
            return;
        }
        AsyncExecutor.post(new BannerRunnable(this, refresh, items));
    }

    private void deliverMallModules(final boolean refresh, final boolean loadMore, final List<MallModuleBean> items) {
        if (this.destroyed) {
            return;
        }
        AsyncExecutor.post(new MallModuleRunnable(this, refresh, loadMore, items));
    }

    final void deliverArticles(boolean refresh, List<ArticleBean> items) {
        if (this.destroyed) {
            return;
        }
        AsyncExecutor.post(new ArticleRunnable(this, refresh, items));
    }

}
