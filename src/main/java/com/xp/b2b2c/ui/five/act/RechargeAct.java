/*
 * Lets the user pick or type a recharge amount, then opens the payment screen with it. Nine preset
 * amounts fill a three-column grid, and tapping one writes its value into the edit field. The next
 * button checks that the field holds a whole number before passing it on.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.AmountBean;
import com.xp.b2b2c.config.GlobalConfig;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RechargeAct extends MyTitleBarActivity {

    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<AmountBean> amountBeans = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "充值");
    }

    @Override
    protected void init() {
        // Sets the shared static GlobalConfig.PAY_TYPE to 2 before the rest of this flow runs.
        GlobalConfig.PAY_TYPE = 2;
        initAmountList();
        initRecyclerView();
    }

    /**
     * Each preset pairs the numeric amount with the label shown in its cell.
     */
    private void initAmountList() {
        amountBeans.add(new AmountBean(10, "¥ 10"));
        amountBeans.add(new AmountBean(20, "¥ 20"));
        amountBeans.add(new AmountBean(30, "¥ 30"));
        amountBeans.add(new AmountBean(50, "¥ 50"));
        amountBeans.add(new AmountBean(100, "¥ 100"));
        amountBeans.add(new AmountBean(200, "¥ 200"));
        amountBeans.add(new AmountBean(300, "¥ 300"));
        amountBeans.add(new AmountBean(500, "¥ 500"));
        amountBeans.add(new AmountBean(1000, "¥ 1000"));
    }

    private void initRecyclerView() {
        // Three columns, so the nine presets form three rows.
        LayoutManagerTool.gridLayoutMgr(getActivity(), recyclerView, 3);
        RecyclerAdapter<AmountBean> recyclerAdapter = new RecyclerAdapter<AmountBean>(getActivity(), R.layout.item_recharge, amountBeans) {
            @Override
            public void convert(ViewHolder holder, final AmountBean amountBean, int position) {
                holder.setText(R.id.tv_money, amountBean.getAmountStr());
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the amount as plain digits, e.g. 50 becomes "50", so the next
                        // button can parse it. The cursor then moves to the end.
                        editMoney.setText("" + amountBean.getAmount());
                        editMoney.setSelection(editMoney.length());
                    }
                });
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Takes no arguments, so the Bundle is empty.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, RechargeAct.class, bundle);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Trimmed so surrounding spaces do not block parsing; empty input only shows the prompt.
        String money = editMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)){
            showToast("请输入充值金额");
        } else {
            // Text that is not a whole number or is out of int range is refused with a prompt.
            int amount;
            try {
                // For example, "12.5" or "abc" throws and shows the error prompt, while "050"
                // parses to 50.
                amount = Integer.valueOf(money);
            } catch (NumberFormatException e) {
                showToast("请输入正确的充值金额");
                return;
            }
            RechargeSelectPayAct.actionStart(getActivity(), amount);
        }
    }
}
