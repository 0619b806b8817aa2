/*
 * Puts one content view into a MultipleStatusView and steps it through loading, error, empty and
 * content, checking which texts show after each step. It also checks that the retry listener, a
 * DelayClickListener, drops a second click within its interval and takes one after the main looper
 * has moved 500 ms on. The empty view's click does not reach that listener.
 */
package com.meldafen.business.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meldafen.testing.AppTest;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class StatusViewRulesTest extends AppTest {

    @Test
    public void statesSwapTheContentAndRetryDropsARepeatWithinTheInterval() {
        MultipleStatusView status = new MultipleStatusView(app(), null);
        TextView content = new TextView(app());
        content.setText("内容");
        // The content becomes child 0, and the loading, error and empty views are then expected at
        // children 1, 2 and 3.
        status.addView(content);
        int[] retries = new int[1];
        status.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                retries[0]++;
            }
        });

        status.showLoading();
        assertEquals(Collections.emptyList(), texts(status));
        assertEquals(View.VISIBLE, status.getChildAt(1).getVisibility());
        status.showError();
        assertEquals(Arrays.asList("加载失败，点击重试"), texts(status));
        View error = status.getChildAt(2);
        error.performClick();
        // This click comes at the same clock time, so it is dropped and the count stays 1.
        error.performClick();
        assertEquals(1, retries[0]);
        // Moves the paused main looper clock 500 ms forward, past the listener's interval, so the
        // next click counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        error.performClick();
        assertEquals(2, retries[0]);

        status.showEmpty();
        assertEquals(Arrays.asList("暂无数据"), texts(status));
        // The empty view's click does not reach the retry listener, and the count stays 2.
        status.getChildAt(3).performClick();
        assertEquals(2, retries[0]);
        status.showContent();
        assertEquals(Arrays.asList("内容"), texts(status));
    }
}
