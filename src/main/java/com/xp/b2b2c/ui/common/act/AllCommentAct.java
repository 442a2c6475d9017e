/*
 * Lists a product's reviews page by page. initData takes the product id from the launch bundle.
 * init wires an adapter over list and hands list and adapter to XPRefreshLoadUtil, which asks for
 * each page through httpListRecord. Each page is fetched through CommentUtil, and the response
 * data goes back to refreshLoadUtil. Every bound row also builds a nested image grid whose taps
 * open ShowImgAct.
 */
package com.xp.b2b2c.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.GoodsEvaluateBean;
import com.xp.b2b2c.ui.common.util.CommentUtil;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 一个商品的全部评论，分页：头像、昵称、星级、内容与评论图片（点图片全屏查看）
 */
public class AllCommentAct extends MyTitleBarActivity {

    private int goodsId;
    /**
     * The shared backing list. The adapter reads it and refreshLoadUtil receives the same
     * instance, so both see the same rows.
     */
    private final List<GoodsEvaluateBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<GoodsEvaluateBean> refreshLoadUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected void initData(Bundle bundle) {
        // With no bundle, goodsId stays 0, and that 0 is what every page request then sends.
        if (bundle != null) goodsId = bundle.getInt("goodsId");
    }

    @Override
    protected void initTitle() {
        setTitle(true, "全部评论");
    }

    @Override
    protected void init() {
        // One CommentUtil serves both star rendering and page requests. It is final so the
        // anonymous adapter and callback can capture it.
        final CommentUtil commentUtil = new CommentUtil(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LayoutManagerTool.linearLayoutMgr(this, recyclerView);
        RecyclerAdapter<GoodsEvaluateBean> adapter = new RecyclerAdapter<GoodsEvaluateBean>(this, R.layout.item_all_comment, list) {
            @Override
            public void convert(ViewHolder holder, GoodsEvaluateBean bean, int position) {
                GlideUtil.loadImage(act, BaseCloudApi.SERVLET_URL_IMAGE2 + bean.getUserHead(), R.mipmap.default_logo, R.mipmap.default_logo, holder.getView(R.id.img_head));
                holder.setText(R.id.tv_name, NullUtil.checkNull(bean.getUserNick()));
                holder.setText(R.id.tv_evalute_content, NullUtil.checkNull(bean.getContent()));
                ImageView[] stars = {holder.getView(R.id.img_star1), holder.getView(R.id.img_star2), holder.getView(R.id.img_star3),
                        holder.getView(R.id.img_star4), holder.getView(R.id.img_star5)};
                // All five stars are reset to visible on each bind, so a recycled row starts from
                // the same state before setStarCount applies this review's number.
                for (ImageView star : stars) star.setVisibility(View.VISIBLE);
                commentUtil.setStarCount(bean.getNum(), stars);
                setImgs(holder.getView(R.id.recyclerview), bean);
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLoadUtil = new XPRefreshLoadUtil<>(this, findViewById(R.id.refreshLayout));
        refreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                commentUtil.requestGoodsComment(goodsId, currentPage, pageSize, new XPGoodsUtil.RequestGoodsCommentCallBack() {
                    @Override
                    public void success(List<GoodsEvaluateBean> beans, JSONObject data) {
                        // Hands refreshLoadUtil the whole response data together with the element
                        // class to turn its entries into GoodsEvaluateBean.
                        refreshLoadUtil.refreshListData(data, GoodsEvaluateBean.class);
                    }
                });
            }
        });
    }

    private void setImgs(RecyclerView recyclerView, GoodsEvaluateBean bean) {
        // Collects img1 to img6 in order, skipping null or empty ones. For example, with only img2
        // and img5 set the list holds two entries, and position 1 maps to img5.
        final ArrayList<String> imgs = new ArrayList<>();
        for (String img : new String[]{bean.getImg1(), bean.getImg2(), bean.getImg3(), bean.getImg4(), bean.getImg5(), bean.getImg6()}) {
            if (!TextUtils.isEmpty(img)) imgs.add(img);
        }
        // A fresh four-column grid layout manager and a new adapter are installed on every bind,
        // replacing whatever a recycled row held before.
        LayoutManagerTool.gridLayoutMgr(this, recyclerView, 4, 0, false);
        recyclerView.setAdapter(new RecyclerAdapter<String>(this, R.layout.item_comment_img, imgs) {
            @Override
            public void convert(ViewHolder holder, String img, final int position) {
                GlideUtil.loadImage(act, BaseCloudApi.SERVLET_URL_IMAGE2 + img, R.mipmap.default_logo, R.mipmap.default_logo, holder.getView(R.id.img));
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the whole compacted list and the tapped index, so the viewer
                        // receives every picture of this review and knows where to start.
                        ShowImgAct.actionStart(act, imgs, position);
                    }
                });
            }
        });
    }

    public static void actionStart(Context context, int goodsId) {
        Bundle bundle = new Bundle();
        // This key must match the one initData reads.
        bundle.putInt("goodsId", goodsId);
        IntentUtil.intentToActivity(context, AllCommentAct.class, bundle);
    }
}
