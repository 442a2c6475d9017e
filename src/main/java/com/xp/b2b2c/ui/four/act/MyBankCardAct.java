/*
 * Lists the user's bank cards with paging and pull-to-refresh, and lets them add a card, delete
 * one, or toggle which card is the default. setAdapter builds the row adapter over bankCardList
 * and gives both to XPRefreshLoadUtil, whose page callback calls httpBankCardList and hands the
 * JSON response back through refreshListData. Delete and default toggles go through
 * ItemOnClickListener to XPBankCardUtil and, on success, edit bankCardList in place before
 * notifying the adapter. An EventBus subscription reloads the list when a card has been added.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.BankCardBean;
import com.xp.b2b2c.bean.BankCardRoot;
import com.xp.b2b2c.ui.four.util.XPBankCardUtil;
import com.xp.b2b2c.ui.two.act.AddBankCardAct;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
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
 * 银行卡管理
 */
public class MyBankCardAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerview_bank_card)
    RecyclerView recyclerviewBankCard;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private XPBankCardUtil bankCardUtil;
    private BankCardRoot cardRoot;
    private RecyclerAdapter<BankCardBean> recyclerAdapter;
    private List<BankCardBean> bankCardList = new ArrayList<>();
    private XPRefreshLoadUtil<BankCardBean> refreshLoadUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initTitle() {
        // The title's right button opens AddBankCardAct; a new card shows up here through the
        // reload in onUpdateBankCardList when ADD_BANK_CARD_SUCCESS is posted.
        setTitle(true, "银行卡管理", "添加");
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBankCardAct.actionStart(getActivity());
            }
        });
    }

    @Override
    protected void init() {
        // The null check keeps an existing XPBankCardUtil if init runs more than once.
        if (null == bankCardUtil){
            bankCardUtil = new XPBankCardUtil(MyBankCardAct.this);
        }
        setAdapter();
    }

    private void setAdapter(){
        LayoutManagerTool.linearLayoutMgr(this, recyclerviewBankCard, 0);
        recyclerAdapter = new RecyclerAdapter<BankCardBean>(this,R.layout.item_my_bank_card, bankCardList) {
            @Override
            public void convert(ViewHolder holder, BankCardBean bankCardBean, int position) {
                // Only the last four characters of the card number are shown: a 16-digit number
                // gives substring(12), its final four digits; numbers of four characters or fewer
                // are shown whole, and a null or empty number leaves the text view as it was.
                if (!TextUtils.isEmpty(bankCardBean.getNo())){
                    if (bankCardBean.getNo().length() > 4){
                        holder.setText(R.id.tv_bank_card_num, bankCardBean.getNo().substring(bankCardBean.getNo().length() - 4));
                    } else{
                        holder.setText(R.id.tv_bank_card_num, bankCardBean.getNo());
                    }
                }
                holder.setText(R.id.tv_bank_name, NullUtil.checkNull(bankCardBean.getBankName()));

                CheckBox cbDefaultBankCard = holder.getView(R.id.cb_default_bank_card);
                cbDefaultBankCard.setChecked(1 == bankCardBean.getIsChoice());
                // isChoice of 1 marks the default card: it gets the highlight text colour and the
                // tv_default_address view is shown; any other value hides that view.
                if (1 == bankCardBean.getIsChoice()){
                    cbDefaultBankCard.setTextColor(getResources().getColor(R.color.color6F1D1A));
                    holder.getView(R.id.tv_default_address).setVisibility(View.VISIBLE);
                } else{
                    cbDefaultBankCard.setTextColor(getResources().getColor(R.color.color80222222));
                    holder.getView(R.id.tv_default_address).setVisibility(View.GONE);
                }

                // A new listener per bind keeps a recycled row's delete and checkbox handlers tied
                // to its current bean.
                ItemOnClickListener itemOnClickListener = new ItemOnClickListener(bankCardBean, holder.getView(R.id.cb_default_bank_card));
                holder.getView(R.id.tv_delete).setOnClickListener(itemOnClickListener);
                holder.getView(R.id.cb_default_bank_card).setOnClickListener(itemOnClickListener);
            }
        };
        // 封装刷新加载
        refreshLoadUtil = new XPRefreshLoadUtil<BankCardBean>(this, refreshLayout);
        // refreshLoadUtil calls httpListRecord with the page number and size it needs, so every
        // page load goes through httpBankCardList.
        refreshLoadUtil.setRefreshAdapter(bankCardList, recyclerAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // 请求列表数据
                httpBankCardList(currentPage, pageSize);
                refreshLoadUtil.stopRefreshLoad();
            }
        });

        // The adapter is attached after refreshLoadUtil is configured; both hold the same
        // bankCardList.
        recyclerviewBankCard.setAdapter(recyclerAdapter);
    }

    private void httpBankCardList(int currentPage, int pageSize){
        bankCardUtil.requestBankCardList(getSessionId(), currentPage, pageSize, new XPBankCardUtil.RequestBankCardListCallBack() {
            @Override
            public void success(BankCardRoot cardRoot, JSONObject dataJsonObject) {
              // Unlike the address screen, the whole dataJsonObject from the callback is passed
              // on, not a nested data object; the BankCardRoot argument is not used.
              refreshLoadUtil.refreshListData(dataJsonObject, BankCardBean.class);
            }
        });
    }

    class ItemOnClickListener implements View.OnClickListener{
        private BankCardBean bankCardBean;
        private CheckBox checkBox;
        public ItemOnClickListener(BankCardBean bankCardBean, CheckBox checkBox){
            this.bankCardBean = bankCardBean;
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_delete:
                    showDeleteCardDialog(bankCardBean);
                    break;
                case R.id.cb_default_bank_card:
                    clickDefaultCard(bankCardBean, checkBox);
                    break;
            }
        }
    }

    /**
     * 点击默认卡
     * @param bankCardBean
     * @param checkBox
     */
    private void clickDefaultCard(BankCardBean bankCardBean, CheckBox checkBox){
        // Resends the card's fields with isChoice flipped by Math.abs(isChoice - 1), so 1 becomes
        // 0 and 0 becomes 1. The CheckBox has already toggled on click, so fail toggles it back to
        // match the bean.
        bankCardUtil.requestBankCardUpdate(getSessionId(), bankCardBean.getId(),
                bankCardBean.getBankId(), bankCardBean.getBankName(), bankCardBean.getNo(),
                bankCardBean.getType(), bankCardBean.getMobile(), Math.abs(bankCardBean.getIsChoice()-1),
                new XPBankCardUtil.UpdateBankCardCallBack() {
            @Override
            public void success() {
                refreshAdapterAfterUpdate(bankCardBean);
            }

            @Override
            public void fail() {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
    }

    /**
     * 切换该卡的默认状态，其余卡设为非默认
     */
    private void refreshAdapterAfterUpdate(BankCardBean bankCardBean){
        // At most one default remains: the tapped card's isChoice is flipped and all others are
        // set to 0, e.g. [A=1, B=0] tapping B gives [A=0, B=1], tapping A gives [A=0, B=0].
        int size = bankCardList.size();
        for (int i =0; i <size; i++){
            if (bankCardBean == bankCardList.get(i)) {
                bankCardList.get(i).setIsChoice(Math.abs(bankCardList.get(i).getIsChoice()-1));
            } else{
                bankCardList.get(i).setIsChoice(0);
            }
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 删除一项刷新列表数据
     * @param bankCardBean
     */
    private void refreshAdapterAfterDelete(BankCardBean bankCardBean){
        // A reference match removes only the tapped row's bean; the break after remove stops the
        // for-each before its iterator sees the change and throws ConcurrentModificationException.
        for (BankCardBean bean : bankCardList){
            if (bean == bankCardBean) {
                bankCardList.remove(bean);
                recyclerAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    private void showDeleteCardDialog(BankCardBean bankCardBean){
        MySpecificDialog specificDialog = new MySpecificDialog(this);
        specificDialog.initDialog("确定删除？", "取消", "确定", new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun() {
                specificDialog.dismiss();
            }
            @Override
            public void onRightBtnFun() {
                // Unlike the address screen, a successful delete posts no event; the row is just
                // removed locally.
                bankCardUtil.requestBankCardDelete(getSessionId(), bankCardBean.getId(), new XPBankCardUtil.DeleteBankCardCallBack() {
                    @Override
                    public void success() {
                        refreshAdapterAfterDelete(bankCardBean);
                    }
                });
            }
        });
        specificDialog.showDialog();
    }

    public static void actionStart(Context context){
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyBankCardAct.class, bundle);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the bus does not keep holding the destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBankCardList(MessageEvent messageEvent){
        // Only ADD_BANK_CARD_SUCCESS reloads; the null check skips events that arrive before
        // setAdapter has created refreshLoadUtil.
        if (MessageEvent.ADD_BANK_CARD_SUCCESS == messageEvent.getId()
                && null != refreshLoadUtil){
            refreshLoadUtil.reloadListData();
        }
    }
}
