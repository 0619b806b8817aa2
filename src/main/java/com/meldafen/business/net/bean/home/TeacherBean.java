/*
 * Plain data holder for a teacher, with two nested holders: one for tag names and one for the card
 * cover. Unlike CourseBean, it and its nested classes implement neither Serializable nor
 * Parcelable, so as they stand they cannot be put into a Bundle or Parcel.
 */
package com.meldafen.business.net.bean.home;

import java.util.List;

/**
 * A teacher: id, name, avatar, tags and the card cover in attrs.
 */
public class TeacherBean {

    private String teacherId;
    private String teacherName;
    private String avatar;
    /**
     * TagsBean here is TeacherBean.TagsBean, which carries only a name and is unrelated to
     * CourseBean.TagsBean.
     */
    private List<TagsBean> tags;
    /**
     * Null until set, so reading the card cover needs a null check on attrs first.
     */
    private AttrsBean attrs;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public AttrsBean getAttrs() {
        return attrs;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setAttrs(AttrsBean attrs) {
        this.attrs = attrs;
    }

    /**
     * A teacher tag; only its name is shown.
     */
    public static class TagsBean {

        private String tagName;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    /**
     * Holds the cover image shown on the teacher card.
     */
    public static class AttrsBean {

        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
