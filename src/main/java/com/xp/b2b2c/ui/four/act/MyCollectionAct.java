/*
 * Shows the signed-in user's collected goods as a vertical list and opens a goods detail screen
 * when a row is tapped. init creates the collection helper, builds the adapter over goodsBeanList,
 * and then schedules the request. The adapter and the request callback share that one list, so the
 * callback refills it in place and notifies the adapter. Each row's click listener keeps its row
 * position and looks the item up in the list at click time.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.GoodsBean;
import com.xp.b2b2c.bean.GoodsRoot;
import com.xp.b2b2c.ui.four.util.XPCollectionUtil;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerview_collect)
    RecyclerView recyclerviewCollect;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * This list is handed to the adapter, so it must be changed in place and never reassigned, or
     * the adapter would keep showing the old instance.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    /**
     * Holds the most recent response from the collection request.
     */
    private GoodsRoot goodsRoot;

    private RecyclerAdapter<GoodsBean> adapter;
    private XPCollectionUtil collectionUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.my_collection));
    }

    @Override
    protected void init() {
        collectionUtil = new XPCollectionUtil(this);
        // The adapter is built before the request is posted, so the success callback finds it
        // already set.
        initRecyclerViewData();
        requestUserCollecting();
    }

    /**
     * 请求数据
     */
    private void requestUserCollecting() {
        // The request runs 300 ms later, through a Handler on the thread that called init, rather
        // than inside init itself.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Asks for page 1 with a page size of 20; only page 1 is ever requested here.
                collectionUtil.httpUserCollecting(getSessionId(), 1, 20, new XPCollectionUtil.RequestCollectionListCallBack() {
                    @Override
                    public void success(GoodsRoot bean) {
                        goodsRoot = bean;
                        // clear followed by addAll replaces the contents but keeps the list
                        // instance the adapter reads.
                        goodsBeanList.clear();
                        goodsBeanList.addAll(bean.getList());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }, 300);
    }

    /**
     * 初始化RecyclerView的数据
     */
    private void initRecyclerViewData() {
        recyclerviewCollect.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<GoodsBean>(this, R.layout.item_my_collection, goodsBeanList) {
            @Override
            public void convert(ViewHolder holder, GoodsBean goodsBean, int position) {
                holder.setText(R.id.tv_goods_name, goodsBean.getName());
                // The item's image path is appended to the image base URL, and the same
                // placeholder is used while loading and on error.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + goodsBean.getImage(),
                        R.mipmap.a_60, R.mipmap.a_60, holder.getView(R.id.img_goods));

                // A new listener is made on every bind and captures the current position, so a
                // recycled row opens the item it shows now.
                holder.setOnClickListener(R.id.ll_item_collection, new GoodsItemClickListener(position));
            }
        };
        recyclerviewCollect.setAdapter(adapter);
    }

    /**
     * Handles a tap on one row; position is the one captured at bind time and is used as an index
     * into goodsBeanList.
     */
    class GoodsItemClickListener implements View.OnClickListener {
        int position;

        public GoodsItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_item_collection:
                    GoodsInfoAct.actionStart(getActivity(), goodsBeanList.get(position).getGoodsId());
                    break;
            }
        }
    }

    /**
     * Starts this screen with an empty bundle because it takes no arguments.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyCollectionAct.class, bundle);
    }
}
