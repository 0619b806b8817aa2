/*
 * Holds one bottom tab's data: its name, link, icon image strings and drawable resource ids for
 * the unselected and selected states, a display type, a tab code, an id, an order string and a
 * red-point flag kept as an int. MainTabPresenter fills these beans and turns them into fragments.
 * MainTabView reads them to draw each tab and to track the selection. Apart from the red-point
 * helpers, every member is a plain getter or setter.
 */
package com.meldafen.module.main.bean;

import java.io.Serializable;

/*
 *底部标签的图标
 */

public class MainTabBean implements Serializable{

    //url的string
    private String redirectUrl;

    /**
     * MainTabView shows this as the tab's label and as the Activity title when the tab is
     * selected.
     */
    private String name;

    //未选中的图片
    private String img;
    //未选中显示的图片
    private int imgResId;

    /**
     * 标签界面是否展示在底部导航；0表示底部导航
     */
    private int showType;
    /**
     * 标签code
     */
    private long tabCode;
    /**
     * 选中显示的图片
     */
    private String activationImg;
    //选中显示的图标
    private int activationImgResId;
    private String titleImg;
    private int type;
    /**
     * Kept as an int: isShowRedPoint() treats only 1 as true, so 0, 2 or -1 all read as no red
     * point.
     */
    private int isShowRedPoint;
    /**
     * 标签序号
     */
    private String sequence;
    /**
     * 标签id
     */
    private long id;
    private boolean result;

    /**
     * Sets the flag to 0, after which isShowRedPoint() returns false.
     */
    public void clearRedPoint() {
        setIsShowRedPoint(0);
    }

    public String getActivationImg() {
        return activationImg;
    }

    public int getActivationImgResId() {
        return activationImgResId;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getIsShowRedPoint() {
        return isShowRedPoint;
    }

    public String getName() {
        return name;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSequence() {
        return sequence;
    }

    public int getShowType() {
        return showType;
    }

    public long getTabCode() {
        return tabCode;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public int getType() {
        return type;
    }

    public boolean isResult() {
        return result;
    }

    /**
     * For example, setIsShowRedPoint(1) makes this true, and setIsShowRedPoint(2) makes it false.
     */
    public boolean isShowRedPoint() {
        return isShowRedPoint == 1;
    }

    public void setActivationImg(String activationImg) {
        this.activationImg = activationImg;
    }

    public void setActivationImgResId(int activationImgResId) {
        this.activationImgResId = activationImgResId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public void setIsShowRedPoint(int isShowRedPoint) {
        this.isShowRedPoint = isShowRedPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTabCode(long tabCode) {
        this.tabCode = tabCode;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public void setType(int type) {
        this.type = type;
    }
}
