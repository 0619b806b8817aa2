/*
 * Plain data holder for what a lecture needs to play: the play authorisation string, the chapter
 * and lecture ids and the lecture name, plus a nested MetaDataBean with the video id and the cover
 * URL. No field is checked or derived, and each getter returns what its setter stored.
 */
package com.meldafen.business.net.bean.course;

/**
 * The play authorisation of one lecture, with the ids and name echoed back and the video in
 * metaData.
 */
public class VideoBean {

    private String playAuth;
    private String chapterId;
    private String lectureId;
    private String lectureName;
    private MetaDataBean metaData;

    public String getPlayAuth() {
        return playAuth;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getLectureId() {
        return lectureId;
    }

    public String getLectureName() {
        return lectureName;
    }

    /**
     * Null until setMetaData runs, so getMetaData().getVideoId() throws when no metadata was set.
     */
    public MetaDataBean getMetaData() {
        return metaData;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public void setMetaData(MetaDataBean metaData) {
        this.metaData = metaData;
    }

    /**
     * The video id and its cover image.
     */
    public static class MetaDataBean {

        /**
         * coverURL keeps its capital URL, so its accessors are getCoverURL and setCoverURL.
         */
        private String videoId;
        private String coverURL;

        public String getVideoId() {
            return videoId;
        }

        public String getCoverURL() {
            return coverURL;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }
    }
}
