/*
 * Serializable data holder with one int type, which is 0 until set.
 */
package com.meldafen.business.net.bean.tab;

import java.io.Serializable;

/**
 * A home module; type picks the view type of its row.
 */
public class MallModuleInfo implements Serializable {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
