package com.meldafen.business.view.taggroup;

/**
 * One tag of a TagGroup: its id, its label, and whether a tap on it is reported.
 */
public class TagItem {
    public String id;
    public String name;
    public boolean clickable;
}
