/*
 * Shows the wallet tab: a non-scrolling list of red-packet messages plus buttons for upgrade,
 * withdrawal, commissions, members and the membership protocol. The list object is shared with the
 * adapter, and XPRedPacketUtil.requestRedPacketCenter is handed both, so loaded rows go through
 * that shared list. Loading starts 300 ms after init, clearing the list first, and runs again when
 * a login event arrives. EventBus registration spans onCreate to onDestroy.
 */
package com.xp.b2b2c.ui.main.fgm;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xp.api.constant.MessageEvent;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.RedPacketMessageBean;
import com.xp.b2b2c.bean.UserInfoBean;
import com.xp.b2b2c.ui.common.act.ProtocolAct;
import com.xp.b2b2c.ui.five.act.WithdrawAct;
import com.xp.b2b2c.ui.four.util.XPUserInfoUtil;
import com.xp.b2b2c.ui.main.util.XPRedPacketUtil;
import com.xp.b2b2c.ui.two.act.CommissionsAct;
import com.xp.b2b2c.ui.two.act.MembershipUpgradeAct;
import com.xp.b2b2c.ui.two.act.MyMemberAct;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;
import com.xp.core.common.widget.listview.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketFgm extends MyTitleBarFragment {

    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.recyclerview)
    NoScrollRecyclerView recyclerview;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private XPRedPacketUtil redPacketUtil;
    private RecyclerAdapter<RedPacketMessageBean> adapter;
    /**
     * The adapter holds this same instance, so it must be changed in place (as
     * setRecyclerviewDatas does with clear) rather than replaced, or the list would stop
     * reflecting it.
     */
    private List<RedPacketMessageBean> redPacketMessageBeans = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.frament_red_packet;
    }

    @Override
    protected void initTitle() {
        setTitle(getString(R.string.my_wallet));
    }


    @Override
    protected void init(View view) {
        redPacketUtil = new XPRedPacketUtil(getActivity());
        initRecyclerviewDatas();
        requestDatas();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated views to the root view built by the base class and keeps the
        // unbinder for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initRecyclerviewDatas() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows only the message text of its bean.
        adapter = new RecyclerAdapter<RedPacketMessageBean>(getActivity(), R.layout.item_red_packet_message, redPacketMessageBeans) {
            @Override
            public void convert(ViewHolder holder, RedPacketMessageBean redPacketMessageBean, int position) {
                holder.setText(R.id.tv_new_red_packet_message,redPacketMessageBean.getMessage());
            }
        };
        recyclerview.setAdapter(adapter);
    }

    private void requestDatas() {
        // The Handler is created on the calling thread's looper, so the clear and request run
        // there 300 ms after init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRecyclerviewDatas();
                redPacketUtil.requestRedPacketCenter(getSessionId(), redPacketMessageBeans, adapter);
            }
        }, 300);

    }

    private void setRecyclerviewDatas() {
        // Clearing and notifying first removes stale rows before the new request fills the list.
        redPacketMessageBeans.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_upgrade, R.id.tv_red_packet_cash, R.id.tv_red_packet_commissions, R.id.tv_my_member, R.id.tv_member_ship_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upgrade://升级
                MembershipUpgradeAct.actionStart(getActivity());
                break;
            case R.id.tv_red_packet_cash://佣金提现
                // Each tap fetches fresh user info and passes its balance to the withdrawal
                // screen; if the request does not succeed, nothing opens.
                new XPUserInfoUtil(getActivity()).requestUserInfo(getSessionId(), new XPUserInfoUtil.RequestUserInfoCallBack() {
                    @Override
                    public void success(UserInfoBean userInfo) {
                        WithdrawAct.actionStart(getActivity(), userInfo.getBalance());
                    }
                });
                break;
            case R.id.tv_red_packet_commissions:
                CommissionsAct.actionStart(getActivity());
                break;
            case R.id.tv_my_member://我的会员
                MyMemberAct.actionStart(getActivity());
                break;
            case R.id.tv_member_ship_protocol://会员协议
                ProtocolAct.actionStart(getActivity(), 1);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBus for onMessageEvent (EventBus refuses a class without one).
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // After a login the centre is asked again, now with the user's session.
        if (event.getId() == MessageEvent.LOGIN_REFRESH_DATA) {
            // Unlike requestDatas, the list is not cleared before this request.
            redPacketUtil.requestRedPacketCenter(getSessionId(), redPacketMessageBeans, adapter);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
