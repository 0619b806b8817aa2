// Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout):
// working pull-to-refresh and load-more around one content view, without header or footer views.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. A pull down while the content is at its top starts a refresh; a pull up
 * at its end, or (with auto load-more on) a list scrolled to its last item, starts a load-more.
 * Each runs once until finishRefresh(..) or finishLoadMore() ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollDrag = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private RecyclerView watchedList;

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && enableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Auto load-more when a list is scrolled to its end; when off, only a pull up loads more. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Over-scroll drag of the content; this stand-in never moves the content, so it is always off. */
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /** Leaves the refreshing state; nothing happens when no refresh runs. */
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here, unlike the library, which passes it to the header to
        // show success or failure before closing.
        refreshing = false;
        return this;
    }

    /** Leaves the loading state, so the next load-more can start. */
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Starts a refresh as a pull down would; false when refresh is off or something already runs. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading || refreshListener == null) {
            return false;
        }
        refreshing = true;
        // The listener runs at once, inside the touch event; the library first animates its header
        // open and calls the listener afterwards.
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a pull up would; false when load-more is off or something already runs. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            View target = scrollTarget();
            if (target instanceof RecyclerView && target != watchedList) {
                if (watchedList != null) {
                    watchedList.removeOnScrollListener(endListener);
                }
                watchedList = (RecyclerView) target;
                watchedList.addOnScrollListener(endListener);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View target = scrollTarget();
            if (dy > touchSlop && !target.canScrollVertically(-1)) {
                autoRefresh();
            } else if (dy < -touchSlop && !target.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
        // Touches always pass through unchanged, so the content never moves under a drag, whereas
        // the library takes over the drag to pull out its header or footer.
        return super.dispatchTouchEvent(ev);
    }

    /** The first visible scrolling view inside the content, else the content itself. */
    private View scrollTarget() {
        View content = getChildAt(0);
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof ScrollView || view instanceof AbsListView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
