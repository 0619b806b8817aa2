/*
 * Passes each speed picked in CustomShowMoreView straight to the activity's player view, unchanged
 * and unchecked; mAliyunVodPlayerView is read at call time, so whichever player is current gets
 * it.
 */
package com.meldafen.module.common.activity;

import com.aliyun.vodplayerview.view.more.CustomShowMoreView;

/**
 * Applies the speed picked in the more-options panel to the player.
 */
class SpeedCheckedListener implements CustomShowMoreView.OnSpeedCheckedChangedListener {
    final CourseDetailActivity activity;

    SpeedCheckedListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpeedChanged(float speed) {
        activity.mAliyunVodPlayerView.setCurrentSpeed(speed);
    }
}
