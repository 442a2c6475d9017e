/*
 * Edit mode of the shopping cart: the same pull-to-refresh list of ShoppingCardBean entries, with
 * per-entry and select-all selection but no price total. Deleting sends the goods ids of the
 * selected entries through XPShoppingCardUtil. initRecyclerViewData creates the list if it is null
 * and shares that one instance with the adapter and XPRefreshLoadUtil. Either title button
 * finishes the screen and posts UPDATE_SHOPPING_CARD_SUCCESS, which ShoppingCardAct handles by
 * reloading its list.
 */
package com.xp.b2b2c.ui.three.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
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
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.b2b2c.utils.xp.XPShoppingCardUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCardEditAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_choose_all)
    CheckBox cbChooseAll;
    @BindView(R.id.ll_delete)
    RelativeLayout llDelete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private XPShoppingCardUtil shoppingCardUtil;
    private XPRefreshLoadUtil refreshLoadUtil;
    /**
     * Null until initRecyclerViewData creates it; from then on it is the same instance held by the
     * adapter and the refresh util.
     */
    private List<ShoppingCardBean> shoppingCardBeanList;
    private RecyclerAdapter<ShoppingCardBean> cardBeanRecyclerAdapter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_shopping_card_edit;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "编辑购物车", "完成");
        // The left and right title buttons act the same way: finish, then post the update event so
        // that a registered ShoppingCardAct reloads its list.
        setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                //更新购物车列表
                EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_SHOPPING_CARD_SUCCESS));
            }
        });
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                //更新购物车列表
                EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_SHOPPING_CARD_SUCCESS));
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
        if (shoppingCardBeanList == null)
            shoppingCardBeanList = new ArrayList<>();
        cardBeanRecyclerAdapter = new RecyclerAdapter<ShoppingCardBean>(act, R.layout.item_shopping_card, shoppingCardBeanList) {
            @Override
            public void convert(ViewHolder holder, final ShoppingCardBean shoppingCardBean, int position) {
            }
        };
        recyclerView.setAdapter(cardBeanRecyclerAdapter);
        refreshLoadUtil = new XPRefreshLoadUtil<>(act, refreshLayout);
        // stopRefreshLoad runs as soon as requestShoppingCardList returns, in the same callback.
        refreshLoadUtil.setRefreshAdapter(shoppingCardBeanList, cardBeanRecyclerAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                requestShoppingCardList(currentPage, pageSize);
                refreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestShoppingCardList(int currentPage, int pageSize) {
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, ShoppingCardEditAct.class, bundle);
    }

    @OnClick({R.id.cb_choose_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_choose_all:
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // gives the new state.
                if (cbChooseAll.isChecked())
                    chooseAllShoppingGoods();
                else
                    cancelAllShoppingGoods();
                break;
            case R.id.tv_delete: {
                requestShoppingCardDelete();
            }
            break;
        }
    }

    //--------------------------------删除goods--------------------------
    private void requestShoppingCardDelete() {
        // Each goods id of a selected entry is appended with a comma, so an empty buffer means
        // nothing is selected.
        StringBuffer ids = new StringBuffer("");
        int size = shoppingCardBeanList.size();
        // Selection is per entry, so every goods item of a selected entry goes into the id list
        // together.
        for (int i = 0; i < size; i++) {
            if (shoppingCardBeanList.get(i).isSelectState())
                for (ShoppingGoodsBean goodsBean : shoppingCardBeanList.get(i).getGcList())
                    ids.append(goodsBean.getId()).append(",");
        }
        String idsStr = ids.toString();
        if (idsStr.length() == 0) {
            showToast("请选择需要删除的商品！");
            return;
        }
        // With selected goods ids 7 and 9 the buffer is "7,9,"; cutting the last character gives
        // "7,9", which is sent with the session id.
        idsStr = idsStr.substring(0, idsStr.length() - 1);
        shoppingCardUtil.requestShoppingCardDelete(getSessionId(), idsStr);
    }

    //--------------------------------数量增减--------------------------
    //减少goods的数量
    private void subtractGoodsNum(ShoppingCardBean shoppingCardBean) {
    }

    //增加goods的数量
    private void plusGoodsNum(ShoppingCardBean shoppingCardBean) {
    }

    //选择的goods商品
    private void chooseOneGoods(ShoppingCardBean shoppingCardBean) {
        // No total is kept on this screen, so a toggle only redraws the list and syncs the
        // select-all box.
        shoppingCardBean.setSelectState(!shoppingCardBean.isSelectState());
        if (cardBeanRecyclerAdapter != null)
            cardBeanRecyclerAdapter.notifyDataSetChanged();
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
     * One listener per entry, holding that entry so the controls of its row act on it; the view id
     * picks the action, and other ids are ignored.
     */
    class GoodsItemClickListener implements View.OnClickListener {
        ShoppingCardBean shoppingCardBean;

        public GoodsItemClickListener(ShoppingCardBean shoppingCardBean) {
            this.shoppingCardBean = shoppingCardBean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_subtract:
                    subtractGoodsNum(shoppingCardBean);
                    break;
                case R.id.img_plus:
                    plusGoodsNum(shoppingCardBean);
                    break;
                case R.id.cb_choose_goods:
                    chooseOneGoods(shoppingCardBean);
                    break;
            }
        }
    }

    /**
     * Sets every entry's flag and redraws; there is no total or price label to update on this
     * screen.
     */
    private void chooseAllShoppingGoods() {
        int size = shoppingCardBeanList.size();
        for (int i = 0; i < size; i++) {
            shoppingCardBeanList.get(i).setSelectState(true);
        }
        if (cardBeanRecyclerAdapter != null)
            cardBeanRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Clears every entry's flag and redraws, so a delete right after this finds no ids and shows
     * the toast.
     */
    private void cancelAllShoppingGoods() {
        int size = shoppingCardBeanList.size();
        for (int i = 0; i < size; i++) {
            shoppingCardBeanList.get(i).setSelectState(false);
        }
        if (cardBeanRecyclerAdapter != null)
            cardBeanRecyclerAdapter.notifyDataSetChanged();
    }
}
