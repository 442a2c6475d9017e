/*
 * Shows the shopping cart as a pull-to-refresh list of ShoppingCardBean entries and keeps a
 * running total of the goods in the selected entries. The list, its adapter and XPRefreshLoadUtil
 * share one ArrayList, so selection flags changed on its elements appear after
 * notifyDataSetChanged. Each selection change, for one entry through GoodsItemClickListener or for
 * all of them through the select-all box, updates totalMoney and the price label together.
 * requestOrderShoppingCard passes only the selected entries to ConfirmOrderAct. The activity is
 * registered on EventBus from onCreate to onDestroy and reloads the list when an update or delete
 * success event arrives.
 */
package com.xp.b2b2c.ui.three.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.ShoppingCardBean;
import com.xp.b2b2c.bean.ShoppingGoodsBean;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.utils.GoodsUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.b2b2c.utils.xp.XPShoppingCardUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCardAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_choose_all)
    CheckBox cbChooseAll;
    @BindView(R.id.tv_goods_price)
    TextView tvTotalMoney;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    //--------空数据布局--------
    @BindView(R.id.ll_empty_bottom_layout)
    LinearLayout llEmptyBottomLayout;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.tv_personal_center)
    TextView tvPersonalCenter;
    @BindView(R.id.tv_stroll)
    TextView tvStroll;
    @BindView(R.id.ll_submit_order)
    LinearLayout llSubmitOrder;
    private XPShoppingCardUtil shoppingCardUtil;
    private XPRefreshLoadUtil xpRefreshLoadUtil;
    /**
     * The adapter and the refresh util get this same instance, so it has to be changed in place;
     * reassigning the field would cut the link.
     */
    private ArrayList<ShoppingCardBean> shoppingCardBeanList = new ArrayList<>();
    private RecyclerAdapter<ShoppingCardBean> cardBeanRecyclerAdapter;
    /**
     * Sum of unit price times quantity over the goods of the selected entries. chooseOneGoods
     * changes it step by step, and the select-all paths rebuild it from zero.
     */
    private double totalMoney = 0.00;

    @Override
    protected int layoutResID() {
        return R.layout.activity_shopping_card;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.shopping_card), getString(R.string.edit));
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转编辑界面
                ShoppingCardEditAct.actionStart(act);
            }
        });
    }

    @Override
    protected void init() {
        shoppingCardUtil = new XPShoppingCardUtil(act);
        initRecyclerViewData();
    }

    private void initRecyclerViewData() {
        LayoutManagerTool.linearLayoutMgr(act, recyclerView);
        cardBeanRecyclerAdapter = new RecyclerAdapter<ShoppingCardBean>(act, R.layout.item_shopping_card, shoppingCardBeanList) {
            @Override
            public void convert(ViewHolder holder, ShoppingCardBean shoppingCardBean, final int position) {
            }
        };
        recyclerView.setAdapter(cardBeanRecyclerAdapter);

        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(act, refreshLayout);
        // The callback gets the page number and page size. stopRefreshLoad runs as soon as
        // requestShoppingCardList returns, in the same callback.
        xpRefreshLoadUtil.setRefreshAdapter(shoppingCardBeanList, cardBeanRecyclerAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                requestShoppingCardList(currentPage, pageSize);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestShoppingCardList(int currentPage, int pageSize) {
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, ShoppingCardAct.class, bundle);
    }

    /**
     * --------------------------------价格计算--------------------------
     */
    //减少goods的数量
    private void subtractGoodsNum(ShoppingCardBean shoppingCardBean) {
    }

    //增加goods的数量
    private void plusGoodsNum(ShoppingCardBean shoppingCardBean) {
    }

    //选择的goods商品
    private void chooseOneGoods(ShoppingCardBean shoppingCardBean) {
        // The flag is toggled first because the sign below is read from the new state. An entry
        // whose goods are 12.5 × 2 and 3 × 1 adds 28 to the total when ticked and subtracts 28
        // when unticked.
        shoppingCardBean.setSelectState(!shoppingCardBean.isSelectState());
        if (cardBeanRecyclerAdapter != null)
            cardBeanRecyclerAdapter.notifyDataSetChanged();
        // The entry's goods are added to the total when it is ticked and taken off when unticked.
        for (ShoppingGoodsBean goods : shoppingCardBean.getGcList())
            totalMoney += (shoppingCardBean.isSelectState() ? 1 : -1) * GoodsUtil.calculateCardGoodsPrice(goods) * goods.getNum();
        // The label always shows the yuan sign followed by the total as formatted by DoubleUtil.
        tvTotalMoney.setText("¥" + DoubleUtil.toFormatString(totalMoney));
        // The select-all box is set in code here; setChecked does not fire its click handler, so
        // onViewClicked is not re-entered.
        if (checkIsChooseAll()) {//是否为全选的方法
            cbChooseAll.setChecked(true);
        } else {
            cbChooseAll.setChecked(false);
        }
    }

    //是否全部选中
    private boolean checkIsChooseAll() {
        // An empty list returns true, because no entry fails the check.
        int size = shoppingCardBeanList.size();
        for (int i = 0; i < size; i++) {
            if (!shoppingCardBeanList.get(i).isSelectState())
                return false;
        }
        return true;
    }

    /**
     * One listener per entry, holding that entry so the subtract, plus and select views of its row
     * act on it; the view id picks the action, and other ids are ignored.
     */
    class GoodsItemClickListener implements View.OnClickListener {
        ShoppingCardBean shoppingCardBean;

        public GoodsItemClickListener(ShoppingCardBean shoppingCardBean) {
            this.shoppingCardBean = shoppingCardBean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_subtract://减数量
                    subtractGoodsNum(shoppingCardBean);
                    break;
                case R.id.img_plus://增数量
                    plusGoodsNum(shoppingCardBean);
                    break;
                case R.id.cb_choose_goods:
                    chooseOneGoods(shoppingCardBean);
                    break;
            }
        }
    }

    private void cancelAllShoppingGoods() {
        int size = shoppingCardBeanList.size();
        // Nothing stays selected, so the total is reset to zero instead of subtracting entry by
        // entry.
        totalMoney = 0.00;
        for (int i = 0; i < size; i++)
            shoppingCardBeanList.get(i).setSelectState(false);
        if (cardBeanRecyclerAdapter != null)
            cardBeanRecyclerAdapter.notifyDataSetChanged();
        tvTotalMoney.setText("¥" + DoubleUtil.toFormatString(totalMoney));
    }

    private void chooseAllShoppingGoods() {
        int size = shoppingCardBeanList.size();
        // The total starts again from 0 and sums the goods of every entry, as all are now selected.
        totalMoney = 0.00;
        // With two entries whose goods sum to 28 and 10, the total ends at 38, whatever was
        // selected before.
        for (int i = 0; i < size; i++) {
            shoppingCardBeanList.get(i).setSelectState(true);
            for (ShoppingGoodsBean goods : shoppingCardBeanList.get(i).getGcList())
                totalMoney += GoodsUtil.calculateCardGoodsPrice(goods) * goods.getNum();
        }
        if (cardBeanRecyclerAdapter != null)
            cardBeanRecyclerAdapter.notifyDataSetChanged();
        tvTotalMoney.setText("¥" + DoubleUtil.toFormatString(totalMoney));
    }

    @OnClick({R.id.tv_submit_order, R.id.cb_choose_all, R.id.tv_personal_center, R.id.tv_stroll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_choose_all: {
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // gives the new state.
                if (cbChooseAll.isChecked())
                    chooseAllShoppingGoods();
                else
                    cancelAllShoppingGoods();
            }
            break;
            case R.id.tv_submit_order: {
                requestOrderShoppingCard();
            }
            break;
            case R.id.tv_personal_center://会员中心
                // Starts the main screen, posts the event that names the personal tab, then closes
                // the cart; tv_stroll below does the same with the mall event.
                MainAct.actionStart(this);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TO_PERSONAL_FGM));
                finish();
                break;
            case R.id.tv_stroll://去逛逛
                MainAct.actionStart(this);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TO_MALL_FGM));
                finish();
                break;

        }
    }

    //选中的商品进入确认订单
    private void requestOrderShoppingCard() {
        // Selected entries are collected in list order; an empty selection shows a toast and
        // launches nothing.
        ArrayList<ShoppingCardBean> cardSelectList = new ArrayList<>();
        int size = shoppingCardBeanList.size();
        for (int i = 0; i < size; i++) {
            if (shoppingCardBeanList.get(i).isSelectState()) {
                cardSelectList.add(shoppingCardBeanList.get(i));
            }
        }
        if (cardSelectList.size() == 0) {
            showToast("暂无选择商品!");
            return;
        }
        // TYPE_SHOPPING_CARD tells ConfirmOrderAct that the entries come from the cart.
        ConfirmOrderAct.actionStart(act, cardSelectList, ConfirmOrderAct.TYPE_SHOPPING_CARD);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events stop once the screen
        // is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 刷新购物车列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShoppingCardList(MessageEvent event) {
        // Both ids cause the same reload and other ids are ignored; the null check skips the
        // reload if the refresh util has not been created yet.
        if (MessageEvent.UPDATE_SHOPPING_CARD_SUCCESS == event.getId() || MessageEvent.DELETE_SHOPPING_CARD_SUCCESS == event.getId()) {//删除购物车成功 || 更新购物车列表成功
            if (xpRefreshLoadUtil != null)
                xpRefreshLoadUtil.reloadListData();//重新刷新购物车列表
        }
    }

}
