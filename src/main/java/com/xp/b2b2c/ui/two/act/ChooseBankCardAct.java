/*
 * Screen that lists bank cards, each with a tick. init sets up the RecyclerView adapter over
 * bankCardBeans. After a 300 ms delay it fills that list with two fixed entries and refreshes the
 * adapter. An isChoice of 0 marks a card as chosen and 1 as not chosen. Tapping a row flips that
 * value and the tick's enabled state, and the title bar's right-hand click opens AddBankCardAct.
 */
package com.xp.b2b2c.ui.two.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.BankCardBean;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行卡
 */

public class ChooseBankCardAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Backing list shared by the adapter and ChooseCardListener, which both index it by row
     * position.
     */
    private List<BankCardBean> bankCardBeans = new ArrayList<>();
    private RecyclerAdapter<BankCardBean> adapter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_choose_bank_card;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.choose_bank_card), getString(R.string.add_));

        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddBankCardAct.actionStart(getActivity());
            }
        });
    }

    @Override
    protected void init() {
        initRecyclerviewDatas();
        requestDatas();
    }

    private void initRecyclerviewDatas() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<BankCardBean>(this, R.layout.item_choose_bank_card, bankCardBeans) {
            @Override
            public void convert(ViewHolder holder, BankCardBean bankCardBean, int position) {
                holder.setText(R.id.tv_bank_name, bankCardBean.getName());
                holder.setText(R.id.tv_card_number, bankCardBean.getNo());

                // The tick is enabled for a chosen card (isChoice 0) and disabled otherwise.
                holder.getView(R.id.img_choose).setEnabled(bankCardBean.getIsChoice() == 0);//0 选中，1未选中

                // The listener gets this row's tick view so it can update it directly, without a
                // full adapter refresh.
                holder.setOnClickListener(R.id.rl_choose_bankcard, new ChooseCardListener(holder.getView(R.id.img_choose), position));
            }
        };
        recyclerview.setAdapter(adapter);
    }

    private void requestDatas() {
        // The Handler is bound to the thread that runs init, so setRecyclerviewDatas runs there
        // 300 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRecyclerviewDatas();
            }
        }, 300);
    }

    private void setRecyclerviewDatas() {
        // Clearing first keeps a repeated call from adding the two entries again.
        bankCardBeans.clear();//先清空数据

        BankCardBean bankCardBean = new BankCardBean();
        bankCardBean.setName("工行银行（广州支行）");
        bankCardBean.setIsChoice(0);//0 选中，1未选中
        bankCardBeans.add(bankCardBean);

        BankCardBean otherBankCard = new BankCardBean();
        otherBankCard.setName("工商银行（广州支行）");
        otherBankCard.setIsChoice(1);//0 选中，1未选中
        bankCardBeans.add(otherBankCard);

        // Redraws every row, so each tick is reset from isChoice.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    class ChooseCardListener implements View.OnClickListener {
        ImageView imgChoose;
        int position;

        public ChooseCardListener(ImageView imgChoose, int position) {
            this.imgChoose = imgChoose;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Math.abs(x - 1) toggles between 0 and 1: 0 becomes |−1| = 1 and 1 becomes 0. Other
            // cards' values are left as they are.
            bankCardBeans.get(position).setIsChoice(Math.abs(bankCardBeans.get(position).getIsChoice() - 1));
            // Only this row's view changes, and the adapter is not notified.
            imgChoose.setEnabled(bankCardBeans.get(position).getIsChoice() == 0);
        }
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, ChooseBankCardAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }
}
