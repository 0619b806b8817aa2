/*
 * Caches one content string under a fixed SharedPreferences key and also keeps it in memory. Reads
 * use the memory copy and fall back to the stored value when that copy is empty. Saving skips the
 * literal "{}". Clearing writes the empty string to both places.
 */
package com.meldafen.module.main.cache;

import android.content.Context;
import android.text.TextUtils;

import com.meldafen.business.utils.ContextHelper;

/**
 * MainActivity 操作缓存
 */

public class MainContentCache {

    //使用SharedPreferences 保存
    private ContextHelper prefs;
    //缓存的key
    private static final String CONTENT_LIST_KEY = "main_content_list";
    //默认为空
    private static final String EMPTY_VALUE = "";

    private Context context;

    private String content;

    /**
     * 获取存储的上下文，用来获取到SharedPreferences
     *
     * @param context
     */
    public MainContentCache(Context context) {
        this.context = context;
        this.prefs = ContextHelper.getInstance(context);
    }

    /**
     * Returns EMPTY_VALUE when the key has never been written, so callers get "" rather than null.
     */
    private String loadStoredContent() {
        return prefs.getString(CONTENT_LIST_KEY, EMPTY_VALUE);
    }

    /**
     * 保存内容，"{}" 不保存
     *
     * @param content
     */
    public void saveContent(String content) {
        // The content must not be null, or equals throws a NullPointerException; "{}" leaves both
        // the memory copy and the stored value unchanged.
        if (content.equals("{}")) {
            return;
        }
        this.content = content;
        prefs.putString(CONTENT_LIST_KEY, this.content);
        prefs.save();
    }

    /**
     * 获取内容，内存中没有时读取存储的内容
     *
     * @return
     */
    public String getContent() {
        // On a fresh instance, or after clearContent, the memory copy is empty, so the value comes
        // from preferences, which may hold content from an earlier run.
        if (TextUtils.isEmpty(content)) {
            //判读字符串是否为空
            //返回存储的字符串信息
            return loadStoredContent();
        } else {
            return content;
        }
    }

    /**
     * 清空存储的内容
     */
    public void clearContent() {
        content = EMPTY_VALUE;
        // Preferences get "" as well, so a later getContent falls back to storage and still
        // returns "".
        prefs.putString(CONTENT_LIST_KEY, EMPTY_VALUE);
        //更新SharedPreferences
        prefs.save();
    }
}
