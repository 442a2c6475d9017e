/*
 * Shows the user's own forum topics as a paged, pull-to-refresh list and keeps it in step with
 * EventBus events. Pages are fetched through XPForumUtil.requestTopicPageMy when XPRefreshLoadUtil
 * calls httpListRecord. The response JSON goes back to XPRefreshLoadUtil, which fills the list
 * shared with the adapter. Rows use the same item layout and common binding as the all-topics
 * list, but every row shows a delete button. Events on the main thread either reload the list or
 * patch one topic's like or comment count in place.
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
 * 说明: 我的论坛
 */
public class MyForumFgm extends MyTitleBarFragment {

    /**
     * Created in init before initRecyclerView, since row binding, deletes and page requests all
     * use it.
     */
    private XPForumUtil forumUtil;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared by the adapter, xpRefreshLoadUtil and onRefreshData, so changes made through one are
     * seen by the others.
     */
    private List<TopicBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;
    private RecyclerAdapter<TopicBean> adapter;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_my_forum;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View view) {
        forumUtil = new XPForumUtil(getActivity());
        // If init runs again on this instance, rows left from the earlier view are dropped so the
        // new adapter starts empty.
        if (list != null && list.size() != 0) {
            list.clear();
        }
        initRecyclerView();
    }

    private void requestTopicPageMy(int pageNumber, int pageSize) {
        forumUtil.requestTopicPageMy(getSessionId(), pageNumber, pageSize, new XPForumUtil.RequestTopicCallback() {
            @Override
            public void getTopicPage(List<TopicBean> list, JSONObject dataJsonObject) {
                // The callback's own list argument is ignored; rows are parsed from dataJsonObject
                // as TopicBean.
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
                // Every topic here gets the delete button; no isCanDel check is made.
                tvDel.setVisibility(View.VISIBLE);
                tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set on each bind, so the click deletes the topic currently in this
                        // recycled row.
                        forumUtil.showTopicDeleteDialog(getSessionId(), topicBean.getId());
                    }
                });
                forumUtil.setTopicCommon(holder, topicBean);
            }
        };
        recyclerView.setAdapter(adapter);

        xpRefreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // With no session id the request is skipped and the refresh layout is finished, so
                // it does not stay in its refreshing state.
                if (TextUtils.isEmpty(UserData.getInstance().getSessionId())) {
                    RefreshLoadTool.finish(refreshLayout);
                } else {
                    requestTopicPageMy(currentPage, pageSize);
                    // Runs as soon as the request is issued, not when its response comes back.
                    xpRefreshLoadUtil.stopRefreshLoad();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before the view is built, so events may arrive while xpRefreshLoadUtil and
        // adapter are still null; the handler checks both.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so the bus drops this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(MessageEvent eventMessage) {
        // A forum refresh or a login reloads the whole list.
        if (MessageEvent.REFRESH_FORUM == eventMessage.getId() || MessageEvent.LOGIN_REFRESH_DATA == eventMessage.getId()) {
            if (xpRefreshLoadUtil != null) {
                xpRefreshLoadUtil.reloadListData();
            }
        }

        if (MessageEvent.REFRESH_ZAN_NUM == eventMessage.getId()) {
            // The first message element carries the id of the topic to update.
            int topicId = (int) eventMessage.getMessage()[0];
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == topicId) {
                    // Flips the like flag, then moves the count by one in the same direction:
                    // liked with 3 becomes unliked with 2.
                    topicBean.setZan(!topicBean.isZan());
                    if (topicBean.isZan()) {
                        topicBean.setZanNum(topicBean.getZanNum() + 1);
                    } else {
                        topicBean.setZanNum(topicBean.getZanNum() - 1);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Returns after the first match, which also skips the comment check below.
                    return;
                }
            }
        }
        if (MessageEvent.UPDATE_COMMENT_NUM == eventMessage.getId()) {
            int topicId = (int) eventMessage.getMessage()[0];
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == topicId) {
                    // One event adds one comment to the first topic with that id; an id not in the
                    // list changes nothing.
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
