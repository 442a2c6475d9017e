/*
 * The callback pair that RefreshLoadTool connects to a SmartRefreshLayout's refresh and load-more
 * gestures.
 */
package com.xp.core.common.tools.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新与上拉加载的回调
 */
public interface RefreshLoadListener {

    void onRefresh(RefreshLayout refreshlayout);

    void onLoadMore(RefreshLayout refreshlayout);
}
