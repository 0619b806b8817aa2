/*
 * Plain data holder for one chapter: its id, its name and its lecture list, filled through setters
 * and read back unchanged.
 */
package com.meldafen.business.net.bean.course;

import java.util.List;

/**
 * A chapter of a course and its lectures.
 */
public class ChapterBean {

    private String chapterId;
    private String chapterName;
    private List<LectureBean> lectures;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change the chapter; it
     * is null until set.
     */
    public List<LectureBean> getLectures() {
        return lectures;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setLectures(List<LectureBean> lectures) {
        this.lectures = lectures;
    }
}
