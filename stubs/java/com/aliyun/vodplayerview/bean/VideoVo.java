// Small stand-in for the Aliyun player view library (com.aliyun.vodplayerview.bean.VideoVo).
package com.aliyun.vodplayerview.bean;

/**
 * The lecture being played: its chapter and lecture ids, name and cover image.
 */
public class VideoVo {
    private String chapterId;
    private String lectureId;
    private String lectureName;
    private String cover;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getLectureId() {
        return lectureId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
