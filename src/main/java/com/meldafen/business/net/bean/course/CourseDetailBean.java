/*
 * Plain data holder grouping the course, its teacher and its chapter list for the course detail
 * page.
 */
package com.meldafen.business.net.bean.course;

import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.net.bean.home.TeacherBean;

import java.util.List;

/**
 * The course detail page data: the course, its teacher and its chapters.
 */
public class CourseDetailBean {

    /**
     * All three fields stay null until their setters run, so each getter can return null.
     */
    private CourseBean course;
    private TeacherBean teacher;
    private List<ChapterBean> chapters;

    public CourseBean getCourse() {
        return course;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<ChapterBean> getChapters() {
        return chapters;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public void setChapters(List<ChapterBean> chapters) {
        this.chapters = chapters;
    }
}
