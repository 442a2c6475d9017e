/*
 * Shows hot-selling goods in a paged pull-to-refresh list, and opens a product's detail screen
 * when its row is tapped. initRecyclerView builds the adapter over the shared list and hands both
 * to XPRefreshLoadUtil. That util calls back with a page number and size whenever a page is
 * needed. requestHotSaleData then fetches that page and passes the response's "data" object back
 * to the util, which updates the list the adapter draws.
 */
package com.xp.b2b2c.ui.one.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.http.HttpCenter;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.HomeGoodsBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 热卖专区
 */

public class HotSaleAreaAct extends MyTitleBarActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private XPRefreshLoadUtil<HomeGoodsBean> xpRefreshLoadUtil;
    /**
     * The same list instance goes to the adapter and to xpRefreshLoadUtil, so the rows shown are
     * whatever the util writes into it.
     */
    private List<HomeGoodsBean> list = new ArrayList<>();
    private RecyclerAdapter<HomeGoodsBean> adapter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_hot_sale_area;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "热卖专区");
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Created before the adapter setup because the refresh callback below refers to this
        // field.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        LayoutManagerTool.linearLayoutMgr(this, recyclerView);
        // 18 dp is converted to pixels for the current density, so on a density-3 screen the list
        // gets 54 px of top padding.
        LayoutManagerTool.setPaddingTop(PixelsTools.dip2Px(getActivity(), 18), recyclerView);
        adapter = new RecyclerAdapter<HomeGoodsBean>(this, R.layout.item_goods_hot_sale, list) {
            @Override
            public void convert(ViewHolder holder, final HomeGoodsBean goodsBean, int position) {
                holder.setText(R.id.tv_goods_name, goodsBean.getName());
                // Builds the sold-count label, so a sell count of 12 reads "已售12件".
                holder.setText(R.id.tv_goods_saled, "已售" + goodsBean.getSellCount() + "件");
                holder.setText(R.id.tv_goods_price, "¥" + goodsBean.getPrice());
                ImageView imgGoods = holder.getView(R.id.img_goods);
                // The bean holds only a relative image path, which is appended to the image base
                // URL; default_logo serves as both the placeholder and the error image.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + goodsBean.getImage()
                        , R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoAct.actionStart(getActivity(), goodsBean.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The callback runs for both refresh and load-more, with the page number and size chosen
        // by the util.
        xpRefreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                requestHotSaleData(currentPage, pageSize);
                // The refresh/load indicator is stopped here, in the same call that issues the
                // page request, not in the response listener.
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestHotSaleData(int currentPage, int pageSize) {
        HttpCenter.getInstance(this)
                .getMerchantHttpTool()
                .httpHotsellingPage(currentPage, pageSize, new LoadingErrorResultListener(this) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        // optJSONObject yields null when "data" is missing or not an object, and
                        // that value is passed on unchanged.
                        JSONObject dataJsonObject = obj.optJSONObject("data");
                        xpRefreshLoadUtil.refreshListData(dataJsonObject, HomeGoodsBean.class);
                    }
                });
    }

    /**
     * Needs no extras, so the bundle stays empty.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, HotSaleAreaAct.class, bundle);
    }
}
