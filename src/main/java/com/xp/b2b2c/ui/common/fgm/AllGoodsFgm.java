/*
 * Shows one merchant's goods in a two-column, paged grid with four sort tabs. initData reads the
 * merchant id, and init highlights the first tab and hands the adapter to XPRefreshLoadUtil, which
 * asks for pages through httpListRecord. Each page request goes through XPStoresUtil using the
 * current type and isNew, so a tab click changes those two fields and then reloads the list.
 * alterStyle keeps tvSelect and viewSelect pointing at the highlighted tab so the next switch can
 * reset it.
 */
package com.xp.b2b2c.ui.common.fgm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.GoodsBean;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.b2b2c.utils.xp.XPStoresUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AllGoodsFgm extends MyTitleBarFragment {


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
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.img_bottom)
    ImageView imgBottom;
    @BindView(R.id.view_price)
    View viewPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private List<GoodsBean> recyclerList = new ArrayList<>();
    private RecyclerAdapter<GoodsBean> recyclerAdapter;

    /**
     * Currently highlighted tab label and its indicator. They must be set before alterStyle first
     * runs, since it restyles them before switching.
     */
    private TextView tvSelect;
    private View viewSelect;
    private XPRefreshLoadUtil<GoodsBean> refreshLoadUtil;
    private XPStoresUtil storesUtil;

    /**
     * Merchant whose goods are listed; it stays 0 when no bundle is supplied.
     */
    private int mUserId;
    /**
     * Sort code sent with each request: 1 for the total and new tabs, 3 for sales, and 5 or 4 for
     * the price tab. isNew is 1 only for the new tab and -1 otherwise.
     */
    private int type = 1;
    private int isNew = -1;
    @Override
    protected int layoutResID() {
        return R.layout.fragment_all_goods;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View view) {
        storesUtil = new XPStoresUtil(getActivity());
        // Seeds the previous selection with the total tab so the alterStyle call below has
        // something to reset; it ends up re-highlighting the same tab.
        tvSelect = tvTotal;
        viewSelect = viewTotal;
        alterStyle(tvTotal, viewTotal);
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null){
            mUserId = bundle.getInt("mUserId");
        }
    }

    private void initRecyclerView() {
        LayoutManagerTool.gridLayoutMgr(getActivity(), recyclerView, 2, 0);
        recyclerAdapter = new RecyclerAdapter<GoodsBean>(getActivity(), R.layout.item_goods_full_reduction, recyclerList) {
            @Override
            public void convert(ViewHolder holder, GoodsBean goodsBean, int position) {
                ImageView imgGoods = holder.getView(R.id.img_goods);
                // The relative image path is appended to the image base URL, and default_logo
                // serves as both the placeholder and the error image.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + NullUtil.checkNull(goodsBean.getImage()),
                        R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                holder.setText(R.id.tv_goods_name, NullUtil.checkNull(goodsBean.getName()));
                holder.setText(R.id.tv_goods_saled, "已售" + goodsBean.getSellCount() +"件");
                TextView tvRule = holder.getView(R.id.tv_rule);
                // activityType picks what is shown. With 2 the full-reduction rule appears with
                // the full and reduce amounts, plus the regular price. With 1 the rule is hidden
                // and the discount price is shown, and with -1 the rule is hidden and the regular
                // price is shown. Any other value changes neither the rule label nor the price
                // text.
                if (2 == goodsBean.getActivityType()){
                    tvRule.setVisibility(View.VISIBLE);
                    tvRule.setText("满" + DoubleUtil.toFormatString(goodsBean.getFullMoney())
                            + "减" + DoubleUtil.toFormatString(goodsBean.getReduceMoney()));
                    holder.setText(R.id.tv_goods_price, "¥" + DoubleUtil.toFormatString(goodsBean.getPrice()));
                }else if (1  == goodsBean.getActivityType()){
                    tvRule.setVisibility(View.GONE);
                    holder.setText(R.id.tv_goods_price, "¥" + DoubleUtil.toFormatString(goodsBean.getDiscountPrice()));
                }else if (-1  == goodsBean.getActivityType()){
                    tvRule.setVisibility(View.GONE);
                    holder.setText(R.id.tv_goods_price, "¥" + DoubleUtil.toFormatString(goodsBean.getPrice()));
                }
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoAct.actionStart(getActivity(), goodsBean.getId());
                    }
                });
            }
        };
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        // XPRefreshLoadUtil calls httpListRecord with the page number and size to load.
        // stopRefreshLoad is called as soon as the request is issued, not from its callback.
        refreshLoadUtil.setRefreshAdapter(recyclerList, recyclerAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                requestMerchantGoodsList(currentPage, pageSize);
                refreshLoadUtil.stopRefreshLoad();
            }
        });
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void requestMerchantGoodsList(int pageNumber, int pageSize) {
        storesUtil.requestMerchantGoodsList(mUserId, type,isNew, "",pageNumber, pageSize,
                new XPStoresUtil.RequestMerchantGoodsListCallback() {
            @Override
            public void success(List<GoodsBean> goodsBeans, JSONObject dataJsonObject) {
                refreshLoadUtil.refreshListData(dataJsonObject, GoodsBean.class);
            }
        });
    }

    @OnClick({R.id.tv_total, R.id.tv_sale, R.id.tv_new, R.id.ll_price})
    public void onViewClicked(View view) {
        // Every branch restyles the chosen tab, sets type and isNew, then reloads the list with
        // those values.
        switch (view.getId()) {
            case R.id.tv_total:
                alterStyle(tvTotal, viewTotal);
                type = 1;
                isNew = -1;
                refreshLoadUtil.reloadListData();
                break;
            case R.id.tv_sale:
                alterStyle(tvSale, viewSale);
                type = 3;
                isNew = -1;
                refreshLoadUtil.reloadListData();
                break;
            case R.id.tv_new:
                alterStyle(tvNew, viewNew);
                type = 1;
                isNew = 1;
                refreshLoadUtil.reloadListData();
                break;
            case R.id.ll_price:
                alterStyle(tvPrice, viewPrice);
                // The first price tap, coming from any other tab, selects 5, and further taps
                // alternate between 4 and 5 (for example 1 → 5 → 4 → 5). The top and bottom images
                // are swapped to match each state.
                if (5 != type){
                    type = 5;
                    imgTop.setImageResource(R.drawable.b_25);
                    imgBottom.setImageResource(R.drawable.b_26);
                }else{
                    type = 4;
                    imgTop.setImageResource(R.drawable.b_53);
                    imgBottom.setImageResource(R.drawable.b_52);
                }
                isNew = -1;
                refreshLoadUtil.reloadListData();
                break;
        }
    }

    /**
     * Resets the previous tab to color222222 with its indicator hidden; INVISIBLE keeps the
     * indicator's space, so the layout does not shift. It then highlights the new tab in
     * color6F1D1A with its indicator shown and records it as the current selection.
     */
    private void alterStyle(final TextView tvShow, final View viewShow) {
        tvSelect.setTextColor(getResources().getColor(R.color.color222222));
        viewSelect.setVisibility(View.INVISIBLE);
        tvShow.setTextColor(getResources().getColor(R.color.color6F1D1A));
        viewShow.setVisibility(View.VISIBLE);
        tvSelect = tvShow;
        viewSelect = viewShow;
    }
}
