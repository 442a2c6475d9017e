/*
 * Binds a forum post's detail screen: the topic header with like and comment counts and up to nine
 * images, a two-level comment list, and reply targeting. setTopicComment builds the top-level
 * list, and each of its rows builds a nested adapter for that comment's replies through
 * setCommentComment. Tapping a reply icon at either level sets isComment, stores the comment's id
 * in tcId and puts an "@name:" prefix in the input, all readable back through the getters. Network
 * calls go to XPForumUtil; requestTopicCommentSave is keyed by topic id,
 * requestTopicCommentSaveByComment by a comment id.
 */
package com.xp.b2b2c.ui.three.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.CommentBean;
import com.xp.b2b2c.bean.TopicBean;
import com.xp.b2b2c.ui.common.act.ShowImgAct;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPForumUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PostInfoUtil extends XPBaseUtil {
    private XPForumUtil forumUtil;
    /**
     * Stays true after a reply tap until setComment(false) is called; nothing in this class sets
     * it back.
     */
    private boolean isComment = false;//点击回复图标时为true
    private String atName = "";
    /**
     * Id of the comment whose reply icon was last tapped, at either level; 0 before any tap.
     */
    private int tcId;
    private RecyclerAdapter<String> recyclerAdapterImgs;
    /**
     * Single backing list for the image grid, also handed to ShowImgAct; initImgs clears and
     * refills it in place rather than replacing it.
     */
    private List<String> imgs = new ArrayList<>();

    public PostInfoUtil(Context context) {
        super(context);
        forumUtil = new XPForumUtil(context);
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getAtName() {
        return atName;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public void setTopicComment(List<CommentBean> commentBeanList
            , RecyclerView recyclerViewComment, EditText edComment) {
        LayoutManagerTool.linearLayoutMgr(context, recyclerViewComment, 0, false);
        RecyclerAdapter<CommentBean> adapterComment = new RecyclerAdapter<CommentBean>(context
                , R.layout.item_forum_info_comment, commentBeanList) {
            @Override
            public void convert(ViewHolder holder, CommentBean commentBean, int position) {
                ImageView ivHead = holder.getView(R.id.img_head);
                // The URL is the image base plus the head path; a null head is joined as the text
                // "null" by Java string concatenation.
                GlideUtil.loadImage(context
                        , BaseCloudApi.SERVLET_URL_IMAGE2 + commentBean.getHead()
                        , R.mipmap.default_logo, R.mipmap.default_logo, ivHead);
                holder.setText(R.id.tv_time, commentBean.getCreateTime());
                holder.setText(R.id.tv_comment, commentBean.getContent());
                holder.setText(R.id.tv_name, commentBean.getUserName());
                holder.getView(R.id.img_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flag and id are recorded before the text changes, and atName is set to
                        // exactly the string placed in the input.
                        setComment(true);
                        setTcId(commentBean.getId());
                        edComment.setText("@" + commentBean.getUserName() + ":");
                        atName = "@" + commentBean.getUserName() + ":";
                        // Moves the cursor to the end so typing continues after the "@name:"
                        // prefix.
                        edComment.setSelection(edComment.length());//重置光标位置
                    }
                });
                // Every bind of a top-level row builds a fresh nested adapter for its reply list;
                // the nested rows get the same reply handling but nest no further.
                setCommentComment(commentBean.getSecondList(), holder.getView(R.id.recyclerViewComment), edComment);
            }
        };
        recyclerViewComment.setAdapter(adapterComment);
    }

    public void setCommentComment(List<CommentBean> secondList, RecyclerView recyclerViewCommentComment, EditText edComment) {
        LayoutManagerTool.linearLayoutMgr(context, recyclerViewCommentComment, 0, false);
        RecyclerAdapter<CommentBean> adapterCommentComment = new RecyclerAdapter<CommentBean>(context
                , R.layout.item_forum_info_comment_second, secondList) {
            @Override
            public void convert(ViewHolder holder, CommentBean commentBean, int position) {
                ImageView ivHead = holder.getView(R.id.img_head);
                GlideUtil.loadImage(context
                        , BaseCloudApi.SERVLET_URL_IMAGE2 + commentBean.getHead()
                        , R.mipmap.default_logo, R.mipmap.default_logo, ivHead);
                holder.setText(R.id.tv_time, commentBean.getCreateTime());
                holder.setText(R.id.tv_comment, commentBean.getContent());
                holder.setText(R.id.tv_name, commentBean.getUserName());
                // Replying here targets the second-level comment's own id, not its parent's.
                holder.getView(R.id.img_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setComment(true);
                        setTcId(commentBean.getId());
                        edComment.setText("@" + commentBean.getUserName() + ":");
                        atName = "@" + commentBean.getUserName() + ":";
                        edComment.setSelection(edComment.length());//重置光标位置
                    }
                });
            }
        };
        recyclerViewCommentComment.setAdapter(adapterCommentComment);
    }

    public void setTopic(
            TopicBean topicBean, ImageView imgHead, TextView tvName
            , TextView tvTime, TextView tvContent
            , ImageView imgLike, TextView tvLike, TextView tvComment
            , RecyclerView recyclerViewImgs
    ) {
        if (topicBean.isZan()) {
            imgLike.setImageResource(R.drawable.c_85);
        } else {
            imgLike.setImageResource(R.drawable.b_42);
        }
        // Counts are shown with a full-width slash, e.g. 12 likes gives "12／点赞".
        tvLike.setText(topicBean.getZanNum() + "／点赞");
        tvComment.setText(topicBean.getCommentNum() + "／评论");
        tvTime.setText(topicBean.getCreateTime());
        // Name falls back to an empty string when the topic has no user extent.
        tvName.setText(topicBean.getUserExtent() != null ? topicBean.getUserExtent().getNick() : "");
        // When the extent or its head is null the path part is empty, so only the base URL is
        // requested and the default logo is the likely result.
        GlideUtil.loadImage(context
                , BaseCloudApi.SERVLET_URL_IMAGE2 +
                        NullUtil.checkNull(topicBean.getUserExtent() != null && topicBean.getUserExtent().getHead() != null
                                ? topicBean.getUserExtent().getHead() : "")
                , R.mipmap.default_logo, R.mipmap.default_logo, imgHead);

        tvContent.setText(topicBean.getContent());
        setTopicImgs(recyclerViewImgs, topicBean);
    }

    private void setTopicImgs(RecyclerView recyclerViewImgs, final TopicBean topicBean) {
        // Images are laid out in a grid of three columns.
        LayoutManagerTool.gridLayoutMgr(context, recyclerViewImgs, 3, 0, false);
        LayoutManagerTool.setPaddingLeft(PixelsTools.dip2Px(context, 14), recyclerViewImgs);
        // The list is filled before the adapter is built so the first layout already sees the
        // images.
        initImgs(topicBean);
        recyclerAdapterImgs = new RecyclerAdapter<String>(context, R.layout.item_forum_img, imgs) {
            @Override
            public void convert(ViewHolder holder, String imgUrl, final int position) {
                ImageView imgTopic = holder.getView(R.id.img_topic);

                GlideUtil.loadImage(context
                        , BaseCloudApi.SERVLET_URL_IMAGE2
                                + imgUrl
                        , R.mipmap.default_logo, R.mipmap.default_logo, imgTopic);

                imgTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position indexes imgs, which holds only non-empty slots; with img1 empty
                        // and img2 set, the first tile opens index 0, which is img2.
                        ShowImgAct.actionStart(context, imgs, position);
                    }
                });

            }
        };

        recyclerViewImgs.setAdapter(recyclerAdapterImgs);
    }

    /**
     * Keeps img1 to img9 in order and skips null or empty slots, e.g. only img1 and img3 set gives
     * two entries; clearing first stops a reload from appending duplicates.
     */
    private void initImgs(TopicBean topicBean) {
        imgs.clear();
        if (!TextUtils.isEmpty(topicBean.getImg1())) {
            imgs.add(topicBean.getImg1());
        }
        if (!TextUtils.isEmpty(topicBean.getImg2())) {
            imgs.add(topicBean.getImg2());
        }
        if (!TextUtils.isEmpty(topicBean.getImg3())) {
            imgs.add(topicBean.getImg3());
        }
        if (!TextUtils.isEmpty(topicBean.getImg4())) {
            imgs.add(topicBean.getImg4());
        }
        if (!TextUtils.isEmpty(topicBean.getImg5())) {
            imgs.add(topicBean.getImg5());
        }
        if (!TextUtils.isEmpty(topicBean.getImg6())) {
            imgs.add(topicBean.getImg6());
        }
        if (!TextUtils.isEmpty(topicBean.getImg7())) {
            imgs.add(topicBean.getImg7());
        }
        if (!TextUtils.isEmpty(topicBean.getImg8())) {
            imgs.add(topicBean.getImg8());
        }
        if (!TextUtils.isEmpty(topicBean.getImg9())) {
            imgs.add(topicBean.getImg9());
        }
    }

    /**
     * The refresh layout is handed through so XPForumUtil can end the refresh itself.
     */
    public void requestTopicDetail(String sessionId, int topicId, RefreshLayout refreshLayout, XPForumUtil.RequestTopicDetailCallback callback) {
        forumUtil.requestTopicDetail(sessionId, topicId, refreshLayout, callback);
    }

    public void requestTopicCommentSave(String sessionId, int topicId, String content, XPForumUtil.RequestTopicCommentSaveCallback callback) {
        forumUtil.requestTopicCommentSave(sessionId, topicId, content, callback);
    }

    /**
     * Posts a reply under the comment identified by tcId instead of under the topic.
     */
    public void requestTopicCommentSaveByComment(String sessionId, int tcId, String content, final XPForumUtil.RequestTopicCommentSaveCallback callback) {
        forumUtil.requestTopicCommentSaveByComment(sessionId, tcId, content, callback);
    }

    public void requestTopicLike(String sessionId, int ids, XPForumUtil.RequestTopicLikeCallback callback) {
        forumUtil.requestTopicLike(sessionId, ids, callback);
    }

}
