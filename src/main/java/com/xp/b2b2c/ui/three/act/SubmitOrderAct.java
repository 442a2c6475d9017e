/*
 * Runs the order confirmation screen for two checkout paths: buying one product right away in a
 * given quantity, or buying the selected store groups from the shopping cart. initData fills type
 * and either the cart list or the single-goods list from the launch bundle. init then attaches the
 * matching adapter, shows locally computed totals and asks for the default address. Once an
 * address id is known, requestOrderMessage fetches freight, discount and amount due from the
 * server and overwrites those totals. EventBus messages for address and coupon changes update the
 * shared address id, area id and coupon selection. Submitting creates the order, passes the
 * displayed amount due to the payment screen and closes this one.
 */
package com.xp.b2b2c.ui.three.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.AddressBean;
import com.xp.b2b2c.bean.CreateOrderResult;
import com.xp.b2b2c.bean.GoodsInfoBean;
import com.xp.b2b2c.bean.OrderCardMessage;
import com.xp.b2b2c.bean.ShoppingCardBean;
import com.xp.b2b2c.bean.ShoppingGoodsBean;
import com.xp.b2b2c.bean.UseCouponBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.common.act.ChooseAddressAct;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.ui.common.act.UseCouponAct;
import com.xp.b2b2c.ui.four.util.XPAddressUtil;
import com.xp.b2b2c.ui.three.util.ConfirmOrderUtil;
import com.xp.b2b2c.utils.GoodsUtil;
import com.xp.b2b2c.utils.xp.XPOrderUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.log.LogUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.tools.utils.StringUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;
import com.xp.core.common.widget.listview.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class SubmitOrderAct extends MyTitleBarActivity {


    @BindView(R.id.img_choose_address)
    ImageView imgChooseAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.rl_choose_address)
    RelativeLayout rlChooseAddress;

    @BindView(R.id.ll_default_address)
    LinearLayout llDefaultAddress;
    @BindView(R.id.no_scrollrecyclerview_goods)
    NoScrollRecyclerView noScrollrecyclerviewGoods;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_need_pay_money)
    TextView tvNeedPayMoney;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    public final static int TYPE_BUY_NOW = 1;//立即购买
    public final static int TYPE_SHOPPING_CARD = 2;//购物车购买
    /**
     * Both adapters are always built, but initRecyclerView attaches only the one that matches type
     * to the goods list.
     */
    private RecyclerAdapter<ShoppingCardBean> adapterShoppingCard;//购物车
    private RecyclerAdapter<GoodsInfoBean> adapterBuyNow;//立即购买
    /**
     * Backs adapterShoppingCard; initData clears and refills it in place rather than assigning a
     * new list.
     */
    private List<ShoppingCardBean> cardBeanList = new ArrayList<>();
    private List<GoodsInfoBean> goodsBeanList = new ArrayList<>();
    /**
     * Holds TYPE_BUY_NOW or TYPE_SHOPPING_CARD. It stays 0 when no bundle arrives, and then every
     * type branch in this class is skipped.
     */
    private int type;
    private GoodsInfoBean goodsInfoBean;
    /**
     * Quantity for the buy-now path only; it defaults to 1 when the bundle has no "num" key.
     */
    private int num;
    private AddressBean addressBean;
    private ConfirmOrderUtil confirmOrderUtil;
    private final int DEFAULT_ADDRESS_ID = -1;
    /**
     * Area id of the current address, sent with the freight request; -1 when no address is chosen.
     */
    private int areaId = -1;
    /**
     * -1 means no delivery address has been chosen yet. The submit button refuses to create an
     * order until an address event or the default-address lookup sets a real id.
     */
    private int addressId = DEFAULT_ADDRESS_ID;
    /**
     * Discount returned by the server quote. The coupon label adds it to the selected coupons'
     * total.
     */
    private double concessionDeduction;
    /**
     * Pre-discount goods total, set from each quote (and by requestExpressPrice) and reused when
     * the current address is deleted to restore the amount due.
     */
    private double goodsMoney = 0;//原始商品的钱
    /**
     * Replaced as a whole on each coupon selection. The cart path sends it inside the order JSON;
     * the buy-now path uses only the first entry's id.
     */
    private List<UseCouponBean> useCouponBeansSelect = new ArrayList<>();
    /**
     * Total of the coupon prices already subtracted from the displayed amount due. A new coupon
     * selection can then add the old total back before subtracting the new one.
     */
    private double beforeCouponMoney = 0;//使用之前优惠券的价格

    @Override
    protected int layoutResID() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "确认订单");
    }

    /**
     * confirmOrderUtil must exist before requestDefaultAddress, which calls through it. setUI
     * gives provisional totals that the server quote replaces once an address is found.
     */
    @Override
    protected void init() {
        initRecyclerView();
        rlChooseAddress.setVisibility(View.VISIBLE);
        llDefaultAddress.setVisibility(View.GONE);
        confirmOrderUtil = new ConfirmOrderUtil(this);
        requestDefaultAddress();//获取默认地址
        setUI();
    }

    /**
     * 获取订单运费金额
     */
    private void requestExpressPrice() {
        //计算原始价格
        goodsMoney = 0;
        // The JSON body has the form {"goods":[{"goodsId":…,"num":…}]}, one entry per cart item,
        // or one entry per goodsBeanList item using the shared num.
        String jsonData = "";
        try {
            JSONObject goods = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (TYPE_SHOPPING_CARD == type) {
                for (ShoppingCardBean shoppingCardBean : cardBeanList) {
                    for (ShoppingGoodsBean shoppingGoodsBean : shoppingCardBean.getGcList()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("goodsId", shoppingGoodsBean.getGoodsId());
                        jsonObject.put("num", shoppingGoodsBean.getNum());
                        // The goods total is built in the same pass. For example, cart items
                        // priced 5 x 2 and 3 x 1 give goodsMoney 13.
                        goodsMoney += GoodsUtil.calculateCardGoodsPrice(shoppingGoodsBean) * shoppingGoodsBean.getNum();
                        jsonArray.put(jsonObject);
                    }
                }
            } else if (TYPE_BUY_NOW == type) {
                for (GoodsInfoBean goodsInfoBean : goodsBeanList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("goodsId", goodsInfoBean.getId());
                    jsonObject.put("num", num);
                    goodsMoney += goodsInfoBean.getPrice() * num;
                    jsonArray.put(jsonObject);
                }
            }
            goods.put("goods", jsonArray);
            jsonData = goods.toString();
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        tvGoodsMoney.setText("¥" + DoubleUtil.toFormatString(goodsMoney));
        // Until freight is known, the amount due is goods minus already applied coupons.
        tvNeedPayMoney.setText("¥" + DoubleUtil.toFormatString(goodsMoney - beforeCouponMoney));
        //获取邮费
        HttpCenter.getInstance(this).getOrderHttpTool().httpShopOrderGetExpressPrice(jsonData, areaId, new LoadingErrorResultListener(this) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // With org.json, optDouble gives NaN when "data" is missing or not a number.
                double expressPrice = obj.optDouble("data");
                // The views are null-checked because this callback runs asynchronously, after the
                // request returns.
                if (tvPostage != null) {
                    tvPostage.setText("+￥" + expressPrice);
                }
                if (tvNeedPayMoney != null) {
                    // Amount due = goods + freight - coupons, e.g. 13 + 6 - 4 = 15.
                    tvNeedPayMoney.setText("¥" + DoubleUtil.toFormatString(goodsMoney + expressPrice - beforeCouponMoney));
                }
            }
        });
    }

    /**
     * 获取默认地址
     */
    private void requestDefaultAddress() {
        // With no default address, the choose-address prompt stays visible, no server quote is
        // requested, and the setUI totals remain.
        confirmOrderUtil.requestDefaultAddress(getSessionId(), new XPAddressUtil.RequestDefaultAddressCallback() {
            @Override
            public void getDefaultAddress(AddressBean defaultAddressBean) {
                if (defaultAddressBean != null) {
                    addressBean = defaultAddressBean;
                    addressId = addressBean.getId();
                    rlChooseAddress.setVisibility(View.GONE);
                    llDefaultAddress.setVisibility(View.VISIBLE);
                    tvNamePhone.setText(addressBean.getName() + " " + StringUtil.hideMobile(addressBean.getMobile(), 3, 4));
                    // Joins the four address parts, each passed through NullUtil.checkNull, into
                    // one line.
                    tvAddress.setText(NullUtil.checkNull(addressBean.getSheng()) + NullUtil.checkNull(addressBean.getShi()) + NullUtil.checkNull(addressBean.getQu()) + NullUtil.checkNull(addressBean.getAddress()));
                    areaId = defaultAddressBean.getAreaId();
                    // The quote needs addressId, so it can only run after addressId is set above.
                    requestOrderMessage();
                }
            }
        });
    }


    /**
     * Computes provisional totals from local data. type must already be set, or neither branch
     * runs and both amounts show 0.
     */
    private void setUI() {
        rlAddress.setVisibility(View.VISIBLE);
        double money = 0;
        if (TYPE_SHOPPING_CARD == type) {
            int goodsCount = 0;
            // Counts quantities across every store. A store with 2 of one item plus another store
            // with 3 of another gives "5件商品".
            for (int i = 0, cardSize = cardBeanList.size(); i < cardSize; i++) {
                for (int j = 0, size = cardBeanList.get(i).getGcList().size(); j < size; j++) {
                    goodsCount += cardBeanList.get(i).getGcList().get(j).getNum();
                    money += cardBeanList.get(i).getGcList().get(j).getNum() * GoodsUtil.calculateCardGoodsPrice(cardBeanList.get(i).getGcList().get(j));
                }
            }
            tvGoodsCount.setText(goodsCount + "件商品");

        } else if (TYPE_BUY_NOW == type) {
            tvGoodsCount.setText(num + "件商品");
            // Buy-now total is unit price times num, e.g. 12.5 x 2 = 25.
            money += GoodsUtil.calculateGoodsPrice(goodsInfoBean) * num;
        }
        tvGoodsMoney.setText("+￥" + DoubleUtil.toFormatString(money));
        tvNeedPayMoney.setText("¥" + DoubleUtil.toFormatString(money));

    }


    private void initRecyclerView() {
        // Buy-now rows go straight into this list. Cart rows are store rows, each of which nests
        // its own goods list.
        LayoutManagerTool.linearLayoutMgr(this, noScrollrecyclerviewGoods, 0, false);

        adapterShoppingCard = new RecyclerAdapter<ShoppingCardBean>(act, R.layout.item_order_store, cardBeanList) {
            @Override
            public void convert(ViewHolder holder, final ShoppingCardBean shoppingCardBean, int position) {
                holder.setText(R.id.tv_store, NullUtil.checkNull(shoppingCardBean.getName()));
                // Each bind of a store row builds a fresh inner adapter over that store's gcList.
                setStoreGoodsRecyclerView(holder.getView(R.id.recyclerview), shoppingCardBean.getGcList());
            }
        };
        adapterBuyNow = new RecyclerAdapter<GoodsInfoBean>(this, R.layout.item_goods_order, goodsBeanList) {
            @Override
            public void convert(ViewHolder holder, final GoodsInfoBean goodsInfoBean, int position) {
                holder.setText(R.id.tv_goods_name, NullUtil.checkNull(goodsInfoBean.getName()));
                // Every buy-now row shows the shared num field, not a per-item quantity.
                holder.setText(R.id.tv_number, "数量：X" + num);
                holder.setText(R.id.tv_total_money, "¥" + GoodsUtil.calculateGoodsPrice(goodsInfoBean));
                GlideUtil.loadImage(act, BaseCloudApi.SERVLET_URL_IMAGE2 + NullUtil.checkNull(goodsInfoBean.getImage()), R.mipmap
                        .default_logo, R.mipmap.default_logo, holder.getView(R.id.img_goods));
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoAct.actionStart(act, goodsInfoBean.getId());
                    }
                });
            }
        };
        // Runs during init, so type must already be filled by initData for either adapter to be
        // attached.
        if (TYPE_SHOPPING_CARD == type) {
            noScrollrecyclerviewGoods.setAdapter(adapterShoppingCard);
        } else if (TYPE_BUY_NOW == type) {
            noScrollrecyclerviewGoods.setAdapter(adapterBuyNow);
        }
    }

    /**
     * Sets a vertical list on the nested RecyclerView and binds one row per cart item in the
     * store.
     */
    private void setStoreGoodsRecyclerView(RecyclerView recyclerViewGoods, List<ShoppingGoodsBean> gcList) {
        LayoutManagerTool.linearLayoutMgr(this, recyclerViewGoods, 0, false);
        RecyclerAdapter<ShoppingGoodsBean> goodsAdapter = new RecyclerAdapter<ShoppingGoodsBean>(getActivity(), R.layout.item_goods_order, gcList) {
            @Override
            public void convert(ViewHolder holder, final ShoppingGoodsBean shoppingGoodsBean, int position) {
                holder.setText(R.id.tv_goods_name, NullUtil.checkNull(shoppingGoodsBean.getName()));
                holder.setText(R.id.tv_number, "数量：X" + shoppingGoodsBean.getNum());
                holder.setText(R.id.tv_total_money, "¥" + GoodsUtil.calculateCardGoodsPrice(shoppingGoodsBean));
                GlideUtil.loadImage(act, BaseCloudApi.SERVLET_URL_IMAGE2 + NullUtil.checkNull(shoppingGoodsBean.getImage()), R.mipmap
                        .default_logo, R.mipmap.default_logo, holder.getView(R.id.img_goods));
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoAct.actionStart(act, shoppingGoodsBean.getGoodsId());
                    }
                });
            }
        };
        recyclerViewGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            // A bundle without "type" is treated as a cart purchase.
            type = bundle.getInt("type", TYPE_SHOPPING_CARD);
            if (TYPE_SHOPPING_CARD == type) {
                cardBeanList.clear();
                // The card list and the single goods bean are read under the same keys the two
                // actionStart overloads write.
                cardBeanList.addAll(bundle.getParcelableArrayList("cardSelectList"));
            } else if (TYPE_BUY_NOW == type) {
                goodsBeanList.clear();
                goodsInfoBean = bundle.getParcelable("goodsInfoBean");
                goodsBeanList.add(goodsInfoBean);
                num = bundle.getInt("num", 1);
            }
        }

    }

    /*
   * @param cardSelectList 所选中的购物车商品
   * @param type 类型 2：购物车购买 1：立即购买
   * */
    public static void actionStart(Context context, ArrayList<ShoppingCardBean> cardSelectList,
                                   int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cardSelectList", cardSelectList);
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, SubmitOrderAct.class, bundle);
    }

    /**
     * Single-product launch; the caller must pass TYPE_BUY_NOW so that initData reads
     * "goodsInfoBean" and "num".
     */
    public static void actionStart(Context context, GoodsInfoBean goodsInfoBean, int num, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("goodsInfoBean", goodsInfoBean);
        bundle.putInt("num", num);
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, SubmitOrderAct.class, bundle);
    }


    @OnClick({2131755501, 2131755499, 2131755318, 2131755677, 2131755676})
    public void onViewClicked(View view) {
        // Submit is blocked while addressId is -1. Otherwise it routes by type to the cart or
        // buy-now order call. The coupon and address rows only open other screens, and
        // onUpdateAddress handles the resulting events.
        switch (view.getId()) {
            case R.id.tv_submit_order:
                if (DEFAULT_ADDRESS_ID == addressId) {
                    showToast("请选择收货地址！");
                } else {
                    if (TYPE_SHOPPING_CARD == type) {
                        requestOrderShoppingCard();
                    } else if (TYPE_BUY_NOW == type) {
                        requestOrderBuyNow();
                    }
                }
                break;
            case R.id.rl_user_coupon:
                if (TYPE_SHOPPING_CARD == type) {
                    UseCouponAct.actionStart(getActivity(), cardBeanList, type);
                } else if (TYPE_BUY_NOW == type) {
                    UseCouponAct.actionStart(getActivity(), type, num, goodsBeanList);
                }
                break;
            case R.id.rl_address:
                ChooseAddressAct.actionStart(getActivity());
                break;
            case R.id.rl_choose_address:
                ChooseAddressAct.actionStart(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * 购物车商品下单
     */
    private void requestOrderShoppingCard() {
        // The cart order sends the JSON built from cart items and selected coupons, along with
        // addressId.
        confirmOrderUtil.requestOrderShoppingCard(getSessionId(), confirmOrderUtil.getCardJsonData(cardBeanList,
                useCouponBeansSelect), addressId,
                new XPOrderUtil.RequestOrderShoppingCardCallBack() {
                    @Override
                    public void success(CreateOrderResult createOrderResult) {
                        // On success, the cart screen and the pending-payment badge are told to
                        // refresh before moving on to payment.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_SHOPPING_CARD_SUCCESS));//通知购物车更新页面
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_ORDER_STATE_DOT));//通知更新待付款点
                        toPayAct(createOrderResult);
                    }
                });
    }

    /**
     * 获取订单信息
     */
    private void requestOrderMessage() {
        // Called after the default address loads and after choose or edit address events, so the
        // quote always uses the latest addressId.
        if (TYPE_BUY_NOW == type) {
            requestBuyOrderMessage();
        } else if (TYPE_SHOPPING_CARD == type) {
            requestCardOrderMessage();
        }
    }


    private void requestBuyOrderMessage() {
        // Passes the selected coupon id as requestOrderBuyNow does; -1 means no coupon.
        int couponId = useCouponBeansSelect.size() > 0 ? useCouponBeansSelect.get(0).getId() : -1;
        confirmOrderUtil.requestBuyOrderMessage(getSessionId(), goodsInfoBean.getId(), addressId, num, "", couponId,
                new XPOrderUtil.RequestCardOrderMessageCallback() {
                    @Override
                    public void getOrderCardMessage(OrderCardMessage orderCardMessage) {

                        // The server quote replaces every locally computed amount shown on the
                        // screen.
                        tvPostage.setText("+￥" + DoubleUtil.toFormatString(orderCardMessage.getFreight()));
                        concessionDeduction = orderCardMessage.getDiscount();
                        tvCouponMoney.setText("-￥" + DoubleUtil.toFormatString(orderCardMessage.getDiscount()));
                        // Goods money is the quote's count minus freight; for example, count 58
                        // and freight 8 shows 50.
                        goodsMoney = orderCardMessage.getCount() - orderCardMessage.getFreight();
                        tvGoodsMoney.setText("+￥" + DoubleUtil.toFormatString(goodsMoney));
                        // The amount due is the server's paid value, which toPayAct later parses
                        // back from this label.
                        tvNeedPayMoney.setText("¥" + DoubleUtil.toFormatString(orderCardMessage.getPaid()));
                    }
                });
    }

    private void requestCardOrderMessage() {
        // The cart quote uses the same JSON as the cart order, so the selected coupons are
        // included in it.
        confirmOrderUtil.requestCardOrderMessage(getSessionId(), confirmOrderUtil.getCardJsonData(cardBeanList,
                useCouponBeansSelect), addressId, new XPOrderUtil.RequestCardOrderMessageCallback() {
            @Override
            public void getOrderCardMessage(OrderCardMessage orderCardMessage) {
                tvPostage.setText("+￥" + DoubleUtil.toFormatString(orderCardMessage.getFreight()));
                concessionDeduction = orderCardMessage.getDiscount();
                tvCouponMoney.setText("-￥" + DoubleUtil.toFormatString(orderCardMessage.getDiscount()));
                // Same derivation as the buy-now quote: goods money = count - freight.
                goodsMoney = orderCardMessage.getCount() - orderCardMessage.getFreight();
                tvGoodsMoney.setText("+￥" + DoubleUtil.toFormatString(goodsMoney));
                tvNeedPayMoney.setText("¥" + DoubleUtil.toFormatString(orderCardMessage.getPaid()));
            }
        });
    }

    private void requestOrderBuyNow() {
        // Does nothing when the buy-now bean is null.
        if (goodsInfoBean != null) {
            int couponId = -1;//优惠券id
            if (useCouponBeansSelect != null && useCouponBeansSelect.size() > 0) {
                // Only the first selected coupon is sent; -1 means no coupon.
                couponId = useCouponBeansSelect.get(0).getId();
            }
            confirmOrderUtil.requestOrderBuyNow(getSessionId(), goodsInfoBean.getId(), addressId, num, "", couponId, new XPOrderUtil
                    .RequestOrderShoppingCardCallBack() {
                @Override
                public void success(CreateOrderResult createOrderResult) {
                    // Only the pending-payment badge is refreshed, since this path does not touch
                    // the cart.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_ORDER_STATE_DOT));//通知更新待付款点
                    toPayAct(createOrderResult);
                }
            });
        }
    }

    //    跳转支付页
    private void toPayAct(CreateOrderResult orderResult) {
        // Uses the first coupon id on the created order, or -1 when the order carries no coupons.
        int couponId = -1;
        if (orderResult.getCoupons() != null && orderResult.getCoupons().size() != 0) {
            couponId = orderResult.getCoupons().get(0).getId();
        }
        String needPayMoney = tvNeedPayMoney.getText().toString();
        // Strips the leading currency sign from the label, e.g. "¥95.00" becomes "95.00" and
        // parses to 95.0.
        if (needPayMoney.length() > 1) {
            needPayMoney = needPayMoney.substring(1);
        }
        // If parsing fails, the payment screen is not opened, but finish still closes this screen.
        try {
            ChoosePaymentWayAct.actionStart(getActivity(), orderResult.getOrderId(), couponId, Double.parseDouble
                    (needPayMoney));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so events stop arriving after
        // the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so views can be updated directly. Each event id is checked
     * independently, and message[0] is cast to the type that event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAddress(MessageEvent event) {
        if (MessageEvent.CHOOSE_ADDRESS_SUCCESS == event.getId()) {
            // Taking a chosen address refreshes the address block and area id, then requests a new
            // quote for that address.
            AddressBean addressBean = (AddressBean) event.getMessage()[0];
            addressId = addressBean.getId();
            llDefaultAddress.setVisibility(View.VISIBLE);
            rlChooseAddress.setVisibility(View.GONE);
            tvNamePhone.setText(addressBean.getName() + " " + StringUtil.hideMobile(addressBean.getMobile(), 3, 4));
            tvAddress.setText(NullUtil.checkNull(addressBean.getSheng()) + NullUtil.checkNull(addressBean.getShi()) + NullUtil.checkNull(addressBean
                    .getQu()) + NullUtil.checkNull(addressBean.getAddress()));
            areaId = addressBean.getAreaId();
            requestOrderMessage();
        }
        if (MessageEvent.DELETE_ADDRESS_SUCCESS == event.getId()) {
            AddressBean deleteAddressBean = (AddressBean) event.getMessage()[0];
            // Only deleting the address currently in use resets the screen. Freight drops to 0.0
            // and the amount due falls back to goods minus applied coupons.
            if (addressId == deleteAddressBean.getId()) {//如果删除的是当前选中的地址
                llDefaultAddress.setVisibility(View.GONE);
                rlChooseAddress.setVisibility(View.VISIBLE);
                // Returning addressId to -1 blocks submitting again until a new address is chosen.
                addressId = DEFAULT_ADDRESS_ID;
                areaId = -1;
                if (tvPostage != null) {
                    tvPostage.setText("+￥0.0");
                }
                if (tvNeedPayMoney != null) {
                    tvNeedPayMoney.setText("¥" + DoubleUtil.toFormatString(goodsMoney - beforeCouponMoney));
                }
            }
        }
        if (MessageEvent.EDIT_ADDRESS_SUCCESS == event.getId()) {
            AddressBean editBean = (AddressBean) event.getMessage()[0];
            // The address text, area id and quote are refreshed only when the edited address is
            // the one currently shown.
            if (addressId == editBean.getId()) {
                llDefaultAddress.setVisibility(View.VISIBLE);
                rlChooseAddress.setVisibility(View.GONE);
                tvNamePhone.setText(editBean.getName() + " " + StringUtil.hideMobile(editBean.getMobile(), 3, 4));
                tvAddress.setText(NullUtil.checkNull(editBean.getSheng()) + NullUtil.checkNull(editBean.getShi()) + NullUtil.checkNull(editBean
                        .getQu()) + NullUtil.checkNull(editBean.getAddress()));
                areaId = editBean.getAreaId();
                requestOrderMessage();
            }
        }

        if (MessageEvent.SELECT_COUPON == event.getId()) {
            // The selection replaces earlier coupons instead of adding to them.
            List<UseCouponBean> useCouponBeans = (List<UseCouponBean>) event.getMessage()[0];
            useCouponBeansSelect.clear();
            useCouponBeansSelect.addAll(useCouponBeans);
            double couponMoney = 0;
            for (UseCouponBean useCouponBean : useCouponBeansSelect) {
                couponMoney += useCouponBean.getPrice();
            }
            // The label shows the server discount plus the coupon total, joined without DoubleUtil
            // formatting.
            tvCouponMoney.setText("-¥" + (concessionDeduction + couponMoney));
            String needPayMoney = tvNeedPayMoney.getText().toString();
            if (needPayMoney.length() > 1) {
                needPayMoney = needPayMoney.substring(1);
            }
            try {
                // The previous coupon total is added back and the new one subtracted. For example,
                // with ¥100.00 shown, old coupons 10 and new 15: 100 + 10 - 15 = 95.
                tvNeedPayMoney.setText("¥" + DoubleUtil.toFormatString(Double.parseDouble(needPayMoney) + beforeCouponMoney -
                        couponMoney));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Remembers the new total so the next selection can reverse it.
            beforeCouponMoney = couponMoney;
        }
    }
}
