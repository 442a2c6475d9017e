/*
 * Lists system messages in a pull-to-refresh list inside a fragment whose title bar is hidden.
 * init creates the XPSystemMsgUtil before initRefresh, because the page callback set up there
 * calls it. Each requested page goes through requestSystemMsgData, which hands the fragment's own
 * list and adapter to XPSystemMsgUtil so the response can update them directly. Tapping a row
 * opens MessageInfoAct with the message content and its full creation time.
 */
package com.xp.b2b2c.ui.one.fgm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.SystemMsgBean;
import com.xp.b2b2c.ui.one.act.MessageInfoAct;
import com.xp.b2b2c.ui.one.util.XPSystemMsgUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgFgm extends MyTitleBarFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<SystemMsgBean> listData = new ArrayList<>();
    private RecyclerAdapter<SystemMsgBean> adapter;
    private XPRefreshLoadUtil xpRefreshLoadUtil;
    private XPSystemMsgUtil xpSystemMsgUtil;
    @Override
    protected int layoutResID() {
        return R.layout.fragment_system_msg_fgm;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View rootView) {
        // Must run before initRefresh, because the refresh callback uses xpSystemMsgUtil.
        xpSystemMsgUtil=new XPSystemMsgUtil(getActivity());
        initRefresh();
    }

    private void initRefresh() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil(getActivity(), refreshLayout);
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerView);
        adapter = new RecyclerAdapter<SystemMsgBean>(getActivity(), R.layout.item_message_center, listData) {
            @Override
            public void convert(ViewHolder holder, SystemMsgBean systemMsgBean, int position) {
                holder.setText(R.id.tv_content,systemMsgBean.getContent());
                // createTime must be non-null, because length() is called on it. The last three
                // characters are dropped for display, so 12:34:56 shows as 12:34; strings of three
                // characters or fewer are shown unchanged.
                String time=systemMsgBean.getCreateTime();
                if(time.length()>3){
                    time=time.substring(0,time.length()-3);
                }
                holder.setText(R.id.tv_time,time);
                // The detail screen gets the untrimmed creation time, not the shortened display
                // text.
                holder.setOnRootClickListener(v -> MessageInfoAct.actionStart(getActivity(), systemMsgBean.getContent(), systemMsgBean.getCreateTime()));

            }
        };
        recyclerView.setAdapter(adapter);
        xpRefreshLoadUtil.setRefreshAdapter(listData, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                //请求网络获取数据
                requestSystemMsgData(currentPage,pageSize);
                //停止刷新
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });

    }

    private void requestSystemMsgData(int currentPage, int pageSize) {
        // The session id comes from the base fragment. listData and adapter are the instances
        // bound in initRefresh, so page one replaces the rows and later pages append.
        xpSystemMsgUtil.requestSystemMsgList(getSessionId(), currentPage, pageSize,listData,adapter);
    }
}
