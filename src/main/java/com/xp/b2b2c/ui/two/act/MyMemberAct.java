/*
 * Shows the current user's members as a list of names and phone numbers. init creates XPMemberUtil
 * and binds the adapter to the shared myMemberBeans list. After a 300 ms delay it empties that
 * list, refreshes the view and asks memberUtil for the member list, passing the session id, the
 * arguments 1 and 10, and the list with its adapter, which the answer fills. Rows change only
 * when myMemberBeans is changed in place and the adapter is then notified.
 */
package com.xp.b2b2c.ui.two.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.MyMemberBean;
import com.xp.b2b2c.ui.two.util.XPMemberUtil;
import com.xp.core.common.tools.utils.StringUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的会员
 */
public class MyMemberAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private RecyclerAdapter<MyMemberBean> adapter;
    private List<MyMemberBean> myMemberBeans = new ArrayList<>();

    private XPMemberUtil memberUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_member;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.my_member));
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        memberUtil = new XPMemberUtil(this);
        initRecyclerviewDatas();
        // Called after the adapter exists; otherwise the null check in setRecyclerviewDatas would
        // skip the refresh.
        requestDatas();
    }

    /**
     * 初始化RecyclerView的界面等
     */
    private void initRecyclerviewDatas() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<MyMemberBean>(this, R.layout.item_my_member, myMemberBeans) {
            @Override
            public void convert(ViewHolder holder, MyMemberBean memberBean, int position) {
                holder.setText(R.id.tv_name, memberBean.getName());
                // The phone goes through StringUtil.hideMobile with 3 and 4 before the label is
                // put in front of it.
                holder.setText(R.id.tv_phone, "联系电话：" + StringUtil.hideMobile(memberBean.getPhone(), 3, 4));
            }
        };
        recyclerview.setAdapter(adapter);
    }

    /**
     * 请求数据
     */
    private void requestDatas() {
        // Posted through a Handler on the looper of the thread running init, so the clear and the
        // request happen about 300 ms after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRecyclerviewDatas();

                memberUtil.requestMemberList(getSessionId(), 1, 10, myMemberBeans, adapter);
            }
        }, 300);
    }

    /**
     * 设置recyclerview数据
     */
    private void setRecyclerviewDatas() {
        // Empties the list before the request is sent, so rows from an earlier load disappear, and
        // the screen shows no rows until something else fills the list.
        myMemberBeans.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * act跳转
     *
     * @param context
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyMemberAct.class, bundle);
    }

}
