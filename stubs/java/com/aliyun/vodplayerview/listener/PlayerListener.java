// Small stand-in for the Aliyun player view library (com.aliyun.vodplayerview.listener.PlayerListener).
package com.aliyun.vodplayerview.listener;

import android.app.Activity;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

/**
 * The screen that hosts the player: receives its playback events and serves its requests.
 */
public interface PlayerListener {
    void onStsSuccess(String accessKeyId, String accessKeySecret, String securityToken, String expiration);

    void requestVidSts();

    void onStsRetrySuccess(String accessKeyId, String accessKeySecret, String securityToken, String expiration);

    void onStsFail();

    AliyunVodPlayerView getPlayerView();

    void onChangeQualitySuccess(String finalQuality);

    void onChangeQualityFail(int code, String msg);

    void onError(ErrorInfo errorInfo);

    void onCompletion();

    void onStopped();

    void onReNetConnected(boolean isReconnect);

    void onNetUnConnected();

    void onTimExpiredError();

    void onSeiData(int type, String data);

    void hideShowMoreDialog(boolean isAutoPlay, AliyunScreenMode screenMode);

    void onSeekStart(int position);

    void onSeekComplete();

    /** 3 = paused, 4 = started. */
    void onPlayStateSwitch(int state);

    void onFirstFrameStart();

    void onPrepared();

    /** 0–255. */
    void setWindowBrightness(int brightness);

    /** Shows the more-options panel. */
    void showMore();

    void finishActivity();

    Activity getContext();
}
