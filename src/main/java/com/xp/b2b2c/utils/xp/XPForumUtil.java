/*
 * Forum helper that binds topic list rows, sends topic requests (page, detail, delete, comment,
 * like, save) through the forum HTTP tool, and drives the picture grid of a new post. Results
 * reach callers through the small callback interfaces, or through REFRESH_FORUM events after a
 * delete or a save. The picture grid keeps bitmaps and upLoadFiles index-aligned, with a trailing
 * add-picture placeholder whose file is null; clickPosition records the tapped slot, and addPic
 * writes the picked image into it. initPicView must run before addPic, and takeCamera or
 * chooseGallery must have created photoUtil first.
 */
package com.xp.b2b2c.utils.xp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.PhotoUtil;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.TopicBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.common.act.ShowImgAct;
import com.xp.b2b2c.ui.three.act.PostInfoAct;
import com.xp.core.common.http.okhttp.SimpleErrorResultListener;
import com.xp.core.common.listener.OnPhotoBackListener;
import com.xp.core.common.tools.image.BitmapUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.refresh.RefreshLoadTool;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class XPForumUtil extends XPBaseUtil {

    /**
     * Created lazily by takeCamera or chooseGallery; addPic ignores results while it is still
     * null.
     */
    private PhotoUtil photoUtil;
    /**
     * Grid thumbnails, index-aligned with upLoadFiles; while fewer than nine pictures are chosen,
     * the last entry is the add-picture placeholder.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private RecyclerAdapter<Bitmap> recyclerAdapter;
    /**
     * Files sent by requestTopicSave, one per bitmaps slot; the placeholder slot holds null.
     */
    private List<File> upLoadFiles = new ArrayList<>();
    /**
     * Slot index tapped last in the picker grid; addPic replaces the entry at this index.
     */
    private int clickPosition;

    public XPForumUtil(Context context) {
        super(context);
    }

    /**
     * Fills one topic row: the like and comment counts get fixed suffix labels, the avatar URL is
     * the image base URL plus the head path, tapping the row opens the post detail by topic id,
     * and the like icon is c_85 when isZan is true, otherwise b_42.
     */
    public void setTopicCommon(ViewHolder holder, TopicBean topicBean) {
        holder.setText(R.id.tv_time, topicBean.getCreateTime());
        holder.setText(R.id.tv_like, topicBean.getZanNum() + "／点赞");
        holder.setText(R.id.tv_comment, topicBean.getCommentNum() + "／评论");
        holder.setText(R.id.tv_content, topicBean.getContent());
        String imgHeadUrl = topicBean.getHead();
        holder.setText(R.id.tv_name, NullUtil.checkNull(topicBean.getNick()));
        // The same drawable serves as both placeholder and error image.
        GlideUtil.loadImage(context, BaseCloudApi.SERVLET_URL_IMAGE2 + NullUtil.checkNull(imgHeadUrl), R.drawable.d_12, R.drawable.d_12,
                holder.getView(R.id.img_head));
        setTopicImgs(holder, topicBean);

        holder.setOnRootClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostInfoAct.actionStart(context, topicBean.getId());
            }
        });

        ImageView imgLike = holder.getView(R.id.img_like);
        if (topicBean.isZan()) {
            imgLike.setImageResource(R.drawable.c_85);
        } else {
            imgLike.setImageResource(R.drawable.b_42);
        }
    }

    /**
     * Builds a new three-column adapter each time a row is bound, with a fresh imgs list, so each
     * row's image clicks show only that topic's images.
     */
    private void setTopicImgs(ViewHolder holder, TopicBean topicBean) {
        RecyclerView recyclerViewImgs = holder.getView(R.id.recyclerView);
        LayoutManagerTool.gridLayoutMgr(context, recyclerViewImgs, 3, 0, false);
        LayoutManagerTool.setPaddingLeft(PixelsTools.dip2Px(context, 14), recyclerViewImgs);

        final List<String> imgs = new ArrayList<>();
        initImgs(topicBean, imgs);

        RecyclerAdapter<String> recyclerAdapterImgs = new RecyclerAdapter<String>(context, R.layout.item_forum_img, imgs) {
            @Override
            public void convert(ViewHolder holder, final String imgUrl, final int position) {
                ImageView imgTopic = holder.getView(R.id.img_topic);
                // Image paths are relative and get the same base URL as the avatar.
                GlideUtil.loadImage(XPForumUtil.this.context, BaseCloudApi.SERVLET_URL_IMAGE2 + imgUrl, R.mipmap.default_logo, R.mipmap.default_logo, imgTopic);
                imgTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole list and the tapped index; tapping the second of three
                        // images passes position 1.
                        ShowImgAct.actionStart(XPForumUtil.this.context, imgs, position);
                    }
                });
            }
        };
        recyclerViewImgs.setAdapter(recyclerAdapterImgs);
    }

    /**
     * Copies img1 to img9 in order and skips null or empty ones, so the indexes stay dense: with
     * only img1 and img3 set, the list is [img1, img3] and img3 sits at position 1.
     */
    private void initImgs(TopicBean topicBean, List<String> imgs) {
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

    // 获得我的帖子分页
    public void requestTopicPageMy(String sessionId, int pageNumber, final int pageSize, final RequestTopicCallback callback) {
        // Only normal is overridden; on success the list array under data becomes TopicBean
        // objects, which are handed back with the whole data object so the caller can read paging
        // fields from it. Nothing is parsed when callback is null.
        HttpCenter.getInstance(context).getForumHttpTool().httpTopicPageMy(sessionId, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (callback != null) {
                    JSONObject dataObject = obj.optJSONObject("data");
                    List<TopicBean> beans = GsonUtil.gsonToList(dataObject.optJSONArray("list"), TopicBean.class);
                    callback.getTopicPage(beans, dataObject);
                }
            }
        });
    }

    // 获得帖子分页
    public void requestTopicPage(String sessionId, int pageNumber, final int pageSize, final RequestTopicCallback callback) {
        // Same parsing as requestTopicPageMy, against the general topic page request.
        HttpCenter.getInstance(context).getForumHttpTool().httpTopicPage(sessionId, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (callback != null) {
                    JSONObject dataObject = obj.optJSONObject("data");
                    List<TopicBean> beans = GsonUtil.gsonToList(dataObject.optJSONArray("list"), TopicBean.class);
                    callback.getTopicPage(beans, dataObject);
                }
            }
        });
    }

    // 删除帖子
    public void requestTopicDelete(String sessionId, int topicId) {
        // On success shows the server's desc and posts REFRESH_FORUM so subscribers can reload
        // their topic lists.
        HttpCenter.getInstance(context).getForumHttpTool().httpTopicDelete(sessionId, topicId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                showDesc(obj);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_FORUM));
            }
        });
    }

    /**
     * Asks before deleting: the left button only dismisses, and the right button sends the delete
     * request.
     */
    public void showTopicDeleteDialog(final String sessionId, final int topicId) {
        final MySpecificDialog specificDialog = new MySpecificDialog(context);
        specificDialog.initDialog("删除您的帖子?", "取消", "确定", new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun() {
                specificDialog.dismiss();
            }

            @Override
            public void onRightBtnFun() {
                requestTopicDelete(sessionId, topicId);
            }
        });
        specificDialog.showDialog();
    }

    // 帖子详情
    public void requestTopicDetail(String sessionId, int topicId, final RefreshLayout refreshLayout, final RequestTopicDetailCallback callback) {
        // Both fail and normal finish refreshLayout, so the refresh state ends whatever the
        // outcome; fail calls super first to keep the parent's handling.
        HttpCenter.getInstance(context).getForumHttpTool().httpTopicDetail(sessionId, topicId, new LoadingErrorResultListener(context) {
            @Override
            public void fail(int id, Call call, Exception e, Object data) {
                super.fail(id, call, e, data);
                RefreshLoadTool.finish(refreshLayout);
            }

            @Override
            public void normal(int id, JSONObject obj, Object data) {
                RefreshLoadTool.finish(refreshLayout);
                if (callback != null) {
                    JSONObject dataObject = obj.optJSONObject("data");
                    // Here data itself is the topic object, unlike the page requests, where the
                    // beans sit under data.list.
                    TopicBean bean = GsonUtil.gsonToBean(dataObject, TopicBean.class);
                    callback.getTopicDetail(bean);
                }
            }
        });
    }

    // 用户评论帖子
    public void requestTopicCommentSave(String sessionId, int topicId, String content, final RequestTopicCommentSaveCallback callback) {
        // Uses SimpleErrorResultListener rather than LoadingErrorResultListener; the callback gets
        // only a bare success signal, with no response data.
        HttpCenter.getInstance(context).getForumHttpTool().httpTopicCommentSave(sessionId, topicId, content, new SimpleErrorResultListener() {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (callback != null) {
                    callback.success();
                }
            }
        });
    }

    // 用户评论帖子的评论
    public void requestTopicCommentSaveByComment(String sessionId, int tcId, String content, final RequestTopicCommentSaveCallback callback) {
        // tcId identifies the comment being answered; the callback gets the same bare success
        // signal as requestTopicCommentSave.
        HttpCenter.getInstance(context).getForumHttpTool().httpTopicCommentSaveByComment(sessionId, tcId, content, new SimpleErrorResultListener() {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (callback != null) {
                    callback.success();
                }
            }
        });
    }


    // 发表帖子
    public void requestTopicSave(String sessionId, String content) {
        // 图片
        HttpCenter.getInstance(context).getForumHttpTool().httpTopicSave(sessionId, content, upLoadFiles, new LoadingErrorResultListener(context) {
            // Sends content with the upLoadFiles list as built by initPicView and addPic; on
            // success it shows desc, posts REFRESH_FORUM and finishes the host, so the context
            // must be an Activity.
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                showDesc(obj);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_FORUM));
                XPForumUtil.this.finish();
            }
        });
    }

    // 用户对帖子进行点赞
    public void requestTopicLike(String sessionId, int ids, final RequestTopicLikeCallback callback) {
        // ids is the topic id; the response is not parsed, so the caller gets no updated like
        // count from it.
        HttpCenter.getInstance(context).getForumHttpTool().httpTopicLike(sessionId, ids, new SimpleErrorResultListener() {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (callback != null) {
                    callback.success();
                }
            }
        });
    }

    /**
     * Receives one parsed page plus the raw data object.
     */
    public interface RequestTopicCallback {
        void getTopicPage(List<TopicBean> beans, JSONObject dataObject);
    }

    public interface RequestTopicDetailCallback {
        void getTopicDetail(TopicBean bean);
    }

    public interface RequestTopicCommentSaveCallback {
        void success();
    }

    public interface RequestTopicLikeCallback {
        void success();
    }

    /**
     * Creates photoUtil on first use and passes isCut through to the camera request.
     */
    public void takeCamera(boolean isCut) {
        if (photoUtil == null) {
            photoUtil = new PhotoUtil(context);
        }
        photoUtil.takeCamera(isCut);
    }

    /**
     * Shares the lazily created photoUtil with takeCamera, so addPic can handle results from
     * either source.
     */
    public void chooseGallery(boolean isCut) {
        if (photoUtil == null) {
            photoUtil = new PhotoUtil(context);
        }
        photoUtil.choosePhoto(isCut);
    }

    /**
     * Sets up a four-column picker grid holding one placeholder slot; tapping any slot records its
     * index and opens the gallery without cropping, so the picked image replaces that slot. Each
     * call adds another placeholder to both lists.
     */
    public void initPicView(RecyclerView recyclerView) {
        // The null file keeps upLoadFiles aligned with the placeholder bitmap added below.
        upLoadFiles.add(null);

        LayoutManagerTool.gridLayoutMgr(context, recyclerView, 4, 0, false);

        recyclerAdapter = new RecyclerAdapter<Bitmap>(context, R.layout.item_send_post_img, bitmaps) {
            @Override
            public void convert(ViewHolder holder, Bitmap bitmap, final int position) {
                final ImageView img = holder.getView(R.id.img_add_pic);
                img.setImageBitmap(bitmap);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPosition = position;
                        chooseGallery(false);
                    }
                });
            }

        };
        recyclerView.setAdapter(recyclerAdapter);
        // The placeholder is added after setAdapter, so notifyDataSetChanged is needed to show it.
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.b_58));
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Forward Activity results here; they are ignored until takeCamera or chooseGallery has
     * created photoUtil.
     */
    public void addPic(int requestCode, int resultCode, Intent data) {
        if (photoUtil != null) {
            photoUtil.onActivityResult(requestCode, resultCode, data, new OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    // The grid shows matrixBitmap(bitmap, 640), while the file from the result is
                    // what gets uploaded.
                    Bitmap scaledBitmap = BitmapUtil.matrixBitmap(bitmap, 640);

                    // Inserting at clickPosition and then removing clickPosition + 1 replaces the
                    // slot: with [A, +] and clickPosition 1, add gives [A, B, +] and the remove
                    // gives [A, B].
                    if (bitmaps != null && bitmaps.size() >= clickPosition) {
                        bitmaps.add(clickPosition, scaledBitmap);
                        bitmaps.remove(clickPosition + 1);
                        upLoadFiles.add(clickPosition, file);
                        upLoadFiles.remove(clickPosition + 1);
                        if (recyclerAdapter != null) {
                            // A new placeholder is appended only when the placeholder itself was
                            // replaced and fewer than nine pictures exist: [A, B] from
                            // clickPosition 1 becomes [A, B, +], while replacing A at 0 adds
                            // nothing. With nine pictures, no placeholder is added.
                            if (9 > bitmaps.size() && clickPosition == bitmaps.size() - 1) {
                                upLoadFiles.add(null);
                                bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.b_58));
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * Entry point for the send action; it delegates to requestTopicSave.
     */
    public void submitPost(String sessionId, String content) {
        requestTopicSave(sessionId, content);
    }

}
