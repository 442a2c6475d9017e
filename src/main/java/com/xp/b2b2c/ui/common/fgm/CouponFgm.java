/*
 * Lists a merchant's coupons in a pull-to-refresh list and lets the user claim one by tapping it.
 * initData stores the merchant id and name from the argument bundle. init creates the stores
 * helper and wires the adapter to the refresh helper, which calls back with page numbers to
 * request each page. The adapter and the refresh helper hold the same arrayList, so pages the
 * refresh helper writes into it appear in the list, and a successful claim updates the tapped bean
 * in place and redraws.
 */
package com.xp.b2b2c.ui.common.fgm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.CouponBean;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.b2b2c.utils.xp.XPStoresUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 优惠券
 */

public class CouponFgm extends MyTitleBarFragment {

	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	private XPStoresUtil storesUtil;
	/**
	 * Backing list shared by the adapter and the refresh helper; assigning a new list here would
	 * disconnect the two.
	 */
	private List<CouponBean> arrayList = new ArrayList<>();
	private RecyclerAdapter<CouponBean> recyclerAdapter;
	private int mUserId;
	private String merchantName;
	private XPRefreshLoadUtil<CouponBean> refreshLoadUtil;

	@Override
	protected int layoutResID() {
		return R.layout.fragment_coupon;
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
			// Bundle.getInt yields 0 when the key is absent, so the coupon request would then run
			// with merchant id 0.
			mUserId = bundle.getInt("mUserId");
			// Defaults to an empty string so the name label never receives null when the key is
			// missing.
			merchantName = bundle.getString("merchantName", "");
		}
	}

	private void requestMerchantCouponList(int currentPage, int pageSize) {
		storesUtil.requestMerchantCouponList(mUserId, currentPage, pageSize, new XPStoresUtil.RequestMerchantCouponListCallback() {
			@Override
			public void getCouponList(List<CouponBean> couponBeans, JSONObject dataJsonObject) {
				// The refresh helper parses the page from the raw data object; the already parsed
				// couponBeans list is not used.
				refreshLoadUtil.refreshListData(dataJsonObject,CouponBean.class);
			}
		});
	}

	private void initRecyclerView() {
		LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerView, 0);
		recyclerAdapter = new RecyclerAdapter<CouponBean>(getActivity(), R.layout.item_coupon, arrayList) {
			@Override
			public void convert(ViewHolder holder, final CouponBean couponBean, int position) {
				ImageView ivState = holder.getView(R.id.iv_state);
				// The state mark shows on a coupon that can no longer be claimed, such as one just claimed.
				ivState.setVisibility(couponBean.isCanGet() ? View.GONE : View.VISIBLE);

				holder.setText(R.id.tv_max, "单笔满" + DoubleUtil.toFormatString(couponBean.getSatisfyPrice()));
				holder.setText(R.id.tv_money_coupon, DoubleUtil.toFormatString(couponBean.getPrice()));
				holder.setText(R.id.tv_time_end, "有效期至" + NullUtil.checkNull(couponBean.getEndTime()));
				holder.setText(R.id.tv_name, merchantName);

				holder.setOnRootClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						storesUtil.requestMerchantCouponGet(getSessionId(), couponBean.getId(), new XPStoresUtil.RequestMerchantCouponGetCallback() {
							@Override
							public void success() {
								// The bean is the same object held in arrayList, so flipping it
								// and redrawing makes the state mark appear without reloading the
								// page.
								couponBean.setCanGet(false);
								recyclerAdapter.notifyDataSetChanged();
							}
						});
					}
				});
			}
		};
		recyclerView.setAdapter(recyclerAdapter);

		refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
		refreshLoadUtil.setRefreshAdapter(arrayList, recyclerAdapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
			@Override
			public void httpListRecord(int currentPage, int pageSize) {
				requestMerchantCouponList(currentPage, pageSize);
				// Stops the refresh or load indicator right after the request is issued, not from
				// the response callback.
				refreshLoadUtil.stopRefreshLoad();
			}
		});
	}
}
