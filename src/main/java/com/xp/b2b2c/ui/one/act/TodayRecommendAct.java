/*
 * Shows a paged two-column grid of recommended goods fetched from the merchant API, and each cell
 * opens the goods detail screen on tap. initRecyclerView hands one shared list to both the adapter
 * and an XPRefreshLoadUtil. That util calls back with a page number and size, and
 * requestTodayRecommendData issues the request. On success the response's "data" object goes back
 * to the util through refreshListData. actionStart launches the screen with an empty Bundle.
 */
package com.xp.b2b2c.ui.one.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.http.HttpCenter;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.HomeGoodsBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TodayRecommendAct extends MyTitleBarActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private XPRefreshLoadUtil<HomeGoodsBean> xpRefreshLoadUtil;
    /**
     * The adapter and xpRefreshLoadUtil both receive this same instance, so reassigning the field
     * would break the link between them.
     */
    private List<HomeGoodsBean> list = new ArrayList<>();
    private RecyclerAdapter<HomeGoodsBean> adapter;

    @Override
    protected int layoutResID() {
        // Reuses the full-reduction area layout, so that layout must contain the refreshLayout and
        // recyclerView ids bound above.
        return R.layout.activity_full_reduction_area;
    }

    @Override
    protected void initTitle() {
        setTitle(true,"今日推荐专区");
    }

    @Override
    protected void init() {
        initRecyclerView();

    }

    private void initRecyclerView() {
        // Must be created before setRefreshAdapter below and before any page callback, because
        // requestTodayRecommendData calls refreshListData on it.
        xpRefreshLoadUtil=new XPRefreshLoadUtil<>(this,refreshLayout);
        LayoutManagerTool.gridLayoutMgr(this, recyclerView, 2, 0, true);
        // Padding values are passed in the order 0, 10dp, 13dp, 10dp, and each dp value is
        // converted to pixels for the current display.
        LayoutManagerTool.setPadding(
                0, PixelsTools.dip2Px(getActivity(), 10),
                PixelsTools.dip2Px(getActivity(), 13), PixelsTools.dip2Px(getActivity(), 10), recyclerView);

        adapter=new RecyclerAdapter<HomeGoodsBean>(this, R.layout.item_goods_full_reduction, list) {
            @Override
            public void convert(ViewHolder holder, final HomeGoodsBean goodsBean, int position) {
                ImageView imgGoods=holder.getView(R.id.img_goods);
                // The image URL is the image base constant with the bean's relative image path
                // appended; default_logo serves as both the placeholder and the error image.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2+goodsBean.getImage(), R.mipmap.default_logo
                        , R.mipmap.default_logo, imgGoods);

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // goodsBean is final, so this listener keeps the bean bound at this
                        // position and opens that goods id.
                        GoodsInfoAct.actionStart(getActivity(),goodsBean.getId());
                    }
                });
                holder.setText(R.id.tv_goods_name, goodsBean.getName());
                holder.setText(R.id.tv_goods_price, "¥"+goodsBean.getPrice());

                holder.setText(R.id.tv_goods_saled, "已售"+goodsBean.getSellCount()+"件");


            }
        };
        recyclerView.setAdapter(adapter);
        // XPRefreshLoadUtil chooses currentPage and pageSize; this callback only forwards them to
        // the request.
        xpRefreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                //请求网络获取数据
                requestTodayRecommendData(currentPage,pageSize);
                //停止刷新
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });

    }

    private void requestTodayRecommendData(int currentPage, int pageSize) {
        HttpCenter.getInstance(this).getMerchantHttpTool().httpTodayRecommend(currentPage, pageSize, new LoadingErrorResultListener(this){
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                JSONObject dataJsonObject = obj.optJSONObject("data");
                // Parsing the page into HomeGoodsBean objects is left to refreshListData; if the
                // response has no "data" object, optJSONObject passes null.
                xpRefreshLoadUtil.refreshListData(dataJsonObject, HomeGoodsBean.class);
            }
        });

    }

    public static void actionStart(Context context){
        // The target screen needs no extras, so the bundle stays empty.
        Bundle bundle=new Bundle();
        IntentUtil.intentToActivity(context, TodayRecommendAct.class,bundle);
    }

}
