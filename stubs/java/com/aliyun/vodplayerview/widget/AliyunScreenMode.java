// Small stand-in for the Aliyun player view library (com.aliyun.vodplayerview.widget.AliyunScreenMode).
package com.aliyun.vodplayerview.widget;

/**
 * Whether the player is shown small or full screen.
 */
public enum AliyunScreenMode {
    Small,
    Full
}
