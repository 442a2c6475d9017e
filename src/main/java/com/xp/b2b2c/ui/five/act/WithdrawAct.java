/*
 * The withdrawal screen: it shows a balance passed in at start, takes an amount and a bank card,
 * and submits the request. init sends two requests: one loads the user's card list into
 * bankCardBeans for the picker dialog, and the other presets bankCardId and the label from the
 * default card. setUI in init reads balance, which initData fills from the bundle, so the figure
 * shown depends on initData running first. After a successful withdrawal the local balance is
 * reduced and the amount is posted on EventBus.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.BankCardBean;
import com.xp.b2b2c.bean.BankCardRoot;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.five.util.WithdrawUtil;
import com.xp.b2b2c.ui.four.util.XPBankCardUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;
import com.xp.core.common.widget.dialog.MyUniversalDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 用户提现
 */
public class WithdrawAct extends MyTitleBarActivity {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.tv_choose_bank_card)
    TextView tvChooseBankCard;
    /**
     * Reduced locally after each successful withdrawal rather than read again from the server.
     */
    private double balance;
    private WithdrawUtil withdrawUtil;
    private ImageView imgCloseBank;
    private RecyclerView recyclerView;
    /**
     * A new adapter is built each time the dialog opens, always over the shared bankCardBeans
     * list.
     */
    private RecyclerAdapter<BankCardBean> bankCardAdapter;//银行卡列表显示
    /**
     * -1 means no card has been chosen yet, and submitWithdraw stops with a toast while it holds
     * -1. The card id is set either by the default-card response or by a tap in the dialog.
     */
    private int bankCardId = -1;
    /**
     * Filled by requestPersonalBankCard. The dialog rows and their click listener index into this
     * same list by position.
     */
    private List<BankCardBean>bankCardBeans=new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_withdraw;
    }
    @Override
    protected void initTitle() {
        setTitle(true, "我的钱包");
    }

    @Override
    protected void init() {
        withdrawUtil=new WithdrawUtil(this);
        setUI();
        requestPersonalBankCard();
        // The default card presets the selection, so the user can submit without opening the
        // picker. When the response has no data object, nothing is selected.
        HttpCenter.getInstance(this).getMerchantHttpTool().httpGetDefaultCard(getSessionId(), new LoadingErrorResultListener(this) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (obj!=null){
                    JSONObject jsonObject = obj.optJSONObject("data");
                    if (jsonObject!=null){
                        BankCardBean bankCardBean = GsonUtil.gsonToBean(jsonObject, BankCardBean.class);
                        bankCardId=bankCardBean.getId();
                        tvChooseBankCard.setText(bankCardBean.getBankName());
                        String bankCardNum = bankCardBean.getNo();
                        // Keeps only the last four characters: for example, "123456789" becomes
                        // "6789". Numbers of four or fewer characters are shown whole.
                        if (!TextUtils.isEmpty(bankCardNum) && bankCardNum.length() > 4) {
                            bankCardNum = bankCardNum.substring(bankCardNum.length() - 4);
                        }
                        // Type 0 is labelled a savings card; any other value is labelled a credit
                        // card.
                        String cardType = bankCardBean.getType() == 0 ? "储蓄卡" : "信用卡";
                        // Replaces the bank-name-only text set just above with "<bank> <type>
                        // (<last four>)".
                        tvChooseBankCard.setText(bankCardBean.getBankName() + " " + cardType + " (" + bankCardNum + ")");
                    }
                }
            }
        });
    }

    private void setUI(){
        tvBalance.setText("可提现金额：¥ "+ DoubleUtil.toFormatString(balance));
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle!=null){
            // A missing "balance" key gives 0.0, which would block every amount above zero.
            balance=bundle.getDouble("balance");
        }
    }

    /**
     * 获取个人银行卡列表
     */
    private void requestPersonalBankCard(){
        // Asks for page 1 with a page size of 10, and only that page is loaded into the list.
        withdrawUtil.requestPersonalBankCard(1, 10, new XPBankCardUtil.RequestBankCardListCallBack() {
            @Override
            public void success(BankCardRoot cardRoot, JSONObject dataJsonObject) {
                // A null or empty list leaves the cards loaded earlier in place.
                if (cardRoot.getList()!=null&&cardRoot.getList().size()!=0){
                    bankCardBeans.clear();
                    bankCardBeans.addAll(cardRoot.getList());
                }
            }
        });
    }
    public static void actionStart(Context context,double balance) {
        Bundle bundle=new Bundle();
        bundle.putDouble("balance",balance);
        IntentUtil.intentToActivity(context,WithdrawAct.class,bundle);
    }

    @OnClick({R.id.tv_submit, R.id.tv_choose_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_submit:
                submitWithdraw();
                break;
            case R.id.tv_choose_bank_card:
                showChooseBankDialog();
                break;
        }
    }

    /**
     * 提交提现
     */
    private void submitWithdraw() {
         // Checks run in order: amount entered, card chosen, amount a number, then amount not
         // above balance.
         if (NullUtil.checkEditNull(edMoney)){
             showToast("请输入您需要提现的余额");
         }else{
             if (-1==bankCardId){
                 showToast("请选择银行卡，如果没有请先添加后再提现");
             }else{
                 double money;
                 try {
                     // Text that does not parse as a number ends here with a toast, and nothing is
                     // sent.
                     money = Double.valueOf(edMoney.getText().toString().trim());
                 } catch (NumberFormatException e) {
                     showToast("请输入正确的提现金额");
                     return;
                 }
                 // An amount equal to the balance is allowed. With a balance of 100, entering 100
                 // submits, while 100.01 is refused.
                 if (money>balance){
                     showToast("提现的余额应小于个人余额");
                 }else{
                     withdrawUtil.requestWithdrawCash(getSessionId(), bankCardId, money, new WithdrawUtil.RequestWithdrawCashCallback() {
                         @Override
                         public void success() {
                             edMoney.setText("");
                             // For example, a balance of 100 after withdrawing 30 shows 70. The
                             // amount input is cleared first so the same amount is not sent twice
                             // by accident.
                             balance=balance-money;
                             tvBalance.setText("可提现金额：¥ "+DoubleUtil.toFormatString(balance));
                             // Broadcasts the success event with the withdrawn amount so that
                             // subscribers elsewhere can update their own figures.
                             EventBus.getDefault().post(new MessageEvent(MessageEvent.WITH_DRAW_CASH_SUCCESS,money));
                         }
                     });
                 }
             }
         }
    }
    /**
     * 显示选择银行卡dialog
     */
    private void showChooseBankDialog() {
        // A new dialog and a new list are created on every tap of the card label.
        MyUniversalDialog dialog = new MyUniversalDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_bank, null);

        initChooseBankDialogView(dialogView,dialog);

        dialog.setLayoutGravity(dialogView, MyUniversalDialog.DialogGravity.CENTERBOTTOM);
        // Tapping outside the dialog closes it without changing the selection.
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }
    private void initChooseBankDialogView(View dialogView,MyUniversalDialog dialog) {
        imgCloseBank = dialogView.findViewById(R.id.img_close);
        recyclerView=dialogView.findViewById(R.id.recyclerview);
        imgCloseBank.setOnClickListener(new DialogChildViewClickListener(dialog));
        bankCardAdapter = new RecyclerAdapter<BankCardBean>(this, R.layout.item_bank_list, bankCardBeans) {
            @Override
            public void convert(ViewHolder holder,BankCardBean bankCardBean, final int position) {
                String bankCardNum = bankCardBean.getNo();
                if (!TextUtils.isEmpty(bankCardNum) && bankCardNum.length() > 4) {
                    bankCardNum = bankCardNum.substring(bankCardNum.length() - 4);
                }
                String cardType = bankCardBean.getType() == 0 ? "储蓄卡" : "信用卡";
                holder.setText(R.id.tv_bank_name, bankCardBean.getBankName()+ " " + cardType + " (" + bankCardNum + ")");
                // Each row's listener keeps the position it was bound with and reads that index
                // from bankCardBeans when tapped.
                holder.setOnClickListener(R.id.ll_item_bank, new DialogChildViewClickListener(position,dialog));
            }
        };
        LayoutManagerTool.linearLayoutMgr(this, recyclerView);
        recyclerView.setAdapter(bankCardAdapter);
    }
    /**
     * 银行卡列表点击监听
     */
    class DialogChildViewClickListener implements View.OnClickListener{
        int position;
        MyUniversalDialog dialog;
        public DialogChildViewClickListener(int position,MyUniversalDialog dialog) {
            this.position = position;
            this.dialog=dialog;
        }
        public DialogChildViewClickListener( MyUniversalDialog dialog) {
            this.dialog=dialog;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                    break;
                case R.id.ll_item_bank:
                    // The position indexes bankCardBeans as it stands at tap time, and an empty
                    // list makes the tap do nothing.
                    if (bankCardBeans!=null&&bankCardBeans.size()!=0){
                        String bankCardNum = bankCardBeans.get(position).getNo();
                        if (!TextUtils.isEmpty(bankCardNum) && bankCardNum.length() > 4) {
                            bankCardNum = bankCardNum.substring(bankCardNum.length() - 4);
                        }
                        String cardType = bankCardBeans.get(position).getType() == 0 ? "储蓄卡" : "信用卡";
                        tvChooseBankCard.setText(bankCardBeans.get(position).getBankName() + " " + cardType + " (" + bankCardNum + ")");
                        // Setting the id lifts the -1 check in submitWithdraw. The label uses the
                        // same format as the default-card text.
                        bankCardId = bankCardBeans.get(position).getId();
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                    }
                    break;
            }
        }
    }
}
