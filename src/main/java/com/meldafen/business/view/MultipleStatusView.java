package com.meldafen.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a screen's content and swaps it for a loading, error, empty or no-network view. Taps on
 * the error and no-network views go to the retry listener. The state views are made on first use.
 */
public class MultipleStatusView extends FrameLayout {

    private View loadingView;
    private View errorView;
    private View emptyView;
    private View noNetworkView;
    private View.OnClickListener retryListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = addStateView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER), false);
        }
        show(loadingView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = addStateView(createText("加载失败，点击重试"), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        }
        show(errorView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = addStateView(createText("暂无数据"), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), false);
        }
        show(emptyView);
    }

    /**
     * The first call inflates layoutRes with these params; later calls show that same view.
     */
    public void showNoNetwork(int layoutRes, ViewGroup.LayoutParams params) {
        if (noNetworkView == null) {
            noNetworkView = addStateView(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), params, true);
        }
        show(noNetworkView);
    }

    private TextView createText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private View addStateView(View view, ViewGroup.LayoutParams params, boolean retry) {
        if (retry) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onClick(v);
                    }
                }
            });
        }
        addView(view, params);
        return view;
    }

    /**
     * Shows the given state view alone, or with null every content child and no state view.
     */
    private void show(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == errorView || child == emptyView || child == noNetworkView;
            child.setVisibility(child == stateView || (stateView == null && !isState) ? VISIBLE : GONE);
        }
    }
}
