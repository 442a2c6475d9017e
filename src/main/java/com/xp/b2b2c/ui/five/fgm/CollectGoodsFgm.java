/*
 * Shows the signed-in user's collected goods as a paged, pull-to-refresh list. init first creates
 * the goods helper, then initRefresh wires up the refresh helper, a linear RecyclerView and an
 * adapter, all sharing listData. When the refresh helper asks for a page, the collect list is
 * requested with the session id, and its callback hands the raw data object back to the refresh
 * helper to fill listData for the adapter. Tapping a row opens the goods detail screen for that
 * row's goods id.
 */
package com.xp.b2b2c.ui.five.fgm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.GoodsBean;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功    能：收藏商品
 */
public class CollectGoodsFgm extends MyTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RecyclerAdapter<GoodsBean> adapter;
    /**
     * Backing list passed by reference to both the adapter and the refresh helper, so rows the
     * refresh helper puts into it are what the adapter renders.
     */
    private List<GoodsBean> listData = new ArrayList<>();

    private XPRefreshLoadUtil  xpRefreshLoadUtil;

    private XPGoodsUtil goodsUtil;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_collect_goods;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View view) {
        // goodsUtil must exist before initRefresh, because the page callback registered there
        // calls requestGoodsCollectList, which uses this helper.
        goodsUtil=new XPGoodsUtil(getActivity());
        initRefresh();
    }

    private void initRefresh() {
        xpRefreshLoadUtil=new XPRefreshLoadUtil<GoodsBean>(getActivity(),refreshLayout);
        LayoutManagerTool.linearLayoutMgr(getActivity(),recyclerView);
        adapter = new RecyclerAdapter<GoodsBean>(getActivity(), R.layout.item_collect_goods, listData) {
            @Override
            public void convert(final ViewHolder holder, final GoodsBean goodsBean, final int position) {

                // The item's image path is appended to the image base URL, and the default logo
                // serves as both placeholder and error image.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + goodsBean.getImage(), R.mipmap.default_logo, R.mipmap.default_logo, holder.getView(R.id.img_goods));
                holder.setText(R.id.tv_goods_name, NullUtil.checkNull(goodsBean.getName()));
                // The price is formatted by DoubleUtil behind a yuan sign, and the sold count is
                // wrapped in text, so a sell count of 12 shows as 已售12件.
                holder.setText(R.id.tv_money,"¥"+ DoubleUtil.toFormatString(goodsBean.getPrice()));
                holder.setText(R.id.tv_num,"已售"+goodsBean.getSellCount()+"件");

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is captured as final, so each row's listener opens the detail
                        // screen for its own goods id.
                        GoodsInfoAct.actionStart(getActivity(),goodsBean.getGoodsId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // The refresh helper supplies currentPage and pageSize on each refresh or load-more, and
        // they are passed straight to the collect-list request.
        xpRefreshLoadUtil.setRefreshAdapter(listData,adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                requestGoodsCollectList(currentPage, pageSize);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestGoodsCollectList(int pageNumber, final int pageSize) {
        goodsUtil.requestGoodsCollectList(getSessionId(), pageNumber, pageSize, new XPGoodsUtil.RequestGoodsCollectListCallBack() {
            @Override
            public void getGoodsCollectList(List<GoodsBean> goodsBeans, JSONObject dataJsonObject) {
                // The parsed goodsBeans argument is not used; the list is rebuilt from the raw
                // data object with GoodsBean.class.
                xpRefreshLoadUtil.refreshListData(dataJsonObject,GoodsBean.class);
            }
        });
    }
}
