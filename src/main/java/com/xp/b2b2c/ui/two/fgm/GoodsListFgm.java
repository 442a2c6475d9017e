/*
 * Shows a paged list of goods cards under a row of sort tabs, and fetches each page from one of
 * two endpoints chosen by goodsActionType: the label-filtered list or the keyword search.
 * recyclerList is shared by the adapter and refreshLoadUtil. refreshLoadUtil calls back into
 * httpListRecord with page numbers and fills the list from the parsed response. Tapping a sort tab
 * changes type, restyles the tabs through alterStyle and reloads the list. A parent screen drives
 * search mode by calling setKeyword and then reloadListData.
 */
package com.xp.b2b2c.ui.two.fgm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.GoodsBean;
import com.xp.b2b2c.bean.GoodsRoot;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品列表，按 type 排序请求接口
 */
public class GoodsListFgm extends MyTitleBarFragment {
    /**
     * These are bound by GoodsListFgm_ViewBinding. Each sort tab is a text label paired with an
     * indicator view that is visible only while that tab is selected.
     */
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.view_total)
    View viewTotal;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.view_sale)
    View viewSale;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.view_new)
    View viewNew;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.view_price)
    View viewPrice;
    /**
     * init hides this container, and nothing in this class shows it again.
     */
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in init, and also on demand in requestGoodsListSearch, because that public method
     * can be reached before init runs.
     */
    private XPGoodsUtil goodsUtil;
    private RecyclerAdapter<GoodsBean> recyclerAdapter;
    /**
     * The adapter and refreshLoadUtil both hold this list, so clearing or refilling it changes
     * what the screen renders once the adapter is notified.
     */
    private List<GoodsBean> recyclerList = new ArrayList<>();
    /**
     * Sent only by the label-list request used in ALL mode; it stays 0 unless initData restores
     * it.
     */
    private int labelId;
    /**
     * This is the currently highlighted tab pair. alterStyle reads it to un-highlight the old tab,
     * so it must be set before alterStyle is first called.
     */
    private TextView tvSelect;
    private View viewSelect;
    /**
     * Sort code sent to both endpoints: 1 for the total tab, 3 for sales, and 5 or 4 for the two
     * price orders the price tab toggles between.
     */
    private int type = 1;
    /**
     * Search term for search mode; search requests are skipped while it is null or empty.
     */
    private String keyword;

    /**
     * 首页0 商家页1 搜索全部商品页2
     */
    public static final int GOODS_ACTION_TYPE_ALL=0;
    public static final int GOODS_ACTION_TYPE_STORE=1;
    public static final int GOODS_ACTION_TYPE_SEARCH=2;

    /**
     * Keeps this value unless initData restores another one from savedInstanceState.
     */
    private int goodsActionType = GOODS_ACTION_TYPE_STORE;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View view) {
        goodsUtil = new XPGoodsUtil(getActivity());

        // Seeds the selection with the total tab so alterStyle has a previous pair to reset. The
        // call then re-highlights that same tab, which matches the starting type of 1.
        tvSelect = tvTotal;
        viewSelect = viewTotal;
        alterStyle(tvTotal, viewTotal);

        llPrice.setVisibility(View.GONE);

        // Must run after goodsUtil exists, because the paging callback installed here calls
        // request methods that use goodsUtil without a null check.
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Mode and label come from the caller's arguments, which the base fragment hands in.
        if (savedInstanceState != null) {
            labelId = savedInstanceState.getInt("labelId");
            goodsActionType = savedInstanceState.getInt("goodsActionType",GOODS_ACTION_TYPE_STORE);
        }
    }

    /**
     * 设置搜索关键字
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    private void initRecyclerView() {
        LayoutManagerTool.gridLayoutMgr(getActivity(), recyclerView, 2, 0);

        recyclerAdapter = new RecyclerAdapter<GoodsBean>(getActivity(), R.layout.item_goods_full_reduction, recyclerList) {
            // Binds one card. The image URL is the image base prefix plus the item's image path,
            // with the default logo as both placeholder and error image. The price shown depends
            // on activityType: 2 keeps the regular price and shows the rule text "满" fullMoney "减"
            // reduceMoney, both formatted by DoubleUtil; 1 shows discountPrice with the rule
            // hidden; -1 shows the regular price.
            @Override
            public void convert(ViewHolder holder, GoodsBean goodsBean, int position) {
                final ImageView imgGoods = holder.getView(R.id.img_goods);
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + NullUtil.checkNull(goodsBean.getImage()),
                        R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                holder.setText(R.id.tv_goods_name, NullUtil.checkNull(goodsBean.getName()));
                holder.setText(R.id.tv_goods_saled, "已售" + goodsBean.getSellCount() + "件");
                TextView tvRule = holder.getView(R.id.tv_rule);
                if (2 == goodsBean.getActivityType()) {
                    tvRule.setVisibility(View.VISIBLE);
                    tvRule.setText("满" + DoubleUtil.toFormatString(goodsBean.getFullMoney()) + "减"
                            + DoubleUtil.toFormatString(goodsBean.getReduceMoney()));

                    holder.setText(R.id.tv_goods_price, "¥" + DoubleUtil.toFormatString(goodsBean.getPrice()));
                } else if (1 == goodsBean.getActivityType()) {
                    tvRule.setVisibility(View.GONE);
                    holder.setText(R.id.tv_goods_price, "¥" + DoubleUtil.toFormatString(goodsBean.getDiscountPrice()));
                } else if (-1 == goodsBean.getActivityType()) {//普通商品
                    tvRule.setVisibility(View.GONE);
                    holder.setText(R.id.tv_goods_price, "¥" + DoubleUtil.toFormatString(goodsBean.getPrice()));
                }
                // The listener captures this card's goodsBean, so each card opens the detail page
                // for its own id.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoAct.actionStart(getActivity(), goodsBean.getId());
                    }
                });
            }
        };
        // Pages data into recyclerList and recyclerAdapter, calling httpListRecord with the page
        // number and size whenever it needs a page.
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        refreshLoadUtil.setRefreshAdapter(recyclerList, recyclerAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // Only ALL and SEARCH modes send a request from here.
                if(goodsActionType == GOODS_ACTION_TYPE_ALL){
                    requestGoodsList(currentPage, pageSize);
                }else if(goodsActionType == GOODS_ACTION_TYPE_SEARCH){
                    requestGoodsListSearch(currentPage, pageSize);
                }
                refreshLoadUtil.stopRefreshLoad();
            }
        });

        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Sends keyword, the current sort type and the page to the search endpoint; returns without a
     * request when keyword is null or empty.
     */
    public void requestGoodsListSearch(int currentPage, int pageSize){

        if(!TextUtils.isEmpty(keyword)) {

            if (goodsUtil == null) {
                goodsUtil = new XPGoodsUtil(getActivity());
            }

            // Only the list overload of the callback acts. It hands the raw data object to
            // refreshLoadUtil, with GoodsBean as the item type, to fill recyclerList. The
            // GoodsRoot overload is left empty.
            goodsUtil.requestGoodsSearchList(keyword, type, currentPage, pageSize, new XPGoodsUtil.RequestGoodsListCallBack() {
                @Override
                public void success(GoodsRoot goodsRoot, JSONObject dataJsonObject) {

                }

                @Override
                public void success(List<GoodsBean> goodsBeans, JSONObject dataJsonObject) {

                    refreshLoadUtil.refreshListData(dataJsonObject, GoodsBean.class);
                }
            });
        }
    }

    /**
     * Empties the list shared with the adapter and refreshLoadUtil.
     */
    public void clearGoodsSearchList(){
        recyclerList.clear();
    }

    public void reloadListData(){
        // The check covers calls made before init has built refreshLoadUtil, such as a parent
        // reloading right after switching to this fragment; such a call does nothing.
        if(refreshLoadUtil != null){
            refreshLoadUtil.reloadListData();
        }
    }

    private XPRefreshLoadUtil<GoodsBean> refreshLoadUtil;

    /**
     * 获取商品列表（按 type 排序，labelId 标签ID）
     */
    private void requestGoodsList(int currentPage, int pageSize) {
        goodsUtil.requestGoodsList(type, labelId, currentPage, pageSize, new XPGoodsUtil.RequestGoodsListCallBack() {
            @Override
            public void success(GoodsRoot goodsRoot, JSONObject dataJsonObject) {

            }

            @Override
            public void success(List<GoodsBean> goodsBeans, JSONObject dataJsonObject) {

                refreshLoadUtil.refreshListData(dataJsonObject, GoodsBean.class);
            }
        });
    }

    //排序当前选中，控制显示
    private void alterStyle(TextView tvShow, View viewShow) {
        tvSelect.setTextColor(getResources().getColor(R.color.color222222));
        viewSelect.setVisibility(View.INVISIBLE);

        tvShow.setTextColor(getResources().getColor(R.color.color6F1D1A));
        viewShow.setVisibility(View.VISIBLE);
        tvSelect = tvShow;
        viewSelect = viewShow;
    }

    @OnClick({R.id.tv_total, R.id.tv_sale, R.id.tv_new, R.id.tv_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Trace from type 1 or 3: the first tap sets 5, the next sets 4, then 5 again. Unlike
            // the other tabs it always reloads, because every tap changes the order.
            case R.id.tv_price : //价格排序，再次点击在 5 和 4 之间切换
                if(5 != type){
                    type = 5;
                }else{
                    type = 4;
                }
                refreshLoadUtil.reloadListData();
                alterStyle(tvPrice, viewPrice);
                break;
            case R.id.tv_total: //综合
                alterStyle(tvTotal, viewTotal);
                // Re-tapping the active tab only restyles it; a reload happens only when type
                // actually changes.
                if(1 != type){
                    type = 1;
                    refreshLoadUtil.reloadListData();
                }
                break;
            case R.id.tv_sale://销量
                alterStyle(tvSale, viewSale);
                if(3 != type){
                    type = 3;
                    refreshLoadUtil.reloadListData();
                }
                break;
        }
    }
}
