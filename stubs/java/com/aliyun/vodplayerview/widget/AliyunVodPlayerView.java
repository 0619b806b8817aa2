// Small stand-in for the Aliyun player view library (com.aliyun.vodplayerview.widget.AliyunVodPlayerView):
// no video is decoded; it shows the lecture's cover and name and reports playback events.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.bean.VideoVo;
import com.aliyun.vodplayerview.listener.PlayerListener;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/**
 * Player area: the cover with the lecture name, a play mark while paused and a "更多" button that
 * asks for the more-options panel. A source starts playing at once when autoplay is on; a tap
 * pauses or resumes. Speed, brightness and volume are kept for the panel.
 */
public class AliyunVodPlayerView extends FrameLayout {
    private final ImageView coverView;
    private final TextView titleView;
    private final TextView playMark;
    private final Map<String, String> debugInfo = new HashMap<>();
    private PlayerListener listener;
    private boolean autoPlay = true;
    private boolean prepared;
    private boolean firstFrameShown;
    private boolean playing;
    private float currentSpeed = 1.0f;
    private int screenBrightness = 128;
    private float currentVolume = 50;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        playMark = new TextView(context);
        playMark.setText("▶");
        playMark.setTextColor(Color.WHITE);
        playMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView moreButton = new TextView(context);
        moreButton.setText("更多");
        moreButton.setTextColor(Color.WHITE);
        moreButton.setPadding(padding, padding, padding, padding);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showMore();
            }
        });
        addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prepared) {
                    return;
                }
                if (playing) {
                    pause();
                } else {
                    start();
                }
            }
        });
    }

    /** The receiver of this view's playback events; AliyunPlayer connects it. */
    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    /** Shows the lecture and opens the source; an empty play auth is reported as an error. */
    public void setAuthInfo(VidAuth vidAuth, VideoVo videoVo) {
        titleView.setText(videoVo.getLectureName());
        if (TextUtils.isEmpty(videoVo.getCover())) {
            coverView.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(videoVo.getCover()).into(coverView);
        }
        prepared = false;
        firstFrameShown = false;
        playing = false;
        playMark.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(vidAuth.getPlayAuth())) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setMsg("播放凭证为空");
            listener.onError(errorInfo);
            return;
        }
        long created = System.currentTimeMillis();
        debugInfo.put("create_player", String.valueOf(created));
        String elapsed = String.valueOf(System.currentTimeMillis() - created);
        debugInfo.put("open-url", elapsed);
        debugInfo.put("find-stream", elapsed);
        debugInfo.put("open-stream", elapsed);
        prepared = true;
        listener.onPrepared();
        if (autoPlay) {
            start();
        }
    }

    private void start() {
        playing = true;
        playMark.setVisibility(GONE);
        if (!firstFrameShown) {
            firstFrameShown = true;
            listener.onFirstFrameStart();
        }
        listener.onPlayStateSwitch(4);
    }

    private void pause() {
        playing = false;
        playMark.setVisibility(VISIBLE);
        listener.onPlayStateSwitch(3);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Stops playback of an opened source. */
    public void onStop() {
        if (prepared) {
            playing = false;
            playMark.setVisibility(VISIBLE);
            listener.onStopped();
        }
    }

    /** Player timings: create_player in epoch ms, the other steps in ms after it. */
    public Map<String, String> getAllDebugInfo() {
        return debugInfo;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(float speed) {
        currentSpeed = speed;
    }

    /** 0–255. */
    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void setScreenBrightness(int brightness) {
        screenBrightness = brightness;
    }

    /** 0–100. */
    public float getCurrentVolume() {
        return currentVolume;
    }

    public void setCurrentVolume(float volume) {
        currentVolume = volume;
    }
}
