/*
 * A titleless fragment that searches stores by keyword and, while the results are empty, shows hot
 * search words and a horizontal row of recommended stores. init builds both store lists and the
 * hot-word tags, then asks the server for hot words and for page 1 of recommendations with 20
 * items. The result list is paged by XPRefreshLoadUtil: its callback calls requestStoreList, whose
 * reply goes back to that util, which holds the same list and adapter, and then
 * canShowHotSearchLayout toggles the hot and recommendation views. Tapping a hot word only posts a
 * keyword event, and setKeyword only stores the keyword and empties the list.
 */
package com.xp.b2b2c.ui.two.fgm;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.HotLabelBean;
import com.xp.b2b2c.bean.StoresBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.common.act.StoresInfoAct;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.b2b2c.utils.xp.XPStoresUtil;
import com.xp.b2b2c.widget.flowlayout.FlowLayout;
import com.xp.b2b2c.widget.flowlayout.TagAdapter;
import com.xp.b2b2c.widget.flowlayout.TagFlowLayout;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SearchStoresFgm extends MyTitleBarFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tm_flow_label)
    TagFlowLayout tmFlowLabel;
    @BindView(R.id.recyclerview_recommand)
    RecyclerView recyclerviewRecommand;
    @BindView(R.id.ll_hot_search)
    LinearLayout llHotSearch;

    private XPRefreshLoadUtil<StoresBean> xpRefreshLoadUtil;// 刷新、加载数据辅助工具类
    private RecyclerAdapter<StoresBean> adapter;
    private RecyclerAdapter<StoresBean> adapterRecommand;
    /**
     * Backs adapter and is also handed to xpRefreshLoadUtil, so both work on the same rows; its
     * size decides whether the hot search area shows.
     */
    private List<StoresBean> list = new ArrayList<>();
    /**
     * Backs the recommendation row and is replaced whole on each recommendation reply.
     */
    private List<StoresBean> listRecommand = new ArrayList<>();
    private TagAdapter flowAdapter;

    private XPStoresUtil storesUtil;
    /**
     * Hot words bound by flowAdapter, refilled on each hot-list reply.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Search term; while it is null or empty, requestStoreList sends nothing.
     */
    private String keyword;

    public SearchStoresFgm() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_search_stores;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();// 隐藏标题栏
    }

    @Override
    protected void init(View rootView) {
        storesUtil = new XPStoresUtil(getActivity());
        initRecyclerView();
        initRecyclerViewRecommand();
        initAdapter();
        requestLabelHotList();
        requestStoreRecommend(1, 20);
    }

    /**
     * 设置关键词
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        // Clears the list and the rows shown; no request is sent here, so the caller must trigger
        // a reload to show new results.
        this.keyword = keyword;
        list.clear();
        // adapter is still null if this runs before init, so the check keeps an early call from
        // failing.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * 请求推荐店铺列表
     *
     * @param pageNumber
     * @param pageSize
     */
    private void requestStoreRecommend(int pageNumber, int pageSize) {
        // Fetches one page only; in this fragment it is called just from init, with page 1 and
        // size 20.
        storesUtil.requestMerchantRecommend(pageNumber, pageSize, new XPStoresUtil.RequestMerchantListCallback() {
            @Override
            public void getStoreList(List<StoresBean> storesBeans, JSONObject dataJsonObject) {
                // Clearing first keeps a repeated reply from doubling the row.
                listRecommand.clear();
                listRecommand.addAll(storesBeans);

                if (adapterRecommand != null)
                    adapterRecommand.notifyDataSetChanged();
            }
        });
    }

    /**
     * 请求店铺列表数据
     */
    public void requestStoreList(int pageNumber, int pageSize) {
        // A null or empty keyword returns at once, without a request and without touching the list
        // or views.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        storesUtil.requestMerchantList(keyword, pageNumber, pageSize, new XPStoresUtil.RequestMerchantListCallback() {
            @Override
            public void getStoreList(List<StoresBean> storesBeans, JSONObject dataJsonObject) {
                if (xpRefreshLoadUtil != null) {
                    // Rows come from the raw page JSON through xpRefreshLoadUtil, which was given
                    // list and adapter in setRefreshAdapter.
                    xpRefreshLoadUtil.refreshListData(dataJsonObject, StoresBean.class);

                    // Called after refreshListData, so the visibility follows the list as that
                    // call leaves it.
                    canShowHotSearchLayout();
                }
            }
        });
    }

    /**
     * 初始化推荐店铺列表
     */
    private void initRecyclerViewRecommand() {
        // Recommendations lie in one horizontal, non-reversed row.
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerviewRecommand, LinearLayoutManager.HORIZONTAL, false);
        adapterRecommand = new RecyclerAdapter<StoresBean>(getActivity(), R.layout.item_stores, listRecommand) {
            @Override
            public void convert(ViewHolder viewHolder, final StoresBean storesBean, int position) {
                // 图标加载
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + NullUtil.checkNull(storesBean.getLogo()), R.mipmap.default_logo, R.mipmap.default_logo, viewHolder.getView(R.id.img_store));
                // 店名
                viewHolder.setText(R.id.tv_name, NullUtil.checkNull(storesBean.getName()));
                // 销量
                viewHolder.setText(R.id.tv_saled_count, "销量" + String.valueOf(storesBean.getSellCount()));

                // 跳转到点击店铺的详情页
                viewHolder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the store page with the userId and name of the bound item.
                        StoresInfoAct.actionStart(getActivity(), storesBean.getUserId(), storesBean.getName());
                    }
                });
            }
        };
        recyclerviewRecommand.setAdapter(adapterRecommand);
    }

    /**
     * 初始化店铺列表
     */
    private void initRecyclerView() {
        // Must exist before setRefreshAdapter below and before any store-list reply arrives.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<StoresBean>(getActivity(), refreshLayout);
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerView);
        adapter = new RecyclerAdapter<StoresBean>(getActivity(), R.layout.item_stores, list) {
            @Override
            public void convert(ViewHolder viewHolder, final StoresBean storesBean, int position) {
                // 图标加载
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + NullUtil.checkNull(storesBean.getLogo()), R.mipmap.default_logo, R.mipmap.default_logo, viewHolder.getView(R.id.img_store));
                // 店名
                viewHolder.setText(R.id.tv_name, NullUtil.checkNull(storesBean.getName()));
                // 销量
                viewHolder.setText(R.id.tv_saled_count, "销量" + String.valueOf(storesBean.getSellCount()));

                // 跳转到点击店铺的详情页
                viewHolder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StoresInfoAct.actionStart(getActivity(), storesBean.getUserId(), storesBean.getName());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Gives the util the same list and adapter, so its refresh and load-more cycles drive the
        // result rows.
        xpRefreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // Page and size come from the util; with no keyword this returns without a
                // request.
                requestStoreList(currentPage, pageSize);
                // Stopped as soon as the request is sent, not when its reply arrives, so the
                // indicator does not wait for the network.
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    /**
     * 初始化流式布局数据适配器
     */
    private void initAdapter() {
        // The getView parameter keyword hides the field of the same name; the tapped tag's own
        // word is what gets posted.
        flowAdapter = new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, final String keyword) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_flow_label, parent, false);
                tv.setText(NullUtil.checkNull(keyword));

                // 点击热词，通知刷新搜索关键词
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No search starts here; it begins only where the REFRESH_SEARCH_KEYWORD
                        // event is handled.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_SEARCH_KEYWORD, keyword));
                    }
                });
                return tv;
            }
        };
        tmFlowLabel.setAdapter(flowAdapter);
    }

    /**
     * 请求热词列表
     */
    private void requestLabelHotList() {
        HttpCenter.getInstance(getActivity()).getMerchantHttpTool().httpStoreHotList(new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // Only the reply's data array is read, and each item gives just its name.
                List<HotLabelBean> hotLabelBeans = GsonUtil.gsonToList(obj.optJSONArray("data"), HotLabelBean.class);
                // SearchStoresFgm.this is needed because the listener's parameter data hides the
                // field.
                SearchStoresFgm.this.data.clear();
                for (HotLabelBean hotLabelBean : hotLabelBeans) {
                    SearchStoresFgm.this.data.add(hotLabelBean.getName());
                }
                if (flowAdapter != null)
                    flowAdapter.notifyDataChanged();
            }
        });
    }

    /**
     * 是否显示热门搜索
     */
    public void canShowHotSearchLayout() {
        // Any result row hides both the hot search block and the recommendations; an empty list
        // shows them again.
        if (list.size() != 0) {
            llHotSearch.setVisibility(View.GONE);
            recyclerviewRecommand.setVisibility(View.GONE);
        } else {
            llHotSearch.setVisibility(View.VISIBLE);
            recyclerviewRecommand.setVisibility(View.VISIBLE);
        }

        // Also redraws the result list each time the visibility is set.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
