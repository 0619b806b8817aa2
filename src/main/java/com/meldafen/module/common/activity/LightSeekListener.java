/*
 * Forwards each brightness value from the more-options panel's seek bar to the activity's window
 * and to the Aliyun player view, so the screen and the player agree on the level.
 */
package com.meldafen.module.common.activity;

import com.aliyun.vodplayerview.view.more.CustomShowMoreView;

/**
 * Applies the brightness (0–255) picked in the more-options panel to the window and the player.
 */
class LightSeekListener implements CustomShowMoreView.OnLightSeekChangeListener {
    final CourseDetailActivity activity;

    LightSeekListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int brightness) {
        activity.setWindowBrightness(brightness);
        activity.mAliyunVodPlayerView.setScreenBrightness(brightness);
    }
}
