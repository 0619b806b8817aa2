/*
 * Passes each volume from the panel's seek bar straight to the activity's player view, without
 * scaling or clamping; the player field is read when the event arrives.
 */
package com.meldafen.module.common.activity;

import com.aliyun.vodplayerview.view.more.CustomShowMoreView;

/**
 * Applies the volume (0–100) picked in the more-options panel to the player.
 */
class VoiceSeekListener implements CustomShowMoreView.OnVoiceSeekChangeListener {
    final CourseDetailActivity activity;

    VoiceSeekListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int volume) {
        activity.mAliyunVodPlayerView.setCurrentVolume(volume);
    }
}
