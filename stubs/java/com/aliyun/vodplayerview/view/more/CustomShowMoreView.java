// Small stand-in for the Aliyun player view library's more-options panel
// (com.aliyun.vodplayerview.view.more.CustomShowMoreView), built in code.
package com.aliyun.vodplayerview.view.more;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Panel over the player with speed choices, a brightness bar (0–255) and a volume bar (0–100).
 * It reports what the user picks; a tap beside the controls hides it.
 */
public class CustomShowMoreView extends LinearLayout {

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(float speed);
    }

    public interface OnLightSeekChangeListener {
        /** 0–255. */
        void onProgress(int brightness);
    }

    public interface OnVoiceSeekChangeListener {
        /** 0–100. */
        void onProgress(int volume);
    }

    private static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private final RadioGroup speedGroup;
    private final SeekBar lightSeekBar;
    private final SeekBar voiceSeekBar;
    private OnSpeedCheckedChangedListener onSpeedCheckedChangedListener;
    private OnLightSeekChangeListener onLightSeekChangeListener;
    private OnVoiceSeekChangeListener onVoiceSeekChangeListener;

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            if (seekBar == lightSeekBar && onLightSeekChangeListener != null) {
                onLightSeekChangeListener.onProgress(progress);
            } else if (seekBar == voiceSeekBar && onVoiceSeekChangeListener != null) {
                onVoiceSeekChangeListener.onProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    public CustomShowMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xCC000000);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });

        addLabel("倍速");
        speedGroup = new RadioGroup(context);
        speedGroup.setOrientation(HORIZONTAL);
        for (final float speed : SPEEDS) {
            RadioButton button = new RadioButton(context);
            button.setText(speed + "X");
            button.setTextColor(Color.WHITE);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSpeedCheckedChangedListener != null) {
                        onSpeedCheckedChangedListener.onSpeedChanged(speed);
                    }
                }
            });
            speedGroup.addView(button);
        }
        addView(speedGroup);
        lightSeekBar = addSeekBar("亮度", 255);
        voiceSeekBar = addSeekBar("音量", 100);
    }

    private void addLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        addView(label);
    }

    private SeekBar addSeekBar(String title, int max) {
        addLabel(title);
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(max);
        seekBar.setOnSeekBarChangeListener(seekListener);
        addView(seekBar);
        return seekBar;
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        onSpeedCheckedChangedListener = listener;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        onLightSeekChangeListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        onVoiceSeekChangeListener = listener;
    }

    /** Shows brightness 0–255 on its bar. */
    public void setBrightness(int brightness) {
        lightSeekBar.setProgress(brightness);
    }

    /** Shows volume 0–100 on its bar. */
    public void setVoiceVolume(float volume) {
        voiceSeekBar.setProgress((int) volume);
    }

    /** Checks the speed choice and shows the volume of value. */
    public void setMoreValue(AliyunShowMoreValue value) {
        for (int i = 0; i < SPEEDS.length; i++) {
            if (SPEEDS[i] == value.getSpeed()) {
                speedGroup.check(speedGroup.getChildAt(i).getId());
            }
        }
        voiceSeekBar.setProgress(value.getVolume());
    }
}
