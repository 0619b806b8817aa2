package com.meldafen.business.view;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops clicks coming within 500 ms of the last one it passed on, so a
 * quick double tap acts once.
 */
public abstract class DelayClickListener implements View.OnClickListener {

    private static final long DELAY = 500;

    private long lastClickTime = -DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < DELAY) {
            return;
        }
        lastClickTime = now;
        onDelayClick(v);
    }

    public abstract void onDelayClick(View v);
}
