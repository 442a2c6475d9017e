/*
 * Shows the user's refund and return items as one paged, pull-to-refresh list. XPRefreshLoadUtil
 * asks for pages, and requestOrderRefundList fetches them through XPOrderUtil. The response's
 * "data" object goes back to XPRefreshLoadUtil, which holds orderGoodsList and the adapter. Each
 * row shows a goods item with a label for its refund state. Tapping the image opens the goods
 * page, tapping the row opens the return application screen, and a REFUND_ORDER_GOODS_SUCCESS
 * event reloads the list.
 */
package com.xp.b2b2c.ui.four.fgm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyBaseFragment;
import com.xp.b2b2c.bean.OrderGoodsDetail;
import com.xp.b2b2c.bean.OrderGoodsRoot;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.ui.five.act.ApplicationForReturnAct;
import com.xp.b2b2c.utils.xp.XPOrderUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @description  退款/退货记录fragment
 */
public class RefundFgm extends MyBaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Bound to orderGoodsList, the same list that is given to refreshLoadUtil.
     */
    private RecyclerAdapter<OrderGoodsDetail> orderGoodsAdapter;
    private XPRefreshLoadUtil refreshLoadUtil;
    private List<OrderGoodsDetail> orderGoodsList = new ArrayList<>();

    private XPOrderUtil orderUtil;

    @Override
    protected View layoutView() {
        // Reuses the order list layout, which provides the recyclerview and refreshlayout ids
        // bound above.
        return inflateLayout(R.layout.fragment_common_order);
    }

    @Override
    protected void initView(View view) {
        orderUtil = new XPOrderUtil(getActivity());
        // orderUtil is created first because every page request goes through it.
        initRecyclerViewOrderData();

    }

    private void initRecyclerViewOrderData() {
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerview);

        orderGoodsAdapter = new RecyclerAdapter<OrderGoodsDetail>(getActivity(), R.layout.item_order_goods, orderGoodsList) {
            @Override
            public void convert(ViewHolder holder, final OrderGoodsDetail orderGoodsDetail, int position) {
                holder.setText(R.id.tv_goods_name, orderGoodsDetail.getName());
                holder.setText(R.id.tv_goods_price, "¥" + orderGoodsDetail.getPrice());
                // Shows price and quantity as given; for example, num 2 gives "X 2".
                holder.setText(R.id.tv_goods_num, "X " + orderGoodsDetail.getNum());

                TextView tvGoodsState = holder.getView(R.id.tv_goods_state);
                // Item states: 1 requested return, 2 requested refund, 3 approved, 4 rejected. For
                // states 3 and 4, refundType 0 means refund and any other value means return. Any
                // other state hides the label, so a recycled row drops the previous item's label.
                if (1 == orderGoodsDetail.getState()) {
                    tvGoodsState.setVisibility(View.VISIBLE);
                    tvGoodsState.setText("申请退货");
                } else if (2 == orderGoodsDetail.getState()) {
                    tvGoodsState.setVisibility(View.VISIBLE);
                    tvGoodsState.setText("申请退款");
                } else if (3 == orderGoodsDetail.getState()) {
                    tvGoodsState.setVisibility(View.VISIBLE);
                    // Example: state 3 with refundType 1 shows "同意退货".
                    if (orderGoodsDetail.getRefundType() == 0) {
                        tvGoodsState.setText("同意退款");
                    } else {
                        tvGoodsState.setText("同意退货");
                    }

                } else if (4 == orderGoodsDetail.getState()) {
                    if (orderGoodsDetail.getRefundType() == 0) {
                        tvGoodsState.setText("拒绝退款");
                    } else {
                        tvGoodsState.setText("拒绝退货");
                    }
                    tvGoodsState.setVisibility(View.VISIBLE);
                } else {
                    tvGoodsState.setVisibility(View.GONE);
                }


                ImageView imgGoods = holder.getView(R.id.img_goods);
                // Uses getGoodsImg, not the order list's getImage, appended to
                // BaseCloudApi.SERVLET_URL_IMAGE2.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + orderGoodsDetail.getGoodsImg(), R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                imgGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the goods page by the item's goods id, not by the refund record's
                        // id.
                        GoodsInfoAct.actionStart(getActivity(), orderGoodsDetail.getGoodsId());

                    }
                });
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Whatever the state, control reaches the call below.
                        if (1 == orderGoodsDetail.getState() || 2 == orderGoodsDetail.getState()
                                || 3 == orderGoodsDetail.getState()) {
                        } else if (4 == orderGoodsDetail.getState()) {
                        }
                        // Opens the return application screen in TYPE_OTHER mode for this record's
                        // id.
                        ApplicationForReturnAct.actionStart(getActivity(), ApplicationForReturnAct.TYPE_OTHER, orderGoodsDetail.getId());
                    }
                });
            }
        };
        recyclerview.setAdapter(orderGoodsAdapter);
        refreshLoadUtil = new XPRefreshLoadUtil<OrderGoodsDetail>(getActivity(), refreshlayout);
        // Each refresh or load-more calls httpListRecord with a page number and size;
        // stopRefreshLoad runs as soon as the request is sent.
        refreshLoadUtil.setRefreshAdapter(orderGoodsList, orderGoodsAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                requestOrderRefundList(currentPage, pageSize);
                refreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestOrderRefundList(final int pageNumber, final int pageSize) {
        orderUtil.requestOrderRefundList(getSessionId(), pageNumber, pageSize,
                new XPOrderUtil.RequestOrderRefundListCallBack() {
                    @Override
                    public void success(OrderGoodsRoot root, JSONObject obj) {
                        // The order list gets the data object from its callback, but this unwraps
                        // "data" from the full response; optJSONObject gives null when the key is
                        // missing.
                        refreshLoadUtil.refreshListData(obj.optJSONObject("data"), OrderGoodsDetail.class);
                    }
                });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered for the fragment's whole life, matching the unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(MessageEvent event) {
        // Only a successful refund or return request reloads the list. Other events are ignored,
        // and nothing happens before initView has created refreshLoadUtil.
        if (MessageEvent.REFUND_ORDER_GOODS_SUCCESS == event.getId() && refreshLoadUtil != null) {
            refreshLoadUtil.reloadListData();
        }
    }
}
