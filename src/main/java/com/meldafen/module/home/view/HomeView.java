package com.meldafen.module.home.view;

import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.net.bean.home.BannerBean;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.net.bean.home.TeacherBean;
import com.meldafen.business.net.bean.tab.MallModuleBean;

import java.util.List;

/**
 * Display contract for the home screen sections. Each list callback carries a success flag
 * alongside its data.
 */
public interface HomeView {
    void showBanners(boolean success,List<BannerBean> banners);

    void showMallModules(boolean success,boolean hasMall, List<MallModuleBean> modules);

    void showError(String error);

    void showCourses(boolean success,List<CourseBean> courses);

    void showArticles(boolean success,List<ArticleBean> articles);

    void showTeachers(boolean success,List<TeacherBean> teachers);
}
