// Small stand-in for the Aliyun player view library (com.aliyun.vodplayerview.AliyunPlayer).
package com.aliyun.vodplayerview;

import com.aliyun.vodplayerview.listener.PlayerListener;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

/**
 * Connects a player view's playback events to the screen that hosts it.
 */
public class AliyunPlayer {
    private final AliyunVodPlayerView playerView;
    private final PlayerListener listener;

    public AliyunPlayer(AliyunVodPlayerView playerView, PlayerListener listener) {
        this.playerView = playerView;
        this.listener = listener;
    }

    /** From now on the view reports its events to the listener. */
    public void prepare() {
        playerView.setPlayerListener(listener);
    }
}
