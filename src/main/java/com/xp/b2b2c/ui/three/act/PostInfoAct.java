/*
 * Shows one forum post with its pictures, likes and comments, and lets the user like it or write a
 * reply. The post id comes from the launch bundle; init sends pull-to-refresh and the first load
 * to httpTopicDetail, whose callback stores the post and has PostInfoUtil fill the views.
 * PostInfoUtil also holds the reply mode: while isComment is true the next send replies to the
 * comment with id getTcId, otherwise to the post itself; emptying the text box or tapping the
 * comment button goes back to replying to the post. After a like or a saved reply the post is
 * reloaded and an EventBus message carrying the post id is posted.
 */
package com.xp.b2b2c.ui.three.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.TopicBean;
import com.xp.b2b2c.ui.three.util.PostInfoUtil;
import com.xp.b2b2c.utils.xp.XPForumUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.refresh.RefreshLoadListener;
import com.xp.core.common.tools.refresh.RefreshLoadTool;
import com.xp.core.common.widget.imageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 帖子详情
 */

public class PostInfoAct extends MyTitleBarActivity implements XPForumUtil.RequestTopicCommentSaveCallback {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewPic;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.ed_comment)
    EditText edComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PostInfoUtil postInfoUtil;                      //工具类
    /**
     * Null until the first detail response; sendComment and success check it before using its id.
     */
    private TopicBean topicBean;                            //帖子详情

    /**
     * Is 0 when the launch bundle has no "topicId".
     */
    private int topicId;                                    //帖子id

    private XPRefreshLoadUtil<Object> xpRefreshLoadUtil;    //刷新加载控件


    @Override
    protected int layoutResID() {
        return R.layout.activity_post_info;
    }

    /**
     * initialization title
     */
    @Override
    protected void initTitle() {
        setTitle(true, "帖子详情");
    }

    /**
     * init data
     */
    @Override
    protected void init() {
        postInfoUtil = new PostInfoUtil(this);

        // The divider and the delete action stay hidden on this screen.
        viewDivider.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);                      //隐藏 删除功能

        addEditCommentOnTextChangeListener();

        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is used; load-more is off, so the empty onLoadMore is never needed.
        refreshLayout.setEnableLoadmore(false);
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                httpTopicDetail();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

        httpTopicDetail();
    }

    /**
     * 给 edComment 增加onTextChangeListener
     */
    private void addEditCommentOnTextChangeListener() {
        edComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box also drops any reply target, so the next send goes to the post
                // instead of a comment.
                if (0 == s.length()) {
                    postInfoUtil.setComment(false);
                    postInfoUtil.setTcId(-1);
                }

            }
        });
    }

    /**
     * 请求帖子详情
     */
    private void httpTopicDetail() {
        postInfoUtil.requestTopicDetail(getSessionId(), topicId, refreshLayout, new XPForumUtil.RequestTopicDetailCallback() {
            @Override
            public void getTopicDetail(TopicBean bean) {
                // Kept so later sends and the comment-count event can use the server's post id.
                topicBean = bean;
                setUI(bean);
            }
        });
    }

    /**
     * 初始化UI
     *
     * @param topicBean
     */
    private void setUI(TopicBean topicBean) {
        postInfoUtil.setTopic(topicBean, imgHead, tvName, tvTime, tvContent, imgLike, tvLike, tvComment, recyclerViewPic);
        // The edit box is passed along so PostInfoUtil can tie comment taps to the reply state it
        // keeps.
        postInfoUtil.setTopicComment(topicBean.getCommentList(), recyclerViewComment, edComment);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (null != bundle) {
            topicId = bundle.getInt("topicId");
        }
    }

    public static void actionStart(Context context, int topicId) {
        Bundle bundle = new Bundle();
        bundle.putInt("topicId", topicId);
        IntentUtil.intentToActivity(context, PostInfoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({2131755438, 2131755694, 2131755695, 2131755696, 2131755645, 2131755343, 2131755462})
    public void onViewClicked(View view) {
        // Tapping the heart or the like count both send a like; on success the new count is
        // announced with the post id and the detail is reloaded to show it.
        switch (view.getId()) {
            case R.id.img_like:                 //图片赞
            case R.id.tv_like:                  //数量赞
                //点赞
                postInfoUtil.requestTopicLike(getSessionId(), topicId, new XPForumUtil.RequestTopicLikeCallback() {
                    @Override
                    public void success() {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ZAN_NUM, topicId));
                        httpTopicDetail();
                    }
                });
                break;
            case R.id.img_comment:              //图片评论
            case R.id.tv_comment:               //数量评论
                // Leaves reply-to-comment mode by clearing the box and resetting the target to -1;
                // in post mode the tap does nothing.
                if (postInfoUtil.isComment()) {
                    edComment.setText("");
                    postInfoUtil.setComment(false);
                    postInfoUtil.setTcId(-1);
                }
                break;
            case R.id.img_send:                 //发送回复
                sendComment();
                break;
        }
    }

    /**
     * 回复
     */
    private void sendComment() {
        String commentContent = edComment.getText().toString().trim();

        // Strips the leading mention before sending; if getAtName() returned "@A:" and the box
        // held "@A:hi", the text sent is "hi", and a box holding only "@A:" leaves nothing, which
        // triggers the toast below.
        if (commentContent.startsWith(postInfoUtil.getAtName())) {
            commentContent = commentContent.substring(postInfoUtil.getAtName().length());
        }

        if (TextUtils.isEmpty(commentContent)) {
            showToast("请输入回复内容！");
        } else {
            // In post mode the id is taken from the loaded post and becomes -1 if none has loaded;
            // in comment mode the stored comment id is used.
            if (!postInfoUtil.isComment()) {
                postInfoUtil.requestTopicCommentSave(getSessionId(), topicBean != null ? topicBean.getId() : -1, commentContent, this);
            } else {
                postInfoUtil.requestTopicCommentSaveByComment(getSessionId(), postInfoUtil.getTcId(), commentContent, this);
            }
        }
    }

    /**
     * 回复成功
     */
    @Override
    public void success() {
        // Clearing the box and resetting the mode makes the next send a reply to the post again.
        edComment.setText("");
        postInfoUtil.setComment(false);
        postInfoUtil.setTcId(-1);

        httpTopicDetail();

        // The comment-count event is posted only when a post has loaded, since it needs the post's
        // id.
        if (null != topicBean) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_COMMENT_NUM, topicBean.getId()));
        }
    }
}
