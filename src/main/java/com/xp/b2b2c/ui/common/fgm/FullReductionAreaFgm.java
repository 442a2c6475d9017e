/*
 * Shows a merchant's full-reduction goods in a two-column pull-to-refresh grid, and tapping a cell
 * opens that product's detail screen. The merchant id comes from the argument bundle in initData.
 * initRecyclerView builds the refresh helper, the grid and the adapter, then registers a callback
 * that the helper invokes with a page number and size. That callback sends the list request, and
 * the response's data object goes back to the refresh helper, which fills the shared list the
 * adapter renders.
 */
package com.xp.b2b2c.ui.common.fgm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.GoodsBean;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.b2b2c.utils.xp.XPStoresUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FullReductionAreaFgm extends MyTitleBarFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RecyclerAdapter<GoodsBean> adapter;
    private XPStoresUtil storesUtil;
    /**
     * The same instance is passed to both the adapter and the refresh helper, which is how loaded
     * pages reach the grid.
     */
    private List<GoodsBean> list = new ArrayList<>();
    private int mUserId;
    private XPRefreshLoadUtil<GoodsBean> xpRefreshLoadUtil;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_full_reduction_area_fgm;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View view) {
        storesUtil = new XPStoresUtil(getActivity());

        initRecyclerView();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            // Stays 0 when the bundle is null or lacks the key, since Bundle.getInt falls back to
            // 0.
            mUserId = bundle.getInt("mUserId");
        }
    }

    private void initRecyclerView() {
        // The helper must exist before setRefreshAdapter below, and the page callback and the
        // response handler both reach it through this field.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        LayoutManagerTool.gridLayoutMgr(getActivity(), recyclerView, 2, 0, true);
        // Pads the top of the list by 10dp, converted to pixels for the device's screen density.
        LayoutManagerTool.setPaddingTop(PixelsTools.dip2Px(getActivity(), 10), recyclerView);
        adapter = new RecyclerAdapter<GoodsBean>(getActivity(), R.layout.item_goods_full_reduction, list) {
            @Override
            public void convert(ViewHolder holder, final GoodsBean goodsBean, int position) {
                TextView tvRule = holder.getView(R.id.tv_rule);
                // Set visible on every bound cell, so a recycled view never keeps an earlier
                // visibility state.
                tvRule.setVisibility(View.VISIBLE);
                // Builds the rule as the first character, the formatted threshold, the second
                // character, then the formatted discount. For example, if the two values format as
                // 100 and 20, the label reads 满100减20.
                tvRule.setText("满" + DoubleUtil.toFormatString(goodsBean.getFullMoney()) + "减" +
                        DoubleUtil.toFormatString(goodsBean.getReduceMoney()));
                ImageView imgGoods = holder.getView(R.id.img_goods);
                // The image path is appended to the image server base, with a null path passed
                // through checkNull first. default_logo serves as both the placeholder and the
                // error image.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + NullUtil.checkNull(goodsBean.getImage()),
                        R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                holder.setText(R.id.tv_goods_name, NullUtil.checkNull(goodsBean.getName()));
                holder.setText(R.id.tv_goods_price, "¥" + DoubleUtil.toFormatString(goodsBean.getPrice()));
                holder.setText(R.id.tv_goods_saled, "已售" + goodsBean.getSellCount() + "件");
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoAct.actionStart(getActivity(), goodsBean.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        xpRefreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // Passes the field mUserId into a parameter of the same name, so inside the
                // request method that parameter shadows the field.
                requestMerchantFullCutList(mUserId, currentPage, pageSize);
                // Stops the indicator as soon as the request is sent rather than when the response
                // arrives.
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestMerchantFullCutList(int mUserId, int currentPage, int pageSize) {
        storesUtil.requestMerchantFullCutList(mUserId, currentPage, pageSize, new XPStoresUtil.RequestMerchantGoodsListCallback() {
            @Override
            public void success(List<GoodsBean> goodsBeans, JSONObject dataJsonObject) {
                xpRefreshLoadUtil.refreshListData(dataJsonObject, GoodsBean.class);
            }
        });
    }
}
