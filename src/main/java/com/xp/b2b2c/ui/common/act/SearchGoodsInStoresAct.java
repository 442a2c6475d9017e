/*
 * Lets the user type a keyword and shows matching goods in a two-column grid that can be refreshed
 * and paged. Tapping the search icon sets XPRefreshLoadUtil back to page 1, and it asks for that
 * and later pages through its callback, which runs the request method. Each reply goes through an
 * XPGoodsUtil callback into xpRefreshLoadUtil.refreshListData, which fills the list the adapter
 * draws from. Each tile picks its price text by the goods' activity type, and tapping a tile opens
 * the goods detail page.
 */
package com.xp.b2b2c.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.GoodsBean;
import com.xp.b2b2c.bean.GoodsRoot;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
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

/**
 * 
 * 类描述：商家店铺内商品搜索
 */
public class SearchGoodsInStoresAct extends MyTitleBarActivity {

	@BindView(R.id.edit_goods)
	EditText editGoods;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	/**
	 * The adapter and xpRefreshLoadUtil are both given this same list object, so it must be
	 * changed in place and never reassigned, or one of them would keep an old list.
	 */
	private List<GoodsBean> list = new ArrayList<>();
	private RecyclerAdapter<GoodsBean> adapter;
	private XPGoodsUtil goodsUtil;
	private XPRefreshLoadUtil<GoodsBean> xpRefreshLoadUtil;// 刷新工具类

	@Override
	protected int layoutResID() {
		return R.layout.activity_search_goods_in_stores;
	}

	@Override
	protected void initTitle() {
		hideTitleBar();
	}

	@Override
	protected void init() {
		// goodsUtil must exist before initRecyclerView, because the refresh callback set up there
		// calls requestSearchGoods, which uses it.
		goodsUtil = new XPGoodsUtil(this);
		initRecyclerView();
	}

	private void initRecyclerView() {
		// Created before the adapter because the paging callback registered below refers to this
		// field.
		xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
		// The grid has two columns, and its padding values are converted from dp to pixels for the
		// current screen density.
		LayoutManagerTool.gridLayoutMgr(this, recyclerView, 2);
		LayoutManagerTool.setPadding(0,
				PixelsTools.dip2Px(this.getActivity(), 10),
				PixelsTools.dip2Px(this.getActivity(), 13),
				PixelsTools.dip2Px(this.getActivity(), 10), recyclerView);
		adapter = new RecyclerAdapter<GoodsBean>(this,
				R.layout.item_goods_full_reduction, list) {
			@Override
			public void convert(ViewHolder holder, final GoodsBean goodsBean,
					int position) {
				ImageView imgGoods = holder.getView(R.id.img_goods);
				// The image URL is the path prefixed with BaseCloudApi.SERVLET_URL_IMAGE2, with
				// NullUtil guarding a null path, and default_logo serves as both placeholder and
				// error image.
				GlideUtil.loadImage(getActivity(),
						BaseCloudApi.SERVLET_URL_IMAGE2
								+ NullUtil.checkNull(goodsBean.getImage()),
						R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
				holder.setText(R.id.tv_goods_name,
						NullUtil.checkNull(goodsBean.getName()));
				TextView tvRule = holder.getView(R.id.tv_rule);
				// Type 2 shows the rule and the normal price; for example, full 100 and reduce 20
				// give "满100减20". Type 1 hides the rule and shows the discount price, and -1 hides
				// it and shows the normal price. Any other value matches no branch, so both views
				// keep what the reused holder last showed.
				if (2 == goodsBean.getActivityType()) {// 满减活动
					tvRule.setVisibility(View.VISIBLE);
					tvRule.setText("满"
							+ DoubleUtil.toFormatString(goodsBean.getFullMoney())
							+ "减"
							+ DoubleUtil.toFormatString(goodsBean.getReduceMoney()));
					holder.setText(
							R.id.tv_goods_price,
							"¥"
									+ DoubleUtil.toFormatString(goodsBean.getPrice()));
				} else if (1 == goodsBean.getActivityType()) {// 折扣活动
					tvRule.setVisibility(View.GONE);
					holder.setText(
							R.id.tv_goods_price,
							"¥"
									+ DoubleUtil.toFormatString(goodsBean.getDiscountPrice()));
				} else if (-1 == goodsBean.getActivityType()) {// 无参与活动
					tvRule.setVisibility(View.GONE);
					holder.setText(
							R.id.tv_goods_price,
							"¥"
									+ DoubleUtil.toFormatString(goodsBean.getPrice()));
				}
				// Builds the sold count text, for example 35 gives "已售35件".
				holder.setText(R.id.tv_goods_saled, "已售"
						+ goodsBean.getSellCount() + "件");
				// goodsBean is final so the listener can capture it, and the tap opens the detail
				// page for that goods id.
				holder.setOnRootClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GoodsInfoAct.actionStart(getActivity(), goodsBean.getId());
					}
				});
			}
		};
		recyclerView.setAdapter(adapter);
		// The utility calls httpListRecord with the page number and size it wants, and each call
		// is sent through the same search request as a manual search.
		xpRefreshLoadUtil.setRefreshAdapter(list, adapter,
				new XPRefreshLoadUtil.RefreshLoadCallBack() {
					@Override
					public void httpListRecord(int currentPageNo, int pageSize) {
						requestSearchGoods(currentPageNo, pageSize);
						xpRefreshLoadUtil.stopRefreshLoad();
					}
				}, false);
	}

	/**
	 * The bundle is sent empty, so the page starts with no keyword or other extras.
	 */
	public static void actionStart(Context context) {
		Bundle bundle = new Bundle();
		IntentUtil.intentToActivity(context, SearchGoodsInStoresAct.class,
				bundle);
	}

	@OnClick({ R.id.left_layout2, R.id.iv_search })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.left_layout2:
			finish();
			break;
		case R.id.iv_search:
			// An empty input field shows a toast and returns, so no request is sent.
			if (NullUtil.checkEditNull(editGoods)) {
				showToast("请输入需要搜索的关键字...");
				return;
			}
			// A manual search always starts again at page 1, so that later pages follow it.
			xpRefreshLoadUtil.reloadListData();
			break;
		}
	}

	/** 请求搜索商品 */
	private void requestSearchGoods(int currentPageNo, int pageSize) {
		// The shared list is emptied only for page 1, a new search, and the adapter is told at
		// once; later pages are appended.
		if (1 == currentPageNo) {
			list.clear();
			adapter.notifyDataSetChanged();
		}
		// The keyword is trimmed before sending, and the second argument is always 1.
		goodsUtil.requestGoodsSearchList(editGoods.getText().toString()
				.trim(), 1, currentPageNo, pageSize, new XPGoodsUtil.RequestGoodsListCallBack() {
			// Results are handled only in the list overload below, and this overload does nothing.
			@Override
			public void success(GoodsRoot goodsRoot, JSONObject bodyObj) {

			}

			@Override
			public void success(List<GoodsBean> goodsBeans,
								JSONObject dataJsonObject) {
				// The goodsBeans argument is not read here; the utility parses dataJsonObject into
				// GoodsBean items itself.
				if (xpRefreshLoadUtil != null) {
					xpRefreshLoadUtil.refreshListData(dataJsonObject, GoodsBean.class);
				}
			}
		});
	}

}
