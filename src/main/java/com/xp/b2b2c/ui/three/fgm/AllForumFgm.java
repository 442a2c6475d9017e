/*
 * Shows a paged, pull-to-refresh list of forum topics and keeps it in step with events posted
 * elsewhere. init creates the XPForumUtil and then sets up the list. The adapter and
 * XPRefreshLoadUtil share the one list field. XPRefreshLoadUtil asks for pages through
 * httpListRecord, which requests them through forumUtil and hands the response JSON back to
 * XPRefreshLoadUtil to fill the list. EventBus events, delivered on the main thread, either reload
 * the whole list or patch one topic's like or comment count in place.
 */
package com.xp.b2b2c.ui.three.fgm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.TopicBean;
import com.xp.b2b2c.utils.xp.XPForumUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.refresh.RefreshLoadTool;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 说明: 论坛 - 论坛
 */
public class AllForumFgm extends MyTitleBarFragment {

    /**
     * Created in init before initRecyclerView, because page requests, the delete dialog and shared
     * row binding all go through it.
     */
    private XPForumUtil forumUtil;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One list is shared by the adapter, xpRefreshLoadUtil and the event handler, so a change made
     * through any of them shows in the others.
     */
    private List<TopicBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;
    private RecyclerAdapter<TopicBean> adapter;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_all_forum_fgm;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View view) {
        forumUtil = new XPForumUtil(getActivity());
        // The field outlives a view, so if init runs again on the same instance, leftover rows are
        // dropped and the new adapter starts empty.
        if (list != null && list.size() != 0) {
            list.clear();
        }
        initRecyclerView();
    }

    private void requestTopicPage(int pageNumber, int pageSize) {
        forumUtil.requestTopicPage(getSessionId(), pageNumber, pageSize, new XPForumUtil.RequestTopicCallback() {
            @Override
            public void getTopicPage(List<TopicBean> list, JSONObject dataJsonObject) {
                // The parsed list passed to the callback is not used; xpRefreshLoadUtil reads the
                // rows from dataJsonObject itself as TopicBean.
                xpRefreshLoadUtil.refreshListData(dataJsonObject, TopicBean.class);
            }
        });
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerView);
        adapter = new RecyclerAdapter<TopicBean>(getActivity(), R.layout.item_all_forum, list) {
            @Override
            public void convert(ViewHolder holder, final TopicBean topicBean, int position) {

                TextView tvDel = holder.getView(R.id.tv_delete);
                // Rows are recycled, so both branches are needed: without GONE, a row reused from
                // a deletable topic would keep showing its delete button.
                if (topicBean.isCanDel()) {
                    tvDel.setVisibility(View.VISIBLE);
                    tvDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is replaced on every bind, so it captures the topic now
                            // in this row, not one bound earlier.
                            forumUtil.showTopicDeleteDialog(getSessionId(), topicBean.getId());
                        }
                    });
                } else {
                    tvDel.setVisibility(View.GONE);
                }

                forumUtil.setTopicCommon(holder, topicBean);
            }
        };
        recyclerView.setAdapter(adapter);

        xpRefreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // Without a session no request is made; finishing the refresh layout stops its
                // refresh or load state.
                if (TextUtils.isEmpty(UserData.getInstance().getSessionId())) {
                    RefreshLoadTool.finish(refreshLayout);
                } else {
                    requestTopicPage(currentPage, pageSize);
                    // This is called as soon as the request is issued, not in the response
                    // callback.
                    xpRefreshLoadUtil.stopRefreshLoad();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration happens before the view exists, so an event can arrive while
        // xpRefreshLoadUtil and adapter are still null; onRefreshData checks both.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(MessageEvent eventMessage) {
        // Either a forum refresh or a login reloads the whole list.
        if (MessageEvent.REFRESH_FORUM == eventMessage.getId() || MessageEvent.LOGIN_REFRESH_DATA == eventMessage.getId()) {
            if (xpRefreshLoadUtil != null) {
                xpRefreshLoadUtil.reloadListData();
            }
        }
        if (MessageEvent.REFRESH_ZAN_NUM == eventMessage.getId()) {
            // The first message element is the id of the topic whose like state changed.
            int topicId = (int) eventMessage.getMessage()[0];
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == topicId) {
                    // Toggles the local like flag and moves the count with it: liked with 5 likes
                    // becomes unliked with 4, and unliked with 4 becomes liked with 5.
                    topicBean.setZan(!topicBean.isZan());
                    if (topicBean.isZan()) {
                        topicBean.setZanNum(topicBean.getZanNum() + 1);
                    } else {
                        topicBean.setZanNum(topicBean.getZanNum() - 1);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Ends the handler once the matching topic is updated; an id not in the list
                    // changes nothing.
                    return;
                }
            }
        }

        if (MessageEvent.UPDATE_COMMENT_NUM == eventMessage.getId()) {
            int topicId = (int) eventMessage.getMessage()[0];
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == topicId) {
                    // Each event adds exactly one comment, and only to the first topic with that
                    // id.
                    topicBean.setCommentNum(topicBean.getCommentNum() + 1);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

}
