/*
 * Two-pane category screen: a left list of top-level categories (SortData) loaded after a short
 * delay, and a right three-column grid of the selected category's sub-categories (SortBean). The
 * shared index selectSortPosition can change through a row tap or a SELECT_SORT event. Either way,
 * setRvGoods copies that category's nextList into listGoods, which refreshes the grid. Tapping a
 * grid cell opens AllGoodsAct with that sub-category's id. EventBus registration spans onCreate to
 * onDestroy, and onDestroy also cancels the pending delayed load.
 */
package com.xp.b2b2c.ui.main.fgm;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.SortBean;
import com.xp.b2b2c.bean.SortData;
import com.xp.b2b2c.ui.common.act.AllGoodsAct;
import com.xp.b2b2c.ui.main.util.SortUtil;
import com.xp.b2b2c.ui.two.act.SearchGoodsAct;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类
 */

public class SortFgm extends MyTitleBarFragment {
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    private RecyclerAdapter<SortData> adapterSort;
    private RecyclerAdapter<SortBean> adapterGoods;
    private List<SortData> listSort = new ArrayList<>();
    private int selectSortPosition = 0; /* 需要选择的sort位置 */
    private List<SortBean> listGoods = new ArrayList<>();
    private SortUtil sortUtil;
    /**
     * Tied to the looper of the thread that creates the fragment; it only carries the delayed
     * label request.
     */
    private Handler handler = new Handler();

    @Override
    protected int layoutResID() {
        return R.layout.fgm_sort;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View view) {
        sortUtil = new SortUtil(getActivity());
        initRVSort();
        initRVGoods();
        // The adapters are built before the request is started, so the callback finds adapterSort
        // in place when the labels arrive.
        requestRVSort();
    }

    private void requestRVSort() {
        // The label request starts after a 500 ms delay on the main thread; onDestroy drops it if
        // the fragment goes away within that time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sortUtil.requestGoodsLabelList(new XPGoodsUtil.RequestGoodsLabelListCallBack() {
                    @Override
                    public void getLabelList(List<SortData> sortDataList) {
                        listSort.clear();
                        listSort.addAll(sortDataList);
                        if (adapterSort != null) {
                            adapterSort.notifyDataSetChanged();
                            // Reapplies the stored selection after a load, so the grid fills for
                            // row 0 or for a row chosen earlier by SELECT_SORT.
                            setRvGoods(selectSortPosition);
                        }
                    }
                });
            }
        }, 500);
    }

    private void initRVSort() {
        LayoutManagerTool.linearLayoutMgr(getActivity(), rvSort);
        adapterSort = new RecyclerAdapter<SortData>(getActivity(), R.layout.item_sort, listSort) {
            @Override
            public void convert(ViewHolder holder, final SortData sortData, final int position) {
                View viewSort = holder.getView(R.id.view_sort);
                TextView tvSort = holder.getView(R.id.tv_name);
                tvSort.setText(NullUtil.checkNull(sortData.getName()));
                // The selected row shows its marker and highlight colour, and every other row is
                // reset, because rows are recycled.
                if (position == selectSortPosition) {
                    viewSort.setVisibility(View.VISIBLE);
                    tvSort.setTextColor(getResources().getColor(R.color.color6F1D1A));
                } else {
                    viewSort.setVisibility(View.INVISIBLE);
                    tvSort.setTextColor(getResources().getColor(R.color.color222222));
                }
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Store the tapped index, refill the grid, then redraw the whole left list
                        // so the highlight moves from the old row to the new one.
                        selectSortPosition = position;
                        setRvGoods(selectSortPosition);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rvSort.setAdapter(adapterSort);
    }

    public void setRvGoods(int position) {
        // Leaves the grid unchanged when there are no categories, the index is out of range, or
        // the category has no nextList. For example, with 4 categories, position 4 does nothing
        // and the previous goods stay on screen.
        if (listSort.size() != 0 && position >= 0 && position < listSort.size() && listSort.get(position).getNextList() != null) {
            listGoods.clear();
            listGoods.addAll(listSort.get(position).getNextList());
            if (adapterGoods != null) {
                adapterGoods.notifyDataSetChanged();
            }
        }
    }

    private void initRVGoods() {
        LayoutManagerTool.gridLayoutMgr(getActivity(), rvGoods, 3);
        LayoutManagerTool.setPaddingBottom(15, rvGoods);
        adapterGoods = new RecyclerAdapter<SortBean>(getActivity(), R.layout.item_sort_goods, listGoods) {
            @Override
            public void convert(ViewHolder holder, SortBean sortBean, final int position) {
                ImageView viewGoods = holder.getView(R.id.iv_goods);
                TextView tvGoods = holder.getView(R.id.tv_name);
                tvGoods.setText(NullUtil.checkNull(sortBean.getName()));
                // checkNull is applied to the image path before it is appended to the image base
                // URL.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + NullUtil.checkNull(sortBean.getImage()), R.mipmap.default_logo, R.mipmap.default_logo, viewGoods);
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads listGoods at click time using the position captured at bind,
                        // rather than the bound sortBean.
                        AllGoodsAct.actionStart(getActivity(), listGoods.get(position).getId());
                    }
                });
            }
        };
        rvGoods.setAdapter(adapterGoods);
        adapterGoods.notifyDataSetChanged();
    }

    /**
     * tv_half_goods_price is bound here but falls to default, so clicking it does nothing.
     */
    @OnClick({R.id.ll_search, R.id.tv_half_goods_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search: //搜索
                SearchGoodsAct.actionStart(getActivity());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getId() == MessageEvent.SELECT_SORT) {
            // Message slot 0 holds the category index. The index is stored even before the labels
            // load; setRvGoods ignores it until then, and getLabelList applies it once data
            // arrives. For example, an event with 2 before loading leaves the grid empty, and row
            // 2 becomes highlighted and filled after the load.
            int position = (int) event.getMessage()[0];
            if (adapterSort != null) {
                selectSortPosition = position;
                setRvGoods(selectSortPosition);
                adapterSort.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Drops the pending delayed label request, so it cannot run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
