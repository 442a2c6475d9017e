package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a small
 * working pull-to-refresh / load-more container. A drag down while its content is at the top
 * refreshes; a drag up while the content is at the bottom loads more. A refresh or load runs
 * until finishRefresh / finishLoadmore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true, enableLoadmore = true, refreshing, loading;
    private float downY;
    private final int slop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    /**
     * Nothing is drawn and the content never moves with the drag, unlike the library, which pulls
     * the content and shows a header or footer while it refreshes or loads.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(ev.getY() - downY) > slop && pull(ev.getY() - downY, false);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getY() - downY) > slop) {
            pull(ev.getY() - downY, true);
        }
        return true;
    }

    /**
     * Whether a drag of dy may start a refresh (down) or a load (up); with start, starts it.
     */
    private boolean pull(float dy, boolean start) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > 0 && enableRefresh && !refreshing && (content == null || !content.canScrollVertically(-1))) {
            if (start && refreshListener != null) {
                refreshing = true;
                refreshListener.onRefresh(this);
            }
            return true;
        }
        if (dy < 0 && enableLoadmore && !loading && (content == null || !content.canScrollVertically(1))) {
            if (start && loadmoreListener != null) {
                loading = true;
                loadmoreListener.onLoadmore(this);
            }
            return true;
        }
        return false;
    }
}
