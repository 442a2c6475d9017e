/*
 * Shows a paged forum message list with pull-to-refresh. XPRefreshLoadUtil, bound to the
 * SmartRefreshLayout, calls back with the page number and size. The request through
 * XPSystemMsgUtil is then given listData and the adapter to work on. Each row is drawn from the
 * entry's topic: author nick, content, avatar, an optional image and a like marker, plus a
 * shortened time.
 */
package com.xp.b2b2c.ui.three.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.CommentMsgBean;
import com.xp.b2b2c.bean.CommentTopicBean;
import com.xp.b2b2c.ui.one.util.XPSystemMsgUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：论坛信息
 */
public class ForumMsgAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_forum_msg)
    LinearLayout llForumMsg;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the launch Bundle in initData; actionStart(Context) doesn't put this key, so it
     * then reads false.
     */
    private boolean hide;


    private XPSystemMsgUtil xpSystemMsgUtil;
    /**
     * Handed by reference to the adapter, the refresh helper and the request, so all three see the
     * same rows.
     */
    private List<CommentMsgBean> listData = new ArrayList<>();
    private RecyclerAdapter<CommentMsgBean> adapter;
    private XPRefreshLoadUtil<CommentMsgBean> xpRefreshLoadUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_forum_msg;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "论坛信息");
    }

    @Override
    protected void init() {
        xpSystemMsgUtil = new XPSystemMsgUtil(getActivity());
        initRecyclerView();
    }

    /**
     * true shows the empty-state view in place of the list and false does the reverse, so the two
     * are never visible together.
     */
    private void showLayout(boolean empty) {
        if (empty) {
            llNull.setVisibility(View.VISIBLE);
            llForumMsg.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.GONE);
            llForumMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        hide = bundle.getBoolean("hide");
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        LayoutManagerTool.linearLayoutMgr(this, recyclerView);
        // Adds 10dp of bottom padding to the list, converted to pixels for the device.
        LayoutManagerTool.setPaddingBottom(PixelsTools.dip2Px(getActivity(), 10), recyclerView);
        adapter = new RecyclerAdapter<CommentMsgBean>(this, R.layout.item_forum_msg, listData) {
            @Override
            public void convert(ViewHolder holder, CommentMsgBean commentMsgBean, int position) {
                ImageView ivHead = holder.getView(R.id.iv_head);
                ImageView ivImg = holder.getView(R.id.iv_img);
                ImageView ivZan = holder.getView(R.id.iv_zan);

                String time = commentMsgBean.getCreateTime();
                // Drops the last three characters when the value is longer than three, so a
                // 19-character time keeps its first 16. Values of three characters or fewer are
                // shown as they are.
                if (commentMsgBean.getCreateTime().length() > 3) {
                    time = commentMsgBean.getCreateTime().substring(0, commentMsgBean.getCreateTime().length() - 3);
                }
                holder.setText(R.id.tv_time, time);
                // For entries without a topic, only the time is set.
                if (commentMsgBean.getTopic() != null) {
                    CommentTopicBean commentTopicBean = commentMsgBean.getTopic();
                    holder.setText(R.id.tv_head, commentTopicBean.getNick());
                    holder.setText(R.id.tv_content, commentTopicBean.getContent());

                    if (commentTopicBean.isZan()) {
                        ivZan.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the marker's space, so the row layout
                        // stays the same for liked and unliked entries.
                        ivZan.setVisibility(View.INVISIBLE);
                    }

                    GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + commentTopicBean.getHead(),
                            R.mipmap.default_logo, R.mipmap.default_logo, ivHead);
                    // The image view is taken out of the layout when img1 is null or empty.
                    // Otherwise it is loaded with the same URL prefix and placeholders as the
                    // avatar.
                    if (TextUtils.isEmpty(commentTopicBean.getImg1())) {
                        ivImg.setVisibility(View.GONE);
                    } else {
                        ivImg.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + commentTopicBean.getImg1(),
                                R.mipmap.default_logo, R.mipmap.default_logo, ivImg);
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Each refresh or load-more from the helper starts requestSystemMsgData with its page
        // values, then stops the helper's indicator.
        xpRefreshLoadUtil.setRefreshAdapter(listData, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int curPage, int pageSize) {
                requestSystemMsgData(curPage, pageSize);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestSystemMsgData(int curPage, int pageSize) {
        // listData and the adapter are passed in so the request has the shared list and its
        // adapter to work on.
        xpSystemMsgUtil.requestForumMsgList(getSessionId(), curPage, pageSize, listData, adapter);
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, ForumMsgAct.class, bundle);
    }

    /**
     * @param context
     * @param hide    是否隐藏
     */
    public static void actionStart(Context context, boolean hide) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide", hide);
        IntentUtil.intentToActivity(context, ForumMsgAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base onCreate has run.
        ButterKnife.bind(this);
    }
}
