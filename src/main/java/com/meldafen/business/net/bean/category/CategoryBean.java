/*
 * Serializable two-level category tree. A CategoryBean carries an id, a name, an icon and a list
 * of ChildrenBean; each child carries the same three fields but no list of its own, so nesting
 * stops at one level. Every accessor stores or returns the reference it is given without copying
 * it.
 */
package com.meldafen.business.net.bean.category;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {

    private String categoryId;
    private String categoryName;
    /**
     * Typed Object, so any value can be stored here, and callers must check its runtime type
     * before using it.
     */
    private Object icon;
    private List<ChildrenBean> children;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Object getIcon() {
        return icon;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Must stay Serializable, because serializing a CategoryBean writes its children list and
     * every element in that list must be serializable too.
     */
    public static class ChildrenBean implements Serializable {

        private String categoryId;
        private String categoryName;
        private Object icon;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public Object getIcon() {
            return icon;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }
    }
}
