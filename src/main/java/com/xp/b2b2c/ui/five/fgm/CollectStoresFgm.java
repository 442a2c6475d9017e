/*
 * Shows the signed-in user's collected stores as a paged, pull-to-refresh list. It follows the
 * same flow as the goods list: init creates the stores helper, then initRefresh builds the refresh
 * helper, the linear RecyclerView and an adapter over the shared listData. On each page request,
 * the merchant collect list is fetched with the session id, and the raw data object is handed to
 * the refresh helper to fill the list. Tapping a row opens the store detail screen with that
 * store's user id and name.
 */
package com.xp.b2b2c.ui.five.fgm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.StoresBean;
import com.xp.b2b2c.ui.common.act.StoresInfoAct;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.b2b2c.utils.xp.XPStoresUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功    能：收藏店铺
 */
public class CollectStoresFgm extends MyTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RecyclerAdapter<StoresBean> adapter;
    /**
     * Shared by reference between the adapter and the refresh helper, so rows added by the refresh
     * helper are the ones displayed.
     */
    private List<StoresBean> listData = new ArrayList<>();

    private XPRefreshLoadUtil  xpRefreshLoadUtil;

    private XPStoresUtil xpStoresUtil;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_collect_stores;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View view) {
        // xpStoresUtil must be created before initRefresh, since the page callback registered
        // there calls requestMerchantCollectList, which uses it.
        xpStoresUtil=new XPStoresUtil(getActivity());
        initRefresh();
    }

    private void initRefresh() {
        xpRefreshLoadUtil=new XPRefreshLoadUtil<StoresBean>(getActivity(),refreshLayout);
        LayoutManagerTool.linearLayoutMgr(getActivity(),recyclerView);
        adapter = new RecyclerAdapter<StoresBean>(getActivity(), R.layout.item_collect_stores, listData) {
            @Override
            public void convert(final ViewHolder holder, final StoresBean storesBean, final int position) {

                // The store's background image, not a logo, goes into the row image view, with the
                // default logo as both placeholder and error image.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + storesBean.getBgImage(), R.mipmap.default_logo, R.mipmap.default_logo, holder.getView(R.id.img_goods));
                holder.setText(R.id.tv_store_name, NullUtil.checkNull(storesBean.getName()));
                // Details are shown as plain text: tags are stripped, then tabs, carriage returns,
                // newlines and &nbsp; are removed. NullUtil.checkNull runs first so replaceAll has
                // a string to work on.
                holder.setText(R.id.tv_store_remark, NullUtil.checkNull(storesBean.getDetails()).replaceAll("</?[^>]+>","").replaceAll("<a>\\s*|\t|\r|\n|</a>","").replaceAll("&nbsp;",""));

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The store's user id from getmUserId and its name are both passed, so the
                        // detail screen gets a title along with the id.
                        StoresInfoAct.actionStart(getActivity(),storesBean.getmUserId(),storesBean.getName());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        xpRefreshLoadUtil.setRefreshAdapter(listData,adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // Page number and size come from the refresh helper for each refresh or load-more.
                requestMerchantCollectList(currentPage, pageSize);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestMerchantCollectList(int currentPage, final int pageSize) {
        xpStoresUtil.requestMerchantCollectList(getSessionId(), currentPage, pageSize, new XPStoresUtil.RequestMerchantListCallback() {
            @Override
            public void getStoreList(List<StoresBean> storesBeans, JSONObject dataJsonObject) {
                // The list is filled from dataJsonObject, with StoresBean.class as the item type,
                // rather than from the storesBeans argument.
                xpRefreshLoadUtil.refreshListData(dataJsonObject,StoresBean.class);
            }
        });
    }

}
