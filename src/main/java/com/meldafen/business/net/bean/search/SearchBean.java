/*
 * Serializable search result holding two independent lists, articles and courses. Setters store
 * the caller's list references, and either list stays null until set.
 */
package com.meldafen.business.net.bean.search;

import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.net.bean.home.CourseBean;

import java.io.Serializable;
import java.util.List;

public class SearchBean implements Serializable {

    private List<ArticleBean> articles;
    private List<CourseBean> courses;

    public List<ArticleBean> getArticles() {
        return articles;
    }

    public List<CourseBean> getCourses() {
        return courses;
    }

    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    public void setCourses(List<CourseBean> courses) {
        this.courses = courses;
    }
}
