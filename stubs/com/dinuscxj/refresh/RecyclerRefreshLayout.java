/*
 * Stand-in for the RecyclerRefreshLayout library (com.dinuscxj:recyclerrefreshlayout), which no
 * registry here serves: a pull-to-refresh container with the members the project calls. A downward
 * drag, begun while the content is at its top, past the refresh distance starts a refresh.
 */
package com.dinuscxj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the library, neither the content nor the refresh view follows the finger during a drag:
 * the refresh view is only shown or hidden, and a refresh starts on release.
 */
public class RecyclerRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public enum RefreshStyle {
        NORMAL, PINNED, FLOAT
    }

    private OnRefreshListener listener;
    /**
     * Passes the drag distance through unchanged, where the library's default converter damps it.
     */
    private IDragDistanceConverter converter = (scroll, refresh) -> scroll;
    private View refreshView;
    private boolean refreshing;
    private float downY = -1f;
    private final float refreshDistance;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDragDistanceConverter(IDragDistanceConverter converter) {
        this.converter = converter;
    }

    /**
     * Ignored here; in the library the style decides how the refresh view and content move.
     */
    public void setRefreshStyle(RefreshStyle style) {
    }

    /**
     * Ignored here, since this stub animates nothing.
     */
    public void setAnimateToStartDuration(int duration) {
    }

    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        view.setVisibility(refreshing ? VISIBLE : GONE);
        addView(view, params);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshView != null) {
            refreshView.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView && child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = isEnabled() && !refreshing && contentAtTop() ? event.getY() : -1f;
        }
        return downY >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() > downY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP) && downY >= 0
                && converter.convert(event.getY() - downY, refreshDistance) >= refreshDistance) {
            downY = -1f;
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
            return true;
        }
        return downY >= 0 || super.onTouchEvent(event);
    }
}
