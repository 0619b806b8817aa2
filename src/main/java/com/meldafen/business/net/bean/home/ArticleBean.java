/*
 * Serializable record of one article: identity, author details, viewer flags, timestamps and text,
 * plus an AttrsBean of counters and a list of TagsBean. All three classes are plain mutable
 * holders. Setters store values unchanged and getters return the stored reference, so a list
 * passed to setTags is shared with the caller and later changes to it show through getTags.
 * Nothing here enforces required fields: strings and the tag list stay null and numbers stay zero
 * until set.
 */
package com.meldafen.business.net.bean.home;

import java.io.Serializable;
import java.util.List;

public class ArticleBean implements Serializable {

    private String articleId;
    /**
     * Null until setAttrs is called, so callers that read counters must check it first.
     */
    private AttrsBean attrs;
    private String author;
    private String authorAvatar;
    private String authorUserId;
    /**
     * setCollected changes only this flag; collectNumber in AttrsBean is a separate value that
     * callers update themselves if they need the two to agree.
     */
    private boolean collected;
    /**
     * Both timestamps are raw longs with no unit or range check, so any value is accepted,
     * including 0 for unset.
     */
    private long createTime;
    private String description;
    private String photo;
    private boolean shared;
    private boolean thumbed;
    private String title;
    private long updateTime;
    /**
     * Null until set; a null list and an empty list are distinct states that callers may need to
     * treat alike.
     */
    private List<TagsBean> tags;

    public String getArticleId() {
        return articleId;
    }

    public AttrsBean getAttrs() {
        return attrs;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public boolean isCollected() {
        return collected;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isShared() {
        return shared;
    }

    public boolean isThumbed() {
        return thumbed;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setAttrs(AttrsBean attrs) {
        this.attrs = attrs;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setThumbed(boolean thumbed) {
        this.thumbed = thumbed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * Counter block for an article. All counters are ints with no bounds check, so negative values
     * are stored as given.
     */
    public static class AttrsBean implements Serializable {

        private int collectNumber;
        private boolean isRecommended;
        private int thumbNumber;
        private int viewNumber;

        public int getCollectNumber() {
            return collectNumber;
        }

        /**
         * The getter isIsRecommended and the setter setIsRecommended put the usual is and set
         * prefixes on the field name isRecommended. JavaBeans introspection therefore sees a
         * property named isRecommended, and renaming either method changes that property.
         */
        public boolean isIsRecommended() {
            return isRecommended;
        }

        public int getThumbNumber() {
            return thumbNumber;
        }

        public int getViewNumber() {
            return viewNumber;
        }

        public void setCollectNumber(int collectNumber) {
            this.collectNumber = collectNumber;
        }

        public void setIsRecommended(boolean isRecommended) {
            this.isRecommended = isRecommended;
        }

        public void setThumbNumber(int thumbNumber) {
            this.thumbNumber = thumbNumber;
        }

        public void setViewNumber(int viewNumber) {
            this.viewNumber = viewNumber;
        }
    }

    /**
     * Id and name pair for one tag. No equals is defined, so two TagsBean with the same id are
     * different objects in lists and sets.
     */
    public static class TagsBean implements Serializable {

        private String tagId;
        private String tagName;

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
