/*
 * Shows the signed-in user's shopping cart as a list of stores, each with its own nested list of
 * goods, above a bottom bar that either checks out or deletes depending on an edit toggle in the
 * title bar. XPRefreshLoadUtil drives loading through requestShoppingCardList, which fills the
 * shared `list`. The store adapter and every XPShoppingCardUtil selection, quantity, submit and
 * delete call work on that same `list`. Row clicks go through ItemClickListener, which passes the
 * beans, list, adapter, total label and select-all box to XPShoppingCardUtil. EventBus
 * registration spans onCreate to onDestroy; cart events reload the list and keep a running goods
 * count `num` that is re-posted as REFRESH_SHOP_CARD_NUM.
 */
package com.xp.b2b2c.ui.main.fgm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.ShoppingCardBean;
import com.xp.b2b2c.bean.ShoppingGoodsBean;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.ui.common.act.StoresInfoAct;
import com.xp.b2b2c.utils.GoodsUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.b2b2c.utils.xp.XPShoppingCardUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 购物车
 */

public class ShoppingCardFgm extends MyTitleBarFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_shopping_card)
    LinearLayout llShoppingCard;
    @BindView(R.id.ll_submit_order)
    LinearLayout llSubmitOrder;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.ll_total_money)
    LinearLayout llTotalMoney;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_choose_all)
    CheckBox cbChooseAll;
    /**
     * Store-level adapter bound to `list`; it is handed to XPShoppingCardUtil so quantity and
     * selection changes can redraw the rows.
     */
    private RecyclerAdapter<ShoppingCardBean> cardAdapter;
    private XPShoppingCardUtil shoppingCardUtil;
    /**
     * True is normal mode (checkout button, total shown); false is edit mode (delete button, total
     * hidden). The title's right button flips it.
     */
    private boolean cardState = true;
    private XPRefreshLoadUtil<ShoppingCardBean> xpRefreshLoadUtil;
    /**
     * Cleared and refilled in place, never replaced, so the adapter, the refresh util and
     * XPShoppingCardUtil all keep pointing at the same list object.
     */
    private List<ShoppingCardBean> list = new ArrayList<>();
    /**
     * Running total of goods quantities for the cart badge. Starts at 0 and is rebuilt from `list`
     * on SHOP_CARD_NUM; add, plus and subtract events only adjust it.
     */
    private int num;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_shopping_card;
    }

    @Override
    protected void initTitle() {
        setTitle("", getString(R.string.shopping_card), getString(R.string.edit));
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip first, then redraw, so changeLayout reads the new mode.
                cardState = !cardState;
                changeLayout();
            }
        });
    }

    @Override
    protected void init(View view) {
        shoppingCardUtil = new XPShoppingCardUtil(getActivity());
        initRecyclerView();
        // Load-more is switched off on the layout, so pull-to-refresh is the gesture left for
        // asking XPRefreshLoadUtil for data.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // When the fragment is shown again while still in edit mode, it drops back to normal mode
        // so the checkout bar returns.
        if (!cardState) {
            cardState = !cardState;
            changeLayout();
        }
    }

    private void changeLayout() {
        if (cardState) {
            setTitle("", getString(R.string.shopping_card), getString(R.string.edit));
            tvSubmitOrder.setText("去结算");
            llTotalMoney.setVisibility(View.VISIBLE);
        } else {
            setTitle("", getString(R.string.shopping_card), "完成");
            tvSubmitOrder.setText("删除");
            // INVISIBLE rather than GONE keeps the total block's space, so the delete button stays
            // where the checkout button was.
            llTotalMoney.setVisibility(View.INVISIBLE);
        }
    }

    private void initRecyclerView() {
        list.clear();
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerView, 5);
        cardAdapter = new RecyclerAdapter<ShoppingCardBean>(getActivity(), R.layout.item_shopping_card, list) {
            @Override
            public void convert(ViewHolder holder, ShoppingCardBean shoppingCardBean, int position) {
                TextView tvStore = holder.getView(R.id.tv_store);
                CheckBox cbStore = holder.getView(R.id.cb_store_goods);
                tvStore.setText(NullUtil.checkNull(shoppingCardBean.getName()));
                // Both branches set the state because rows are recycled; a reused holder would
                // otherwise keep the checked state of the store it last showed.
                if (shoppingCardBean.isSelectState()) {
                    cbStore.setChecked(true);
                } else {
                    cbStore.setChecked(false);
                }
                // One listener serves the store name and its checkbox; ItemClickListener tells
                // them apart by view id.
                ItemClickListener itemClickListener = new ItemClickListener(shoppingCardBean);
                tvStore.setOnClickListener(itemClickListener);
                cbStore.setOnClickListener(itemClickListener);
                // The nested goods list is rebuilt on every bind of a store row.
                setGoodsRecyclerView(holder, shoppingCardBean);
            }
        };
        recyclerView.setAdapter(cardAdapter);
        xpRefreshLoadUtil.setRefreshAdapter(list, cardAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                requestShoppingCardList(currentPage, pageSize);
                // The refresh indicator is stopped as soon as the request is issued, not when the
                // response arrives. When there is no session, requestShoppingCardList sends
                // nothing and `list` stays as it was.
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    /**
     * Builds a new goods adapter over the store's own gcList. The goods rows therefore read and
     * toggle the same ShoppingGoodsBean objects that `list` holds and XPShoppingCardUtil totals.
     */
    private void setGoodsRecyclerView(ViewHolder holder, ShoppingCardBean shoppingCardBean) {
        RecyclerView recyclerViewGoods = holder.getView(R.id.recyclerview_goods);
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerViewGoods, 0, false);
        RecyclerAdapter<ShoppingGoodsBean> goodsBeanRecyclerAdapter = new RecyclerAdapter<ShoppingGoodsBean>(getActivity(), R.layout.item_shopping_goods, shoppingCardBean.getGcList()) {
            @Override
            public void convert(ViewHolder holder, ShoppingGoodsBean shoppingGoodsBean, int position) {
                TextView tvGoodsCount = holder.getView(R.id.tv_goods_count);
                // Appending an empty string passes text; a bare int would be taken by setText as a
                // string resource id.
                tvGoodsCount.setText(shoppingGoodsBean.getNum() + "");
                tvGoodsCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the count opens the quantity dialog seeded with the current
                        // quantity.
                        shoppingCardUtil.showEditGoodsNumDialog(shoppingGoodsBean, shoppingGoodsBean.getNum());
                    }
                });
                holder.setText(R.id.tv_goods_name, NullUtil.checkNull(shoppingGoodsBean.getName()));
                holder.setText(R.id.tv_goods_price, "¥" + DoubleUtil.toFormatString(GoodsUtil.calculateCardGoodsPrice(shoppingGoodsBean)));
                ImageView imgGoods = holder.getView(R.id.img_goods);
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + shoppingGoodsBean.getImage(),
                        R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                CheckBox cbGoods = holder.getView(R.id.cb_choose_goods);
                // Set both ways for the same recycling reason as the store checkbox.
                if (shoppingGoodsBean.isSelectState()) {
                    cbGoods.setChecked(true);
                } else {
                    cbGoods.setChecked(false);
                }
                // This listener carries both the store and the goods item, so a goods checkbox
                // change can also update its store's state.
                ItemClickListener itemGoodsClickListener = new ItemClickListener(shoppingCardBean, shoppingGoodsBean);
                cbGoods.setOnClickListener(itemGoodsClickListener);
                imgGoods.setOnClickListener(itemGoodsClickListener);
                holder.getView(R.id.img_subtract).setOnClickListener(itemGoodsClickListener);
                holder.getView(R.id.img_plus).setOnClickListener(itemGoodsClickListener);
            }
        };
        recyclerViewGoods.setAdapter(goodsBeanRecyclerAdapter);
    }

    /**
     * Dispatches a click by the clicked view's id. Store rows only attach it to tv_store and
     * cb_store_goods, and goods rows only to the four goods views. So the goods cases always see a
     * non-null shoppingGoodsBean from the two-argument constructor.
     */
    class ItemClickListener implements View.OnClickListener {
        ShoppingCardBean shoppingCardBean;
        ShoppingGoodsBean shoppingGoodsBean;

        public ItemClickListener(ShoppingCardBean shoppingCardBean) {
            this.shoppingCardBean = shoppingCardBean;
        }

        public ItemClickListener(ShoppingCardBean shoppingCardBean, ShoppingGoodsBean shoppingGoodsBean) {
            this.shoppingCardBean = shoppingCardBean;
            this.shoppingGoodsBean = shoppingGoodsBean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_subtract:
                    // The adapter and total label go along so the util can redraw rows and update
                    // the total after changing the quantity.
                    shoppingCardUtil.subtractGoodsNum(shoppingGoodsBean, cardAdapter, tvTotalMoney);
                    break;
                case R.id.img_plus:
                    shoppingCardUtil.plusGoodsNum(shoppingGoodsBean, cardAdapter, tvTotalMoney);
                    break;
                case R.id.img_goods:
                    GoodsInfoAct.actionStart(getActivity(), shoppingGoodsBean.getGoodsId());
                    break;
                case R.id.tv_store:
                    StoresInfoAct.actionStart(getActivity(), shoppingCardBean.getUserId(), shoppingCardBean.getName());
                    break;
                case R.id.cb_store_goods:
                    // Gets the whole list and the select-all box so the util can update the
                    // select-all state across all stores.
                    shoppingCardUtil.chooseOneStore(shoppingCardBean, list, cardAdapter, tvTotalMoney, cbChooseAll);
                    break;
                case R.id.cb_choose_goods:
                    // Also gets the store's goods list and the store, so the util can work out the
                    // store checkbox from its goods.
                    shoppingCardUtil.chooseOneGoods(shoppingGoodsBean, list, shoppingCardBean.getGcList(), shoppingCardBean, cardAdapter, tvTotalMoney, cbChooseAll);
                    break;
            }
        }
    }

    /**
     * Does nothing when UserData has an empty session id. Otherwise it fetches one page and, on
     * success, fills `list` and switches between the empty view and the submit bar.
     */
    private void requestShoppingCardList(final int currentPage, int pageSize) {
        if (!TextUtils.isEmpty(UserData.getInstance().getSessionId())) {
            shoppingCardUtil.requestShoppingCardList(getSessionId(), currentPage, pageSize,
                    new XPShoppingCardUtil.RequestShoppingCardListCallBack() {
                        @Override
                        public void success(List<ShoppingCardBean> shoppingCardBeans, JSONObject obj) {
                            // Only page 1 empties the list and resets the total, the select-all
                            // box and the stored total, because a reload wipes all selections.
                            // Later pages only append.
                            if (1 == currentPage) {
                                list.clear();
                                tvTotalMoney.setText("¥0.00");
                                cbChooseAll.setChecked(false);
                                shoppingCardUtil.setTotalMoney(0.0);
                            }
                            list.addAll(shoppingCardBeans);
                            if (cardAdapter != null) {
                                cardAdapter.notifyDataSetChanged();
                            }
                            // An empty result shows llShoppingCard and hides the submit bar; any
                            // rows do the reverse.
                            if (list.size() == 0) {
                                llShoppingCard.setVisibility(View.VISIBLE);
                                llSubmitOrder.setVisibility(View.GONE);
                            } else {
                                llShoppingCard.setVisibility(View.GONE);
                                llSubmitOrder.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.tv_submit_order, R.id.cb_choose_all, R.id.tv_personal_center, R.id.tv_stroll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_order:
                // One button, two jobs: in normal mode it submits the cart, in edit mode it
                // deletes, and either way the util gets the whole list.
                if (cardState) {
                    shoppingCardUtil.submitShoppingCard(list);
                } else {
                    shoppingCardUtil.shoppingCardDelete(list);
                }
                break;
            case R.id.cb_choose_all:
                // isChecked already holds the state after this click, so checked means select
                // everything and unchecked means clear everything.
                if (cbChooseAll.isChecked()) {
                    shoppingCardUtil.chooseAllShoppingGoods(list, cardAdapter, tvTotalMoney);
                } else {
                    shoppingCardUtil.cancelAllShoppingGoods(list, cardAdapter, tvTotalMoney);
                }
                break;
            case R.id.tv_personal_center:
                // These two only post navigation events; another EventBus subscriber acts on them.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TURN_TO_PERSONAL));
                break;
            case R.id.tv_stroll:
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TURN_TO_MAIN));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // view is torn down; the handlers null-check the adapter and util for that reason.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because every branch touches views, the shared list or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShoppingCardList(MessageEvent event) {
        // Any add, update or delete success reloads the list from the first page through the
        // refresh util.
        if (MessageEvent.ADD_SHOPPING_CARD_SUCCESS == event.getId() || MessageEvent.UPDATE_SHOPPING_CARD_SUCCESS == event.getId()
                || MessageEvent.DELETE_SHOPPING_CARD_SUCCESS == event.getId()) {
            if (MessageEvent.ADD_SHOPPING_CARD_SUCCESS == event.getId()) {
                // An add event carries the quantity added in message slot 0. For example, num 3
                // plus an add of 2 posts 5 before the reload.
                num += (int) event.getMessage()[0];
                EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_SHOP_CARD_NUM, num));
            }
            if (xpRefreshLoadUtil != null) {
                xpRefreshLoadUtil.reloadListData();
            }
        }
        if (MessageEvent.SHOP_CARD_NUM == event.getId()) {
            // Rebuilt from the loaded list. For example, store A with quantities 2 and 1 and store
            // B with 4 gives 7.
            num = 0;
            for (ShoppingCardBean shoppingCardBean : list) {
                for (ShoppingGoodsBean shoppingGoodsBean : shoppingCardBean.getGcList()) {
                    num += shoppingGoodsBean.getNum();
                }
            }
            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_SHOP_CARD_NUM, num));
        }
        if (MessageEvent.SUBTRACT_SHOP_CARD_NUM == event.getId()) { //减一
            // Only the counter changes here; the list and adapter are left untouched.
            num -= 1;
            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_SHOP_CARD_NUM, num));
        }
        if (MessageEvent.PLUS_SHOP_CARD_NUM == event.getId()) { //加一
            num += 1;
            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_SHOP_CARD_NUM, num));
        }
        if (MessageEvent.EDIT_SHOP_CARD_GOODS_NUM == event.getId()) { //编辑商品数量
            // Bypasses the refresh util and asks for page 1 of size 10 directly. The success
            // handler clears `list` again, since it is page 1.
            list.clear();
            requestShoppingCardList(1, 10);
        }
    }

}
