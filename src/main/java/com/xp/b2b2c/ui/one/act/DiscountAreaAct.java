/*
 * Shows a paged, pull-to-refresh list of discounted goods. initRecyclerView builds one adapter
 * over the list field and hands both to XPRefreshLoadUtil, which calls httpListRecord with a page
 * index and size. requestDiscountData fetches that page and passes the reply's "data" object to
 * refreshListData along with the bean class. Tapping a row opens GoodsInfoAct for that item's id,
 * and actionStart opens this screen with an empty Bundle.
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

public class DiscountAreaAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RecyclerAdapter<HomeGoodsBean> adapter;
    /**
     * Backing list for the rows; the same instance goes to the adapter and to setRefreshAdapter,
     * so both work on one list.
     */
    private List<HomeGoodsBean> list = new ArrayList<>();
    /**
     * Drives paging for this screen; httpListRecord and normal() both reach it through this field.
     */
    private XPRefreshLoadUtil<HomeGoodsBean> xpRefreshLoadUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_discount_area;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "优惠专区");
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Created first because setRefreshAdapter below needs it and the request callbacks use it
        // later.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);

        LayoutManagerTool.linearLayoutMgr(this, recyclerView);
        // 10 dp of top padding, turned into pixels for this device's density.
        LayoutManagerTool.setPaddingTop(PixelsTools.dip2Px(getActivity(), 10), recyclerView);
        adapter = new RecyclerAdapter<HomeGoodsBean>(this, R.layout.item_goods_discount,
                list) {
            @Override
            public void convert(ViewHolder holder, final HomeGoodsBean goodsBean, int position) {
                // End times drop their last three characters; "2024-05-01 12:00:00" shows as
                // "截止2024-05-01 12:00". A null end time or one of three characters or fewer
                // empties the label, so a recycled row keeps no earlier item's date.
                if (null != goodsBean.getEndTime() && goodsBean.getEndTime().length() > 3) {
                    holder.setText(R.id.tv_end_time, "截止" +
                            goodsBean.getEndTime().substring(0, goodsBean.getEndTime().length() - 3));
                } else {
                    holder.setText(R.id.tv_end_time, "");
                }
                holder.setText(R.id.tv_goods_name, goodsBean.getName());
                // The discount price is the main price, and the regular price goes in tv_price
                // beside it.
                holder.setText(R.id.tv_goods_price, "¥" + goodsBean.getDiscountPrice());
                holder.setText(R.id.tv_price, "¥" + goodsBean.getPrice());
                holder.setText(R.id.tv_goods_saled, "已售" + goodsBean.getSellCount() + "件");
                ImageView imgGoods = holder.getView(R.id.img_goods);
                // The item's image path is appended to the image base URL; default_logo serves as
                // both placeholder and error image.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + goodsBean.getImage(),
                        R.mipmap.default_logo, R.mipmap.default_logo,
                        imgGoods);
                // The listener is set again on every bind so a recycled row opens the item it now
                // shows; goodsBean is final so the listener can capture it.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoAct.actionStart(getActivity(), goodsBean.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // Registered after setAdapter; this callback is the only place a page request starts.
        xpRefreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageIndex, int pageSize) {
                requestDiscountData(pageIndex, pageSize);
                // Stops the refresh or load indicator right after the request is issued; the list
                // is updated later from normal().
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestDiscountData(int page, int limit) {
        HttpCenter.getInstance(this)
                .getMerchantHttpTool()
                .httpDiscountPage(page, limit, new LoadingErrorResultListener(this) {
                    @Override
                    public void normal(int id, JSONObject jsonObject, Object tag) {
                        // optJSONObject gives null when "data" is missing or not an object, and
                        // that null is passed on unchanged.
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
        // The screen needs no extras, so an empty Bundle is passed.
        IntentUtil.intentToActivity(context, DiscountAreaAct.class, new Bundle());
    }
}
