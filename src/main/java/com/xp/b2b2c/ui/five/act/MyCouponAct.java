/*
 * Lists the user's coupons in a paged, pull-to-refresh list. initRecyclerView builds the adapter
 * over the shared list, then registers a paging callback with XPRefreshLoadUtil. Each page request
 * goes through requestMyCouponList, and the reply's "data" object is handed back to the same util
 * to fill the list. The list, adapter and util all refer to the same data, so they must stay bound
 * together.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.CouponBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCouponAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared by the adapter and the refresh util; the util fills it from replies and
     * the adapter renders it.
     */
    private List<CouponBean> list = new ArrayList<>();
    private RecyclerAdapter<CouponBean> adapter;
    private XPRefreshLoadUtil<CouponBean> xpRefreshLoadUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "我的优惠券");
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        LayoutManagerTool.linearLayoutMgr(this, recyclerView);
        // Padding given in dp and converted to pixels: 15 on the sides, 10 on top and bottom.
        LayoutManagerTool.setPadding(dip2Px(15), dip2Px(10), dip2Px(15), dip2Px(10), recyclerView);
        adapter = new RecyclerAdapter<CouponBean>(this, R.layout.item_coupon, list) {
            @Override
            public void convert(ViewHolder holder, final CouponBean couponBean, int position) {
                // The state badge is hidden on every row, so only the background shows the coupon
                // state.
                holder.getView(R.id.iv_state).setVisibility(View.INVISIBLE);
                // getIsCan picks the background: 0 not yet usable, 1 usable, 2 used. Any other
                // value leaves whatever image the recycled view already had.
                if (couponBean.getIsCan() == 0) {
                    //未使用不能使用
                    holder.setImageResource(R.id.iv_bg, R.drawable.c_77);
                } else if (1 == couponBean.getIsCan()){
                    //正能使用
                    holder.setImageResource(R.id.iv_bg, R.drawable.c_79);
                } else if (2 == couponBean.getIsCan()){
                    //已使用
                    holder.setImageResource(R.id.iv_bg, R.drawable.c_78);
                }
                // The threshold line reads "单笔满" followed by the minimum spend, formatted by
                // DoubleUtil.
                holder.setText(R.id.tv_max, "单笔满" + DoubleUtil.toFormatString(couponBean.getSatisfyPrice()));
                // The "" prefix turns the formatted price into the text argument.
                holder.setText(R.id.tv_money_coupon, "" + DoubleUtil.toFormatString(couponBean.getPrice()));
                // checkNull guards the name and end date before they are put into the text.
                holder.setText(R.id.tv_name, NullUtil.checkNull(couponBean.getmName()));
                holder.setText(R.id.tv_time_end, "有效期至" + NullUtil.checkNull(couponBean.getEndTime()));
            }
        };
        recyclerView.setAdapter(adapter);
        // The util calls httpListRecord with the page number and page size for each refresh or
        // load-more.
        xpRefreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                requestMyCouponList(currentPage, pageSize);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    /**
     * Fetches one page of coupons for the current session. Only normal is overridden, so failures
     * are left to LoadingErrorResultListener.
     */
    private void requestMyCouponList(int currentPage, int pageSize) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().
                httpShopCouponPageMy(getSessionId(), currentPage, pageSize, new LoadingErrorResultListener(this) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        // Passes the reply's "data" object with CouponBean as the row type, so the
                        // util can parse the rows into list.
                        xpRefreshLoadUtil.refreshListData(obj.optJSONObject("data"), CouponBean.class);
                    }
                });
    }

    public static void actionStart(Context context){
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyCouponAct.class, bundle);
    }
}
