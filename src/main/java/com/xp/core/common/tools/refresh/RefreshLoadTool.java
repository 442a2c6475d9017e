/*
 * Connects a SmartRefreshLayout's two separate listeners to one RefreshLoadListener, and ends both
 * indicators with a single call.
 */
package com.xp.core.common.tools.refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 把 SmartRefreshLayout 的刷新、加载交给一个 RefreshLoadListener
 */
public class RefreshLoadTool {

    public static void initRefreshLoad(SmartRefreshLayout refreshLayout, final RefreshLoadListener listener) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listener.onRefresh(refreshlayout);
            }
        });
        // The library's onLoadmore is passed on as the listener's onLoadMore.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                listener.onLoadMore(refreshlayout);
            }
        });
    }

    /**
     * Ends both animations, whichever one is running, so a caller can call this after any load
     * without tracking which gesture started it.
     */
    public static void finish(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
