/*
 * Shows one tab of the signed-in user's orders as a paged, pull-to-refresh list. The tab index
 * comes from the constructor or the "type" argument and is turned into a server order state before
 * each page request. XPRefreshLoadUtil drives paging and receives each response, sharing
 * orderBeanList with the outer adapter. Each order row shows the store name, goods totals, state
 * text and up to two action buttons chosen by the order's state, plus a horizontal nested list of
 * its goods. Button taps go to XPOrderUtil and other taps open the order details, while EventBus
 * order events, or an empty list when the tab becomes visible, trigger a reload.
 */
package com.xp.b2b2c.ui.four.fgm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyBaseFragment;
import com.xp.b2b2c.bean.OrderBean;
import com.xp.b2b2c.bean.OrderGoodsDetail;
import com.xp.b2b2c.bean.OrderRoot;
import com.xp.b2b2c.bean.UserMerchant;
import com.xp.b2b2c.ui.three.act.OrderInfoAct;
import com.xp.b2b2c.utils.xp.XPGetFreightUtil;
import com.xp.b2b2c.utils.xp.XPOrderUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;
import com.xp.core.common.widget.listview.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @description  公用的 订单fragment
 */
@SuppressLint("ValidFragment")
public class CommonOrderFgm extends MyBaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Outer adapter over orderBeanList; it calls convert for each order row.
     */
    private RecyclerAdapter<OrderBean> orderBeanAdapter;
    /**
     * Rebuilt on every order-row bind for that row's goods, so it only ever holds the adapter of
     * the most recently bound row.
     */
    private RecyclerAdapter<OrderGoodsDetail> orderGoodsDetailAdapter;
    /**
     * The same list instance is passed to the adapter and to refreshLoadUtil, so both see the rows
     * that page requests load.
     */
    private List<OrderBean> orderBeanList = new ArrayList<>();

    /**
     * Created in initRecyclerViewOrderData and null until initView has run, hence the null checks
     * in setUserVisibleHint and onRefreshData.
     */
    private XPRefreshLoadUtil refreshLoadUtil;
    private XPOrderUtil orderUtil;
    private XPGetFreightUtil getFreightUtil;

    //    0:全部
//    1:待付款
//    2:待发货
//    3:待收货
//    4:待评价
    public static final int TYPE_ALL_ORDER = 0;
    /**
     * These are tab indices as used in getStateValue, not server states; for example,
     * TYPE_PENDING_COMMENT (4) requests state 5.
     */
    public static final int TYPE_OBLIGATIONS = 1;
    public static final int TYPE_PENDING_DELIVERY = 2;
    public static final int TYPE_GOODS_TO_BE_RECEIVED = 3;
    public static final int TYPE_PENDING_COMMENT = 4;

    /**
     * Tab index from the argument "type" (MyOrderAct); getStateValue maps it to the server-side
     * order state before each request.
     */
    private int type;
    /**
     * Server order state sent with each request, set from type by getStateValue; the all-orders
     * tab sends -1.
     */
    private int state;

    public CommonOrderFgm() {
    }

    /**
     * Lets the caller set the tab directly. A recreated fragment goes through the no-arg
     * constructor and gets its tab only from the "type" argument, or 0 (all orders) without one.
     */
    @SuppressLint("ValidFragment")
    public CommonOrderFgm(int type) {
        this.type = type;
    }

    @Override
    protected View layoutView() {
        return inflateLayout(R.layout.fragment_common_order);
    }

    @Override
    protected void initData(Bundle extras) {
        // A "type" argument overrides the constructor value; when the argument is missing, the
        // constructor value is kept as the default.
        if (extras != null) type = extras.getInt("type", type);
    }

    @Override
    protected void initView(View view) {
        orderUtil = new XPOrderUtil(getActivity());
        getFreightUtil = new XPGetFreightUtil(getActivity());
        // orderUtil must exist before the list setup, because page requests made through
        // refreshLoadUtil call it.
        initRecyclerViewOrderData();
    }

    /**
     * @description 请求订单列表
     **/
    private void requestOrderDataList(final int currentPage, final int pageSize) {

        // Recomputed on every request so that state follows the current type.
        getStateValue();

        // The callback passes the response's data object and OrderBean.class to refreshLoadUtil;
        // parsing and adding the rows is left to that class.
        orderUtil.requestOrderList(getSessionId(), state, currentPage, pageSize, new XPOrderUtil.RequestOrderListCallBack() {
            @Override
            public void success(OrderRoot root, JSONObject dataJsonObject) {
                refreshLoadUtil.refreshListData(dataJsonObject, OrderBean.class);
            }
        });
    }

//    0:全部
//    1:待付款
//    2:待发货
//    3:待收货
//    4:待评价

    private void getStateValue() {

        // Example: type 2 (pending delivery) sends state 2 and type 3 sends 4. A type outside 0..4
        // matches no case and leaves state as it was, which is 0 at first.
        switch (type) {
            case TYPE_ALL_ORDER:
                this.state = -1;
                break;
            case TYPE_OBLIGATIONS:
                this.state = 0;
                break;
            case TYPE_PENDING_DELIVERY:
                this.state = 2;
                break;
            case TYPE_GOODS_TO_BE_RECEIVED:
                this.state = 4;
                break;
            case TYPE_PENDING_COMMENT:
                this.state = 5;
                break;
        }

    }

    private void initRecyclerViewOrderData() {
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerview);
        // Each bind first fills the row through setOrderRecyclerView and only then sets the root
        // listener, so this listener replaces the empty one that setOrderAction installs.
        orderBeanAdapter = new RecyclerAdapter<OrderBean>(getActivity(), R.layout.item_order, orderBeanList) {
            @Override
            public void convert(ViewHolder holder, final OrderBean orderBean, final int position) {

                setOrderRecyclerView(holder, orderBean, position);
                //设置订单整个子项的监听事件
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the state and id from the bound order, so the details screen opens
                        // for the order shown in this row.
                        OrderInfoAct.actionStart(getActivity(), orderBean.getState(), orderBean.getId());
                    }
                });
            }
        };
        recyclerview.setAdapter(orderBeanAdapter);

        // Paging: refreshLoadUtil calls httpListRecord with a page number and size for each
        // refresh or load-more.
        refreshLoadUtil = new XPRefreshLoadUtil<OrderBean>(getActivity(), refreshlayout);
        refreshLoadUtil.setRefreshAdapter(orderBeanList, orderBeanAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                requestOrderDataList(currentPage, pageSize);
                // Runs right after the request is started, not when its response arrives.
                refreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void setOrderRecyclerView(ViewHolder holder, OrderBean orderBean, int position) {

        UserMerchant userMerchant = orderBean.getUserMerchant();
        // A missing merchant passes "" into NullUtil.checkNull.
        holder.setText(R.id.tv_store_name, NullUtil.checkNull(userMerchant == null ? "" : userMerchant.getName()));

        int orderGoodsCount = 0;
        // A null goods list counts as zero lines, so the loop below adds nothing.
        if (orderBean.getOgList() != null) {
            orderGoodsCount = orderBean.getOgList().size();
        }

        // Every order sets the totals, one with no goods list "共0件商品", so a recycled row keeps
        // no text of the order it showed before.
        int goodsCount = 0;
        for (int i = 0; i < orderGoodsCount; i++) {
            // Totals item quantities, not lines: goods with num 2 and 3 give "共5件商品 合计：".
            goodsCount += orderBean.getOgList().get(i).getNum();
        }
        holder.setText(R.id.tv_goods_count, "共" + goodsCount + "件商品 " + "合计：");
        // The paid amount and freight come straight from the order; neither is recomputed from the
        // goods.
        holder.setText(R.id.tv_goods_count_money, "¥ " + DoubleUtil.toFormatString(orderBean.getPaid()));
        holder.setText(R.id.tv_freight, "（含运费¥" + DoubleUtil.toFormatString(orderBean.getFreight()) + "）");

        // Binds the state text and buttons before the nested goods list.
        setOrderAction(holder, orderBean, position);

        NoScrollRecyclerView recyclerviewGoods = holder.getView(R.id.no_scrollrecyclerview);
        // The goods of one order scroll horizontally inside the row.
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerviewGoods, RecyclerView.HORIZONTAL, false);
        // Must run before setAdapter below, because it replaces orderGoodsDetailAdapter with one
        // built for this order.
        initRecyclerviewGoodsDatas(position, orderBean);

        recyclerviewGoods.setAdapter(orderGoodsDetailAdapter);
    }

    /**
     * @description 订单的操作
     */
    private void setOrderAction(ViewHolder holder, final OrderBean orderBean, final int position) {

        // 列表中底部,按钮的监听器
        OrderItemChildViewClickListener clickListener = new OrderItemChildViewClickListener(position);
        // One listener per bind serves both buttons and tells them apart by view id, with the row
        // position captured now.
        holder.setOnClickListener(R.id.tv_action_left, clickListener);
        holder.setOnClickListener(R.id.tv_action_right, clickListener);
        // This empty listener is replaced when convert sets the root listener after this method
        // returns.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // States 0, 4, 5 and 6 show the action bar; 2, 7, 8, 9 and 10 hide it. Example: state 4
        // shows "物流详情" on the left and "确认收货" on the right, and OrderItemChildViewClickListener
        // sends those taps to actionBottomLeft and actionBottomRightOrCenter. Other values match
        // no case and change nothing here.
        switch (orderBean.getState()) {

            case 0://等待支付
                holder.setText(R.id.tv_order_state, "等待付款");
                holder.setText(R.id.tv_action_left, "取消订单");
                holder.setText(R.id.tv_action_right, "去付款");
                holder.getView(R.id.tv_action_left).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_action_right).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_action).setVisibility(View.VISIBLE);
                break;
            case 2://等待卖家发货
                holder.setText(R.id.tv_order_state, "等待发货");
                holder.getView(R.id.ll_action).setVisibility(View.GONE);

                break;
            case 4://等待买家收货
                holder.setText(R.id.tv_order_state, "等待收货");
                holder.setText(R.id.tv_action_left, "物流详情");
                holder.setText(R.id.tv_action_right, "确认收货");
                holder.getView(R.id.tv_action_left).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_action_right).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_action).setVisibility(View.VISIBLE);


                break;
            case 5://买家确认收货（待评价）
                holder.setText(R.id.tv_order_state, "交易完成");
                holder.setText(R.id.tv_action_left, "物流详情");
                holder.setText(R.id.tv_action_right, "马上评论");
                holder.getView(R.id.tv_action_left).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_action_right).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_action).setVisibility(View.VISIBLE);
                break;
            case 6://已评价（交易成功）
                holder.setText(R.id.tv_order_state, "交易完成");
                holder.setText(R.id.tv_action_right, "物流详情");
                // Only the right button is shown, carrying the logistics text, so in this state a
                // tap goes to actionBottomRightOrCenter.
                holder.getView(R.id.tv_action_left).setVisibility(View.GONE);
                holder.getView(R.id.tv_action_right).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_action).setVisibility(View.VISIBLE);
                break;
            case 7://交易关闭
                holder.setText(R.id.tv_order_state, "交易关闭");
                holder.getView(R.id.ll_action).setVisibility(View.GONE);
                break;
            case 8:
                holder.setText(R.id.tv_order_state, "申请退款");
                holder.getView(R.id.ll_action).setVisibility(View.GONE);
                break;
            case 9:
                holder.setText(R.id.tv_order_state, "申请退货");
                holder.getView(R.id.ll_action).setVisibility(View.GONE);
                break;
            case 10:
                holder.setText(R.id.tv_order_state, "交易关闭");
                holder.getView(R.id.ll_action).setVisibility(View.GONE);
                break;
        }


    }

    /**
     * @param orderBeanPosition:当前对应的orderBeanPosition
     * @param orderBean:当前OrderBean
     * @description 数据适配器
     */
    private void initRecyclerviewGoodsDatas(int orderBeanPosition, final OrderBean orderBean) {
        // Reads the goods list from orderBeanList by position rather than from orderBean; the
        // outer adapter was built over that same list.
        orderGoodsDetailAdapter = new RecyclerAdapter<OrderGoodsDetail>(getActivity(), R.layout.item_order_goods, orderBeanList.get(orderBeanPosition).getOgList()) {
            @Override
            public void convert(ViewHolder holder, final OrderGoodsDetail orderGoodsDetail, int position) {

                holder.setText(R.id.tv_goods_name, orderGoodsDetail.getName());
                holder.setText(R.id.tv_goods_price, "¥" + orderGoodsDetail.getPrice());
                holder.setText(R.id.tv_goods_num, "X " + orderGoodsDetail.getNum());

                ImageView imgGoods = holder.getView(R.id.img_goods);
                // The item's image path is appended to BaseCloudApi.SERVLET_URL_IMAGE2, and
                // default_logo is passed for both fallback images.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + orderGoodsDetail.getImage(), R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                imgGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the image or the goods row opens the parent order's details, not
                        // a goods page.
                        OrderInfoAct.actionStart(getActivity(), orderBean.getState(), orderBean.getId());
                    }
                });
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderInfoAct.actionStart(getActivity(), orderBean.getState(), orderBean.getId());
                    }
                });

            }
        };

    }


    /**
     * @description 订单-recycler-item 点击事件
     **/
    class OrderItemChildViewClickListener implements View.OnClickListener {
        /**
         * Fixed at bind time. The order is looked up in orderBeanList only on click, so the click
         * acts on whatever order is at that index then.
         */
        int position;

        public OrderItemChildViewClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_action_left://取消订单  //查看物流
                    // The left button reads "取消订单" or "物流详情" depending on the state. This method
                    // does not choose the action; it only hands the order to XPOrderUtil.
                    orderUtil.actionBottomLeft(orderBeanList.get(position));
                    break;
                case R.id.tv_action_right://去付款   //确认收货 //查看物流    //立即点评
                    orderUtil.actionBottomRightOrCenter(orderBeanList.get(position));
                    break;

            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads when the tab becomes visible with no rows, so switching to an empty tab fetches
        // it; a tab that already has rows is not reloaded.
        if (isVisibleToUser) {

            if (orderBeanList == null) {
                orderBeanList = new ArrayList<>();
                // refreshLoadUtil is null if this runs before initView, and then nothing loads
                // here.
                if (refreshLoadUtil != null) {
                    refreshLoadUtil.reloadListData();
                }
            } else if (orderBeanList.size() == 0) {
                if (refreshLoadUtil != null) {
                    refreshLoadUtil.reloadListData();
                }
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered from creation to destruction, so hidden tabs also reload on order events.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus 接收刷新数据的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(MessageEvent event) {
        // Any of these six order outcomes reloads the list; other event ids are ignored.
        if (MessageEvent.CANCEL_ORDER_SUCCESS == event.getId() || MessageEvent.PAY_ORDER_SUCCESS == event.getId()
                || MessageEvent.REFUND_ORDER_GOODS_SUCCESS == event.getId() || MessageEvent.SURE_ORDER__SUCCESS == event.getId()
                || MessageEvent.ORDER_EVALUATE_SUCCESS == event.getId() || MessageEvent.OUT_SUCCESS == event.getId()) {
            if (refreshLoadUtil != null) {
                refreshLoadUtil.reloadListData();
            }
        }

    }


}
