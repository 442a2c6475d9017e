/*
 * Shows a list of membership upgrade packages and sends a buy tap to the upgrade introduction
 * screen. init creates the XPVipMealUtil, builds the RecyclerView adapter over the shared
 * memberShipBeans list, then posts a delayed task. That task empties the list and asks vipMealUtil
 * for the meal list with the session id; the answer fills the list. The adapter holds the same
 * list object, so its contents are only ever changed in place and followed by
 * notifyDataSetChanged.
 */
package com.xp.b2b2c.ui.two.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.MemberShipBean;
import com.xp.b2b2c.ui.two.util.XPVipMealUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *  会员升级
 */
public class MembershipUpgradeAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private RecyclerAdapter<MemberShipBean> adapter;
    /**
     * The adapter holds this list by reference, so assigning a new list to the field would leave
     * the adapter showing the old one.
     */
    private List<MemberShipBean> memberShipBeans = new ArrayList<>();

    private XPVipMealUtil vipMealUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_member_ship_upgrade;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.member_ship_upgrade));
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        vipMealUtil = new XPVipMealUtil(this);
        initRecyclerviewDatas();
        // Must run after initRecyclerviewDatas, since the delayed task fills the list the adapter
        // was built on and then notifies that adapter.
        requestDatas();
    }

    /**
     * 请求数据
     */
    private void requestDatas() {
        // The no-argument Handler binds to the looper of the thread running init, so the refill
        // and the request run there about 300 ms later rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRecyclerviewDatas();

                vipMealUtil.requestVipMealList(getSessionId(), memberShipBeans, adapter);
            }
        }, 300);
    }

    /**
     * 初始化RecyclerView的界面等
     */
    private void initRecyclerviewDatas() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<MemberShipBean>(this, R.layout.item_member_ship_upgrade, memberShipBeans) {
            @Override
            public void convert(ViewHolder holder, MemberShipBean memberShipBean, int position) {
                holder.setText(R.id.tv_desc, memberShipBean.getDesc());
                // Concatenating a double keeps its decimal point, so a price of 799.0 shows as
                // ¥799.0.
                holder.setText(R.id.tv_price, "¥" + memberShipBean.getPrice());
                holder.setText(R.id.tv_gift, memberShipBean.getGift());

                // A fresh listener is set on every bind and replaces the one a recycled row
                // carried, so each button reports the position it is showing now.
                holder.getView(R.id.tv_buy).setOnClickListener(new BuyOnclickListener(position));
            }
        };
        recyclerview.setAdapter(adapter);
    }

    /**
     * 设置recyclerview数据
     */
    private void setRecyclerviewDatas() {
        memberShipBeans.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * 购买
     */
    class BuyOnclickListener implements View.OnClickListener {

        int position;

        public BuyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The toast numbers packages from one, so the first row (position 0) reads 套餐1.
            showToast("正在为您购买套餐" + (position + 1));
            UpgradeIntroductionAct.actionStart(getActivity());
        }
    }

    /**
     * act跳转
     *
     * @param context
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MembershipUpgradeAct.class, bundle);
    }

}
