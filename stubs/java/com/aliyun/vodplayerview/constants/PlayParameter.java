// Small stand-in for the Aliyun player view library (com.aliyun.vodplayerview.constants.PlayParameter).
package com.aliyun.vodplayerview.constants;

/**
 * The current play source, shared by the screens that play it.
 */
public class PlayParameter {
    public static String PLAY_PARAM_TYPE = "";
    public static String PLAY_PARAM_VID = "";
    /** The play auth token of the current video. */
    public static String PLAY_PARAM_URL = "";
    public static String PLAY_PARAM_CHAPTER_ID = "";
    public static String PLAY_PARAM_LECTURE_ID = "";
    public static String PLAY_PARAM_LECTURE_NAME = "";
    public static String PLAY_PARAM_LECTURE_COVER = "";
}
