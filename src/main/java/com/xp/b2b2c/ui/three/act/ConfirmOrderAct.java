/*
 * Shows the order confirmation screen, either for a cart checkout or for a single buy-now item,
 * and works out the amount to pay. The launcher sets the mode with type and passes either the
 * selected cart entries or one GoodsBean with its quantity. initData copies these into the lists
 * behind the two adapters, and only the adapter for that mode is attached. The shipping address
 * arrives through EventBus from the address screens; it updates addressId and the address card,
 * then triggers a freight request. Freight comes back asynchronously and is added to goodsMoney,
 * and submitting is blocked while no address is chosen.
 */
package com.xp.b2b2c.ui.three.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.AddressBean;
import com.xp.b2b2c.bean.GoodsBean;
import com.xp.b2b2c.bean.ShoppingCardBean;
import com.xp.b2b2c.ui.common.act.ChooseAddressAct;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.ui.three.util.ConfirmOrderUtil;
import com.xp.b2b2c.utils.xp.XPGetFreightUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.tools.utils.StringUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：确认订单
 */
public class ConfirmOrderAct extends MyTitleBarActivity {
    @BindView(R.id.ll_default_address)
    LinearLayout llDefaultAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_leave_words)
    EditText edLeaveWords;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_need_pay_money)
    TextView tvNeedPayMoney;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;

    /**
     * Both adapters are always created, but initRecyclerViewData attaches only the one that
     * matches type.
     */
    private RecyclerAdapter<ShoppingCardBean> adapterShoppingCard;// 购物车布局
    private RecyclerAdapter<GoodsBean> adapterBuyNow;// 立即购买布局
    private ArrayList<ShoppingCardBean> goodsDetailArrayList = new ArrayList<>();
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    private ConfirmOrderUtil confirmOrderUtil;
    private XPGetFreightUtil getFreightUtil;

    public static final int TYPE_BUY_NOW = 1;// 立即购买
    public static final int TYPE_SHOPPING_CARD = 2;// 购物车
    /**
     * Read in initData, falling back to TYPE_SHOPPING_CARD when the key is absent. Any value other
     * than 1 or 2 leaves the list, the count text and the submit action all unset.
     */
    private int type;// 1 立即购买  2购物车
    /**
     * Filled only in buy-now mode, where it defaults to 1; in cart mode it stays 0.
     */
    private int num;// 购买数量

    @Override
    protected int layoutResID() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.confirm_order));
    }

    @Override
    protected void init() {
        confirmOrderUtil = new ConfirmOrderUtil(this);
        getFreightUtil = new XPGetFreightUtil(this);
        // setUI and initRecyclerViewData read type and the lists, so they depend on initData
        // having already stored the launch Bundle.
        requestDefaultAddress();
        setUI();
        initRecyclerViewData();
    }

    private void requestDefaultAddress() {
    }

    /**
     * Freight is requested only for a real address id. DEFAULT_ADDRESS_ID (-1) means no address is
     * chosen, so 0 is shown at once without a network call.
     */
    private void getFreight(int addressId) {
        // 没有选择地址，运费为0
        if (addressId == DEFAULT_ADDRESS_ID) {
            showFreight(0);
        } else {
            // The result arrives later through the callback, so the postage and total keep their
            // previous text until it does; an answer for an address no longer chosen is dropped.
            getFreightUtil.getFreight(getSessionId(), addressId, new XPGetFreightUtil.GetFreightCallBack() {
                @Override
                public void getFreight(double freight) {
                    if (addressId == ConfirmOrderAct.this.addressId) showFreight(freight);
                }
            });
        }
    }

    /**
     * Shows the freight and the payable total, goodsMoney + freight. With goodsMoney 59.7 and
     * freight 10, the total is 69.7 before DoubleUtil formats it. The total uses whatever
     * goodsMoney holds at that moment.
     */
    private void showFreight(double freight) {
        tvPostage.setText("¥" + DoubleUtil.toFormatString(freight));
        tvNeedPayMoney.setText("¥" + DoubleUtil.toFormatString(goodsMoney + freight));
    }

    private void setUI() {
        rlAddress.setVisibility(View.VISIBLE);

        // 购物数量
        if (TYPE_SHOPPING_CARD == type) {
            // In cart mode the count is the number of selected entries, not their summed
            // quantities, so 3 entries give "3件商品". Buy-now always shows one item, whatever num
            // is.
            tvGoodsNumber.setText(goodsDetailArrayList.size() + "件商品");
        } else if (TYPE_BUY_NOW == type) {
            tvGoodsNumber.setText("1件商品");
        }
        // goodsMoney is reset here; the buy-now adapter sets it when its row is bound, and
        // initRecyclerViewData runs right after this.
        goodsMoney = 0;
    }

    /**
     * The goods total that showFreight adds the freight to; only the buy-now adapter sets it.
     */
    private double goodsMoney;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            // type decides which payload keys are read: cardSelectList for the cart, or goodsBean
            // and num for buy-now.
            type = bundle.getInt("type", TYPE_SHOPPING_CARD);
            if (TYPE_SHOPPING_CARD == type) {
                // Clearing before addAll keeps the same list instance, which the adapter built
                // later wraps, and it drops anything left over from an earlier call.
                goodsDetailArrayList.clear();
                goodsDetailArrayList.addAll(bundle.getParcelableArrayList("cardSelectList"));
            } else if (TYPE_BUY_NOW == type) {
                goodsBeanList.clear();
                goodsBeanList.add(bundle.getParcelable("goodsBean"));

                num = bundle.getInt("num", 1);
            }
        }
    }

    private void initRecyclerViewData() {
        LayoutManagerTool.linearLayoutMgr(this, recyclerview, 0, false);
        adapterShoppingCard = new RecyclerAdapter<ShoppingCardBean>(act, R.layout.item_goods_order, goodsDetailArrayList) {
            @Override
            public void convert(ViewHolder holder, ShoppingCardBean goodsDetail, int position) {
            }
        };
        adapterBuyNow = new RecyclerAdapter<GoodsBean>(this, R.layout.item_goods_order, goodsBeanList) {
            @Override
            public void convert(ViewHolder holder, GoodsBean goodsBean, int position) {
                // goodsMoney is the single buy-now row's subtotal, num × price, however often the
                // row is bound. For num 3 and price 19.9 it is 59.7.
                goodsMoney = num * goodsBean.getPrice();
                tvGoodsMoney.setText("¥" + DoubleUtil.toFormatString(goodsMoney));

                holder.setText(R.id.tv_goods_name, NullUtil.checkNull(goodsBean.getName()));
                holder.setText(R.id.tv_number, "数量：X" + num);
                holder.setText(R.id.tv_goods_price, "¥" + goodsBean.getPrice());
                // Image paths are relative, so BaseCloudApi.SERVLET_URL_IMAGE2 is prefixed;
                // default_logo fills both placeholder slots.
                GlideUtil.loadImage(act, BaseCloudApi.SERVLET_URL_IMAGE2 + goodsBean.getImage(), R.mipmap.default_logo, R.mipmap.default_logo, holder.getView(R.id.img_goods));
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row opens the goods detail page for this item's id.
                        GoodsInfoAct.actionStart(act, goodsBean.getId());
                    }
                });
            }
        };

        // If type matches neither constant, no adapter is attached and the list stays empty.
        if (TYPE_SHOPPING_CARD == type) {
            recyclerview.setAdapter(adapterShoppingCard);
        } else if (TYPE_BUY_NOW == type) {
            recyclerview.setAdapter(adapterBuyNow);
        }
    }

    /**
     * initData reads cardSelectList only when type is TYPE_SHOPPING_CARD, so the type passed here
     * decides whether this list is used at all.
     */
    public static void actionStart(Context context, ArrayList<ShoppingCardBean> goodsDetailArrayList, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cardSelectList", goodsDetailArrayList);
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, ConfirmOrderAct.class, bundle);
    }

    /**
     * goodsBean and num are read back only when the type passed is TYPE_BUY_NOW.
     */
    public static void actionStart(Context context, GoodsBean goodsBean, int num, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("goodsBean", goodsBean);
        bundle.putInt("num", num);
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, ConfirmOrderAct.class, bundle);
    }

    /**
     * Shown while no address is chosen and hidden once one is, always the opposite of
     * llDefaultAddress.
     */
    @BindView(R.id.rl_choose_address)
    RelativeLayout rlChooseAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @OnClick({R.id.tv_submit_order, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_order:
                // checkInfo returns true when something is missing, so an order is submitted only
                // when it returns false.
                if (!checkInfo()) {
                    if (TYPE_SHOPPING_CARD == type) {
                        submitOrderShoppingCard();
                    }
                    if (TYPE_BUY_NOW == type) {
                        submitOrderBuyNow();
                    }
                }
                break;
            case R.id.rl_address:
                // The chosen address comes back through EventBus as CHOOSE_ADDRESS_SUCCESS and is
                // handled in onUpdateAddress.
                ChooseAddressAct.actionStart(this);
                break;
        }
    }

    /**
     * -1 is the marker for "no address chosen". addressId starts at this value, so submitting
     * stays blocked until an address event arrives.
     */
    private final int DEFAULT_ADDRESS_ID = -1;
    private int addressId = DEFAULT_ADDRESS_ID;// 地址id
    private AddressBean addressBean;
    // 检查信息
    private boolean checkInfo() {
        // Only the address is checked: with addressId at -1, a toast is shown and true is
        // returned.
        boolean isNull = false;
        if (DEFAULT_ADDRESS_ID == addressId) {
            isNull = true;
            showToast("请选择收货地址！");
        }
        return isNull;
    }

    private void submitOrderShoppingCard() {
        StringBuffer ids = new StringBuffer("");
        int size = goodsDetailArrayList.size();
        for (int i = 0; i < size; i++) {
            ids.append(",");
        }
        String idsStr = ids.toString();
        // 去掉最后一个逗号
        if (idsStr.length() > 0) {
            idsStr = idsStr.substring(0, idsStr.length() - 1);
        }
    }

    private void submitOrderBuyNow() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onUpdateAddress receive the address events. It is paired with the
        // unregister in onDestroy, so the bus drops its reference to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the views can be updated directly. Each branch expects the
     * AddressBean as the first element of the event's message array.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAddress(MessageEvent messageEvent) {
        if (MessageEvent.CHOOSE_ADDRESS_SUCCESS == messageEvent.getId()) {
            AddressBean addressBean = (AddressBean) messageEvent.getMessage()[0];
            addressId = addressBean.getId();

            llDefaultAddress.setVisibility(View.VISIBLE);
            rlChooseAddress.setVisibility(View.GONE);

            // The phone number goes through StringUtil.hideMobile with 3 and 4. The address parts
            // are joined without separators, each passed through NullUtil.checkNull first.
            tvNamePhone.setText(addressBean.getName() + " " + StringUtil.hideMobile(addressBean.getMobile(), 3, 4));
            tvAddress.setText(NullUtil.checkNull(addressBean.getSheng()) +
                    NullUtil.checkNull(addressBean.getShi()) +
                    NullUtil.checkNull(addressBean.getQu()) +
                    NullUtil.checkNull(addressBean.getAddress()));

            getFreight(addressId);
        }
        if (MessageEvent.DELETE_ADDRESS_SUCCESS == messageEvent.getId()) {
            AddressBean addressBean = (AddressBean) messageEvent.getMessage()[0];
            // Only deleting the address in use resets the screen; deleting any other address
            // leaves the selection as it is.
            if (addressId == addressBean.getId()) {
                // 删除的是当前选中的地址
                llDefaultAddress.setVisibility(View.GONE);
                rlChooseAddress.setVisibility(View.VISIBLE);
                addressId = DEFAULT_ADDRESS_ID;
            }
            // Freight is requested again in either case; after a reset addressId is -1, so
            // getFreight just shows 0.
            getFreight(addressId);
        }
        if (MessageEvent.EDIT_ADDRESS_SUCCESS == messageEvent.getId()) {
            AddressBean addressBean = (AddressBean) messageEvent.getMessage()[0];
            // Editing another address leaves the card unchanged, but the freight for the current
            // address is still requested again below.
            if (addressId == addressBean.getId()) {
                llDefaultAddress.setVisibility(View.VISIBLE);
                rlChooseAddress.setVisibility(View.GONE);

                tvNamePhone.setText(addressBean.getName() + " " + StringUtil.hideMobile(addressBean.getMobile(), 3, 4));
                tvAddress.setText(NullUtil.checkNull(addressBean.getSheng()) +
                        NullUtil.checkNull(addressBean.getShi()) +
                        NullUtil.checkNull(addressBean.getQu()) +
                        NullUtil.checkNull(addressBean.getAddress()));
            }
            getFreight(addressId);
        }
    }
}
