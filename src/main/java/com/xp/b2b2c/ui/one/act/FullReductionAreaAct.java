/*
 * Shows a paged, pull-to-refresh grid of full-reduction goods in two columns. initRecyclerView
 * builds one adapter over the list field and hands both to XPRefreshLoadUtil, which calls
 * httpListRecord with a page index and size. requestFullReductionData fetches that page and gives
 * the reply's "data" object to refreshListData. Each cell shows the item's price, sales and its
 * spend-and-save rule, and tapping a cell opens GoodsInfoAct for that id.
 */
package com.xp.b2b2c.ui.one.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FullReductionAreaAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RecyclerAdapter<HomeGoodsBean> adapter;
    /**
     * Backing list for the cells; the adapter and setRefreshAdapter receive this same instance.
     */
    private List<HomeGoodsBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<HomeGoodsBean> xpRefreshLoadUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_full_reduction_area;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "满减专区");
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Created first because setRefreshAdapter needs it and the request callbacks use it later.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);

        // Two columns per row.
        LayoutManagerTool.gridLayoutMgr(this, recyclerView, 2, 0, true);
        // The padding values are converted from dp to pixels for this device's density before they
        // are applied.
        LayoutManagerTool.setPadding(0,
                PixelsTools.dip2Px(getActivity(), 10),
                PixelsTools.dip2Px(getActivity(), 13),
                PixelsTools.dip2Px(getActivity(), 10), recyclerView);

        adapter = new RecyclerAdapter<HomeGoodsBean>(this, R.layout.item_goods_full_reduction,
                list) {
            @Override
            public void convert(ViewHolder holder, final HomeGoodsBean goodsBean, int position) {
                ImageView imgGoods = holder.getView(R.id.img_goods);
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + goodsBean.getImage(),
                        R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                // The listener is set on every bind so a recycled cell opens the item it now
                // shows.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoAct.actionStart(getActivity(), goodsBean.getId());
                    }
                });
                holder.setText(R.id.tv_goods_name, goodsBean.getName());
                // Unlike the discount list, only the regular price is shown here.
                holder.setText(R.id.tv_goods_price, "¥" + goodsBean.getPrice());
                holder.setText(R.id.tv_goods_saled, "已售" + goodsBean.getSellCount() + "件");
                TextView tvRule = holder.getView(R.id.tv_rule);
                // Visibility is set on every bind, so the rule label is shown in every cell
                // whatever state the view was in before.
                tvRule.setVisibility(View.VISIBLE);
                // The rule reads 满<full amount>减<reduced amount>, with both amounts formatted by
                // DoubleUtil.toFormatString.
                tvRule.setText("满" + DoubleUtil.toFormatString(goodsBean.getFullMoney()) +
                        "减" + DoubleUtil.toFormatString(goodsBean.getReduceMoney()));
            }
        };
        recyclerView.setAdapter(adapter);

        // This callback is the only place a page request starts; it is registered after the
        // adapter is attached.
        xpRefreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageIndex, int pageSize) {
                requestFullReductionData(pageIndex, pageSize);
                // Stops the refresh or load indicator as soon as the request is issued; the grid
                // is updated later in normal().
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestFullReductionData(int pageIndex, int pageSize) {
        HttpCenter.getInstance(this)
                .getMerchantHttpTool()
                .httpFullcutPage(pageIndex, pageSize, new LoadingErrorResultListener(this) {
                    @Override
                    public void normal(int id, JSONObject jsonObject, Object tag) {
                        // optJSONObject gives null when "data" is missing or not an object, and
                        // that null is handed on.
                        JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                        xpRefreshLoadUtil.refreshListData(dataJsonObject, HomeGoodsBean.class);
                    }
                });
    }

    /**
     * 跳转
     *
     * @param context
     */
    public static void actionStart(Context context) {
        // No extras are needed, so an empty Bundle is passed.
        IntentUtil.intentToActivity(context, FullReductionAreaAct.class, new Bundle());
    }
}
