/*
 * Plain data holder for one lecture: its id, its name and whether it is free.
 */
package com.meldafen.business.net.bean.course;

/**
 * A lecture. The field is named isFree, so its accessors are isIsFree / setIsFree and the
 * JSON key is "isFree".
 */
public class LectureBean {

    private String lectureId;
    private String lectureName;
    private boolean isFree;

    public String getLectureId() {
        return lectureId;
    }

    public String getLectureName() {
        return lectureName;
    }

    /**
     * isFree defaults to false, so a lecture whose flag was never set reads as not free.
     */
    public boolean isIsFree() {
        return isFree;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }
}
