/*
 * Carries one course between the network layer and the screens. Its Parcelable side does no
 * field-by-field work: writeToParcel writes the whole object as one Serializable, and CREATOR
 * reads it back and casts it. A field added later therefore travels with no parcel code to update,
 * as long as its type is Serializable. AttrsBean holds the counts, the duration and the cover, and
 * tags is a list of TagsBean.
 */
package com.meldafen.business.net.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A course as the server sends it. Serializable for SearchBean and Parcelable for the buy page
 * (withParcelable("courseBean", course)); the nested beans are Serializable too.
 */
public class CourseBean implements Serializable, Parcelable {

    private String courseId;
    private String courseName;
    private String description;
    private String teacherName;
    /**
     * bought, thumbed and collected default to false until set.
     */
    private boolean bought;
    private boolean thumbed;
    private boolean collected;
    /**
     * attrs and tags are null until set.
     */
    private AttrsBean attrs;
    private List<TagsBean> tags;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDescription() {
        return description;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public boolean isBought() {
        return bought;
    }

    public boolean isThumbed() {
        return thumbed;
    }

    public boolean isCollected() {
        return collected;
    }

    public AttrsBean getAttrs() {
        return attrs;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<TagsBean> getTags() {
        return tags;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public void setThumbed(boolean thumbed) {
        this.thumbed = thumbed;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setAttrs(AttrsBean attrs) {
        this.attrs = attrs;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The whole bean goes through Java serialization, so every field, nested beans included, is
     * carried.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; the same serialized form is written whether or not the parcel is a
        // return value.
        dest.writeSerializable(this);
    }

    public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel source) {
            // The cast holds only for a parcel written by writeToParcel above; any other object
            // there throws ClassCastException.
            return (CourseBean) source.readSerializable();
        }

        @Override
        public CourseBean[] newArray(int size) {
            // The array's slots start null for Parcel to fill.
            return new CourseBean[size];
        }
    };

    /**
     * duration is in seconds.
     */
    public static class AttrsBean implements Serializable {

        private String alias;
        private int studyNumber;
        private int followerNumber;
        /**
         * A long count of seconds: 5400 is 90 minutes; 0 when unset.
         */
        private long duration;
        private String cover;

        public String getAlias() {
            return alias;
        }

        public int getStudyNumber() {
            return studyNumber;
        }

        public int getFollowerNumber() {
            return followerNumber;
        }

        public long getDuration() {
            return duration;
        }

        public String getCover() {
            return cover;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setStudyNumber(int studyNumber) {
            this.studyNumber = studyNumber;
        }

        public void setFollowerNumber(int followerNumber) {
            this.followerNumber = followerNumber;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * A course tag: the same id and name as an article's tag.
     */
    public static class TagsBean extends ArticleBean.TagsBean {
    }
}
