/*
 * Builds the default search page: a flow of hot-label tags above a list of recommended goods, both
 * loaded once when the view is initialized. Each request refills its backing list (data for tags,
 * recyclerList for goods) and notifies the matching adapter. Tapping a tag posts a
 * REFRESH_SEARCH_KEYWORD event on the default EventBus carrying the tag text, which SearchAllFgm
 * turns into a keyword search. Tapping a goods card opens its detail page.
 */
package com.xp.b2b2c.ui.two.fgm;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.GoodsBean;
import com.xp.b2b2c.bean.GoodsRoot;
import com.xp.b2b2c.bean.HotLabelBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.b2b2c.widget.flowlayout.FlowLayout;
import com.xp.b2b2c.widget.flowlayout.TagAdapter;
import com.xp.b2b2c.widget.flowlayout.TagFlowLayout;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SearchAllDefaultFgm extends MyTitleBarFragment {

    @BindView(R.id.tm_flow_label)
    TagFlowLayout tmFlowLabel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Adapter over data. The label response clears and refills data in place rather than replacing
     * it, so it stays the same list that was given to the adapter.
     */
    private TagAdapter flowAdapter;
    private XPGoodsUtil goodsUtil;
    private RecyclerAdapter<GoodsBean> recyclerAdapter;
    private List<String> data = new ArrayList<>();
    /**
     * Likewise refilled in place by the recommendation response.
     */
    private List<GoodsBean> recyclerList = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_search_all_default;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View view) {
        goodsUtil = new XPGoodsUtil(getActivity());

        // Pull-to-refresh and load-more are both off, so the page shows only what the single
        // recommendation request returns.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        // The adapters are built before the requests are sent, so the response callbacks find them
        // in place.
        initAdapter();
        initRecyclerView();

        requestRecommendGoodsList();//请求商品数据
        requestLabelHotList();//请求热门标签数据
    }

    private void requestLabelHotList() {
        HttpCenter.getInstance(getActivity()).getMerchantHttpTool().httpLabelHotList(
                new LoadingErrorResultListener(getActivity()){
                    @Override
                    public void normal(int id, JSONObject jsonObject, Object tag) {
                        // Only each label's name is copied into data. The old contents are dropped
                        // first, so a repeated call does not duplicate tags.
                        List<HotLabelBean> hotLabelBeans=GsonUtil.gsonToList(jsonObject.optJSONArray("data"),HotLabelBean.class);
                        data.clear();
                        for (HotLabelBean hotLabelBean : hotLabelBeans) {
                            data.add(hotLabelBean.getName());
                        }
                        if(flowAdapter != null){
                            flowAdapter.notifyDataChanged();
                        }
                    }
                }
        );
    }

    //请求商品数据
    private void requestRecommendGoodsList(){
        // One request with 1 and 10 as its paging arguments; no further pages follow because
        // load-more is disabled.
        goodsUtil.requestGoodsRecommendList(1, 10, new XPGoodsUtil.RequestGoodsListCallBack() {
            @Override
            public void success(GoodsRoot goodsRoot, JSONObject dataJsonObject) {

            }

            @Override
            public void success(List<GoodsBean> goodsBeans, JSONObject dataJsonObject) {
                // Replaces rather than appends, because this list is never paged.
                recyclerList.clear();
                recyclerList.addAll(goodsBeans);
                if(recyclerAdapter != null){
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void initRecyclerView() {
        LayoutManagerTool.gridLayoutMgr(getActivity(), recyclerView, 2, 0,false);

        // Each card shows name, regular price and sold count; unlike GoodsListFgm, no activity
        // pricing is applied.
        recyclerAdapter = new RecyclerAdapter<GoodsBean>(getActivity(), R.layout.item_goods, recyclerList) {
            @Override
            public void convert(ViewHolder holder, GoodsBean goodsBean, int position) {
                final ImageView imgGoods = holder.getView(R.id.img_goods);
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + NullUtil.checkNull(goodsBean.getImage()),
                        R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                holder.setText(R.id.tv_goods_name, NullUtil.checkNull(goodsBean.getName()));
                holder.setText(R.id.tv_goods_price, "¥" + DoubleUtil.toFormatString(goodsBean.getPrice()));
                holder.setText(R.id.tv_goods_saled, "已售" + goodsBean.getSellCount() +"件");
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoAct.actionStart(getActivity(), goodsBean.getId());
                    }
                });
            }
        };

        recyclerView.setAdapter(recyclerAdapter);
    }

    private void initAdapter() {

        // Each tag view is inflated fresh with its label text, and its click listener captures
        // that same text as the keyword. SearchAllFgm.onRefreshSearchKeyword reads it back as the
        // first element of the event's message.
        flowAdapter = new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String keyword) {
                TextView tvLabel = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_flow_label, parent, false);
                tvLabel.setText(NullUtil.checkNull(keyword));

                //设置标签单击事件
                tvLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //设置搜索关键字,跳转到全部商品页面
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_SEARCH_KEYWORD,keyword));
                    }
                });
                return tvLabel;
            }
        };

        // The adapter is attached before the label response arrives, so it starts empty and is
        // refreshed through notifyDataChanged.
        tmFlowLabel.setAdapter(flowAdapter);
    }
}
