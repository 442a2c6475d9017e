/*
 * Drives a paged list behind a SmartRefreshLayout: pulling down asks the callback for page 1,
 * pulling up for the next page, each PAGE_SIZE rows. The caller fetches the page and hands the
 * answer to refreshListData, which replaces the list on page 1 or appends to it, notifies the
 * adapter and ends both spinners. setRefreshAdapter has to come before any pull, since both
 * listeners call the callback it sets.
 */
package com.xp.b2b2c.utils.xp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xp.core.common.tools.utils.GsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 分页列表：下拉刷新请求第 1 页，上拉加载请求下一页；页的 "list" 换掉（第 1 页）或接在列表后面
 */
public class XPRefreshLoadUtil<T> extends XPBaseUtil {

    public interface RefreshLoadCallBack {
        void httpListRecord(int currentPage, int pageSize);
    }

    private static final int PAGE_SIZE = 10;
    private final SmartRefreshLayout refreshLayout;
    private List<T> list;
    private RecyclerView.Adapter adapter;
    private RefreshLoadCallBack callBack;
    /**
     * The page last asked for; it rises before each load-more request and steps back when that
     * page comes back empty.
     */
    private int currentPage = 1;

    public XPRefreshLoadUtil(Context context, SmartRefreshLayout refreshLayout) {
        super(context);
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reloadListData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                callBack.httpListRecord(++currentPage, PAGE_SIZE);
            }
        });
    }

    /**
     * The list and its adapter, and who fetches a page; asks for the first page at once
     */
    public void setRefreshAdapter(List<T> list, RecyclerView.Adapter adapter, RefreshLoadCallBack callBack) {
        setRefreshAdapter(list, adapter, callBack, true);
    }

    /**
     * loadNow false leaves the first page until reloadListData or a pull
     */
    public void setRefreshAdapter(List<T> list, RecyclerView.Adapter adapter, RefreshLoadCallBack callBack, boolean loadNow) {
        this.list = list;
        this.adapter = adapter;
        this.callBack = callBack;
        // With loadNow true the first page is requested inside this call, so the callback runs
        // before setRefreshAdapter returns.
        if (loadNow) {
            reloadListData();
        }
    }

    public void reloadListData() {
        currentPage = 1;
        callBack.httpListRecord(currentPage, PAGE_SIZE);
    }

    /**
     * data: the answer's "data", whose "list" is the page asked for last
     */
    public void refreshListData(JSONObject data, Class<T> cls) {
        List<T> page = GsonUtil.gsonToList(data == null ? null : data.optJSONArray("list"), cls);
        // Example: on page 3 an empty answer sets currentPage back to 2, so the next pull asks for
        // page 3 again; on page 1 an empty answer just empties the list.
        if (currentPage == 1) {
            list.clear();
        } else if (page.isEmpty()) {
            currentPage--;
            showToast("没有更多了");
        }
        list.addAll(page);
        adapter.notifyDataSetChanged();
        // Called for every answer, so the spinner of whichever pull started it stops.
        stopRefreshLoad();
    }

    public void stopRefreshLoad() {
        // Both are finished so one call serves either kind of request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
