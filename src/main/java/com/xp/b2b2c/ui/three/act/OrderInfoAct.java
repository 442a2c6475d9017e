/*
 * Shows one order's details (goods, delivery address, amounts, order number and time) and the
 * per-item and whole-order refund, return or comment actions, chosen by the order state given at
 * launch. actionStart packs state, order id and item id into a bundle; initData reads them back;
 * init builds the goods list, lets OrderInfoUtil set up the header and bottom buttons, then
 * requests the detail. The detail callback refills the shared ogList in place, fills the address
 * and price views, and stores the paid amount and merchant for later actions. EventBus messages
 * either close the screen or reload the detail after a comment is saved.
 */
package com.xp.b2b2c.ui.three.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.OrderAddressBean;
import com.xp.b2b2c.bean.OrderBean;
import com.xp.b2b2c.bean.OrderGoodsDetail;
import com.xp.b2b2c.bean.UserMerchant;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.ui.five.act.ApplicationForReturnAct;
import com.xp.b2b2c.ui.five.act.CommentGoodsAct;
import com.xp.b2b2c.ui.three.util.OrderInfoUtil;
import com.xp.b2b2c.utils.xp.XPOrderUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderInfoAct extends MyTitleBarActivity {

    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.img_order_state)
    ImageView imgOrderState;
    @BindView(R.id.no_scrollrecyclerview_goods)
    RecyclerView noScrollrecyclerviewGoods;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_need_pay_money)
    TextView tvNeedPayMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_action_left)
    TextView tvActionLeft;
    @BindView(R.id.tv_action_right)
    TextView tvActionRight;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;

    private OrderInfoUtil orderInfoUtil;                                //订单工具类

    /**
     * The adapter is built on this exact list object and it is also handed to OrderInfoUtil, so it
     * must be refilled in place, never reassigned.
     */
    private List<OrderGoodsDetail> ogList = new ArrayList<>();          //订单商品列表
    private RecyclerAdapter<OrderGoodsDetail> goodsAdapter;             //订单商品适配器

    private int orderState;                                             //订单状态(2可退款 4可退货 5可评论)
    /**
     * Is -1 when the launch bundle has no "orderId"; it is sent with every detail, refund, return
     * and comment request made from this screen.
     */
    private int orderId;

    /**
     * Set only when a detail response carries a merchant, so it is 0 (and the name null) until
     * then; both feed the contact-merchant chat.
     */
    private int userMerchantId;                                         //商家id
    private String userMerchantName;                                    //商家名

    /**
     * Both amounts are taken from the same paid total in setOtherUI and pushed into OrderInfoUtil
     * through its setters.
     */
    private double needPay;                                             //需付款金额
    private double money;                                               //付款金额

    /**
     * Stays -1 only if no launch bundle arrives; initData otherwise overwrites it, with 0 when the
     * bundle has no "ogId" key.
     */
    private int ogId = -1;                                              //订单商品id


    @Override
    protected int layoutResID() {
        return R.layout.activity_order_info;
    }

    /**
     * initialization title
     */
    @Override
    protected void initTitle() {
        setTitle(true, "订单详情");
    }

    /**
     * init data
     */
    @Override
    protected void init() {
        orderInfoUtil = new OrderInfoUtil(this);

        initGoodsRecyclerView();

        // Hands over the same ogList that the detail response later refills, along with every
        // header and bottom-bar view, so OrderInfoUtil sets their text and visibility from
        // orderState before any data has loaded.
        orderInfoUtil.initOrderState(orderState, getSessionId(), orderId, ogId, ogList, tvOrderState, imgOrderState, tvOne, llTwo, llThree, tvActionLeft, tvActionRight, tvLeft, tvCenter, tvRight);

        requestOrderDetail();
    }

    /**
     * 请求订单详情
     */
    private void requestOrderDetail() {
        orderInfoUtil.requestOrderDetail(getSessionId(), orderId, new XPOrderUtil.RequestOrderDetailCallBack() {
            @Override
            public void getOrderDetail(OrderBean orderBean) {
                // A null response changes nothing, so the screen keeps what it showed before.
                if (orderBean != null) {
                    // The goods list must be refilled before setOtherUI, because setOtherUI asks
                    // canRefundGoods about the current ogList to decide the whole-order buttons.
                    setGoodsRecyclerViewData(orderBean);                        //set goodsList data

                    setAddressUI(orderBean.getAddress());                   //set Address Ui

                    setOtherUI(orderBean);                                 //set other Ui
                }
            }
        });
    }

    /**
     * 设置 商品RecyclerView 数据
     *
     * @param orderBean
     */
    private void setGoodsRecyclerViewData(OrderBean orderBean) {
        if (null != orderBean) {
            // Clearing and refilling keeps the list instance the adapter holds, so
            // notifyDataSetChanged shows the new rows.
            ogList.clear();
            ogList.addAll(orderBean.getOgList());

            // Shows an empty store name when the order has no merchant.
            tvStore.setText(orderBean.getUserMerchant() != null ? orderBean.getUserMerchant().getName() : "");

            if (null != goodsAdapter) {
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置other Ui
     *
     * @param orderBean
     */
    private void setOtherUI(OrderBean orderBean) {
        tvFreight.setText("¥ " + orderBean.getFreight());                           //运费
        tvDiscount.setText("-¥ " + orderBean.getDiscount());                        //优惠
        tvNeedPayMoney.setText("¥ " + orderBean.getPaid());                         //需付款
        // needPay and money both get the paid total; for example a paid value of 88.5 shows "¥
        // 88.5" and sets both fields to 88.5.
        needPay = orderBean.getPaid();
        orderInfoUtil.setNeedPay(needPay);
        money = orderBean.getPaid();
        orderInfoUtil.setMoney(money);
        tvOrderNo.setText("订单编号：" + orderBean.getOrderNo());                      //订单编号
        tvOrderCreateTime.setText("订单时间：" + orderBean.getCreateTime());           //下单时间

        // State 2 offers a whole-order refund in tvOne and state 4 a whole-order return in
        // tvCenter, each only when canRefundGoods accepts the current ogList; other states leave
        // both views as initOrderState set them.
        if (2 == orderState) {
            if (orderInfoUtil.canRefundGoods(ogList)) {
                tvOne.setText("全部退款");
                tvOne.setVisibility(View.VISIBLE);
            } else {
                tvOne.setVisibility(View.GONE);
            }
        } else if (4 == orderState) {
            if (orderInfoUtil.canRefundGoods(ogList)) {
                tvCenter.setText("全部退货");
                tvCenter.setVisibility(View.VISIBLE);
            } else {
                tvCenter.setVisibility(View.GONE);
            }
        }

        UserMerchant merchant = orderBean.getUserMerchant();
        // Without a merchant the previous id and name are kept, so a reload never clears them.
        if (null != merchant) {
            userMerchantId = merchant.getUserId();
            userMerchantName = merchant.getName();
        }
    }

    /**
     * 设置地址Ui
     */
    private void setAddressUI(OrderAddressBean orderAddress) {
        if (null != orderAddress) {
            tvName.setText(NullUtil.checkNull(orderAddress.getName()));                                                                                                                                   //收货人
            tvPhone.setText("联系方式：" + NullUtil.checkNull(orderAddress.getMobile()));                                                                                                                     //联系方式
            // The four address parts are joined with no separator between them.
            tvAddress.setText(orderAddress.getSheng() + orderAddress.getShi() + orderAddress.getQu() + orderAddress.getAddress());     //详细地址
        }
    }

    /**
     * 初始化商品RecyclerView
     */
    private final void initGoodsRecyclerView() {
        LayoutManagerTool.linearLayoutMgr(getActivity(), noScrollrecyclerviewGoods, 0, false);

        // Each row shows name, formatted price and quantity, plus at most one action button whose
        // meaning depends on orderState and the item's own state.
        goodsAdapter = new RecyclerAdapter<OrderGoodsDetail>(getActivity(), R.layout.item_order_goods, ogList) {
            @Override
            public void convert(ViewHolder holder, final OrderGoodsDetail orderGoodsDetail, final int position) {
                holder.setText(R.id.tv_goods_name, NullUtil.checkNull(orderGoodsDetail.getName()));                                                           //商品名
                holder.setText(R.id.tv_goods_price, "¥" + DoubleUtil.toFormatString(orderGoodsDetail.getPrice()));                                            //商品价格
                holder.setText(R.id.tv_goods_num, "x" + orderGoodsDetail.getNum());                                                                           //商品数量

                final TextView tvRefundGoodsOne = holder.getView(R.id.tv_refund_or_cancel);                  //退款/退货 或 评论

                // A refund or return button appears only for items whose state is 0 while the
                // order is in state 2 or 4.
                if ((2 == orderState || 4 == orderState) && (0 == orderGoodsDetail.getState())) {
                    if (2 == orderState) {
                        tvRefundGoodsOne.setText("申请退款");
                    } else if (4 == orderState) {
                        tvRefundGoodsOne.setText("申请退货");
                    }
                    tvRefundGoodsOne.setVisibility(View.VISIBLE);
                    tvRefundGoodsOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // State 2 refunds quantity times paid price; state 4 subtracts the
                            // express price. Example: num 2, paidPrice 30.0, expressPrice 5.0
                            // gives 60.0 for a refund and 55.0 for a return; the item id goes as a
                            // string.
                            ApplicationForReturnAct.actionStart(getActivity(), 2 == orderState ? ApplicationForReturnAct.TYPE_REFUND : ApplicationForReturnAct.TYPE_RETURN, orderId, 2 == orderState ? orderGoodsDetail.getNum() * orderGoodsDetail.getPaidPrice() : orderGoodsDetail.getNum() * orderGoodsDetail.getPaidPrice() - orderGoodsDetail.getExpressPrice(), "" + orderGoodsDetail.getId());
                        }
                    });
                } else if (5 == orderState) {
                    // In state 5, only an item in state 0 gets the comment button; any other item
                    // state hides it, so a recycled row keeps no old button.
                    if (orderGoodsDetail.getState() == 0) {
                        tvRefundGoodsOne.setVisibility(View.VISIBLE);
                        tvRefundGoodsOne.setText("马上评论");
                        tvRefundGoodsOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommentGoodsAct.actionStart(OrderInfoAct.this, orderId, orderGoodsDetail.getId());
                            }
                        });
                    } else {
                        tvRefundGoodsOne.setVisibility(View.GONE);
                    }
                } else {
                    // Hiding the button in every other state keeps a recycled row from showing a
                    // button left over from an earlier item.
                    tvRefundGoodsOne.setVisibility(View.GONE);
                }

                final ImageView imgGoods = holder.getView(R.id.img_goods);
                // The image path from the item is appended to the image base URL; default_logo
                // shows while loading and on error.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + orderGoodsDetail.getImage(), R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                imgGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the picture opens the goods page by goodsId, not by the
                        // order-item id.
                        GoodsInfoAct.actionStart(getActivity(), orderGoodsDetail.getGoodsId());
                    }
                });
            }
        };

        noScrollrecyclerviewGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (null != bundle) {
            // Keys missing from the bundle fall back to 0 for "orderState" and "ogId" and to -1
            // for "orderId".
            orderState = bundle.getInt("orderState");
            orderId = bundle.getInt("orderId", -1);

            ogId = bundle.getInt("ogId");
        }
    }

    /**
     * Each overload writes only the keys it takes, so the started screen uses initData's defaults
     * for the rest.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderState", type);
        IntentUtil.intentToActivity(context, OrderInfoAct.class, bundle);
    }

    public static void actionStart(Context context, int type, int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderState", type);
        bundle.putInt("orderId", orderId);
        IntentUtil.intentToActivity(context, OrderInfoAct.class, bundle);
    }

    public static void actionStart(Context context, int type, int orderId, int ogId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderState", type);
        bundle.putInt("orderId", orderId);
        bundle.putInt("ogId", ogId);
        IntentUtil.intentToActivity(context, OrderInfoAct.class, bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering before super.onCreate means the subscriber is already registered while the
        // base class runs its own onCreate steps.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregistering here balances the registration in onCreate, so no event reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(MessageEvent event) {
        // The checks are independent: confirm, pay and out events close the screen, while a saved
        // comment reloads the detail so item states and buttons update.
        if (MessageEvent.SURE_ORDER__SUCCESS == event.getId()) {
            finish();
        }
        if (MessageEvent.ORDER_EVALUATE_SUCCESS == event.getId()) {
            requestOrderDetail();
        }
        if (MessageEvent.PAY_ORDER_SUCCESS == event.getId()) {
            finish();
        }
        if (MessageEvent.OUT_SUCCESS == event.getId()) {
            finish();
        }
    }

    /**
     * 联系商家
     */
    @OnClick(R.id.tv_contact)
    public void onViewClicked() {
        // Opens a private chat whose target id is the merchant user id as text; it is "0" if no
        // detail with a merchant has arrived yet, and a missing name becomes an empty title.
        RongIM.getInstance().startPrivateChat(this, "" + userMerchantId, TextUtils.isEmpty(userMerchantName) ? "" : userMerchantName);
    }
}
