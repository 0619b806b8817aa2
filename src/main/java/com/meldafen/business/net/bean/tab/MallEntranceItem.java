/*
 * Serializable mutable holder for one mall entrance entry: text, image and redirect strings,
 * numeric ids, a position and a nested MallModuleInfo. Getters and setters pass values straight
 * through with no checks or copies, so the MallModuleInfo reference is shared with whoever set it.
 */
package com.meldafen.business.net.bean.tab;

import java.io.Serializable;

public class MallEntranceItem implements Serializable {

    private String subTitle;
    private String redirectUrl;
    private String redirectTitle;
    /**
     * Ids are longs that default to 0 when never set, so 0 cannot be told apart from a missing
     * value.
     */
    private long moduleId;
    /**
     * Kept as a String, so ordering by it is text order: "10" sorts before "9" unless callers
     * parse it first.
     */
    private String sort;
    private String img;
    private float androidHeight;
    /**
     * Serializing this item also serializes the nested object, which must itself be serializable
     * or the write fails with NotSerializableException.
     */
    private MallModuleInfo mallModuleInfo;
    private String title;
    private int position;
    private long relationId;
    private long id;
    private String titleImg;

    public String getSubTitle() {
        return subTitle;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getRedirectTitle() {
        return redirectTitle;
    }

    public long getModuleId() {
        return moduleId;
    }

    public String getSort() {
        return sort;
    }

    public String getImg() {
        return img;
    }

    public MallModuleInfo getMallModuleInfo() {
        return mallModuleInfo;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public long getRelationId() {
        return relationId;
    }

    public long getId() {
        return id;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRedirectTitle(String redirectTitle) {
        this.redirectTitle = redirectTitle;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMallModuleInfo(MallModuleInfo mallModuleInfo) {
        this.mallModuleInfo = mallModuleInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }
}
