/*
 * Shows one merchant's store page: a header with name, images and collect icon; four tabs for
 * intro, all goods, full-reduction goods and coupons; and buttons for collect, chat, share and
 * search. The merchant id from the launch bundle is passed to every tab fragment. Store details
 * reach the page only through an EventBus REFRESH_STORE_INFO event. The handler keeps that bean
 * for sharing and stores its collect state, which COLLECT_STORE_SUCCESS then uses to redraw and
 * flip the icon. The subscriber is registered in onCreate and removed in onDestroy.
 */
package com.xp.b2b2c.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.StoresInfoBean;
import com.xp.b2b2c.ui.common.fgm.AllGoodsFgm;
import com.xp.b2b2c.ui.common.fgm.CouponFgm;
import com.xp.b2b2c.ui.common.fgm.FullReductionAreaFgm;
import com.xp.b2b2c.ui.common.fgm.StoresIntroduceFgm;
import com.xp.b2b2c.ui.common.util.StoresInfoUtil;
import com.xp.core.common.widget.imageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 
 * 类描述：店铺信息
 */
public class StoresInfoAct extends MyTitleBarActivity {

	@BindView(R.id.img_bg_store)
	ImageView imgBgStore;
	@BindView(R.id.img_store)
	CircleImageView imgStore;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.rl_img)
	RelativeLayout rlImg;
	@BindView(R.id.ll_search_root)
	LinearLayout llSearchRoot;
	@BindView(R.id.img_collect)
	ImageView imgCollect;
	@BindView(R.id.tv_Introduce)
	TextView tvIntroduce;
	@BindView(R.id.tv_all)
	TextView tvAll;
	@BindView(R.id.tv_full_reduction)
	TextView tvFullReduction;
	@BindView(R.id.tv_coupon)
	TextView tvCoupon;
	@BindView(R.id.viewPager)
	ViewPager viewPager;

	private int mUserId;// 商家ID
	private String merchantName;
	private StoresInfoUtil storesInfoUtil;
	/**
	 * Set from each store info event and flipped after each successful collect or uncollect.
	 */
	private boolean canCollect;// 是否可以收藏/取消收藏
	/**
	 * Stays null until the first REFRESH_STORE_INFO event, and the share button checks for that.
	 */
	private StoresInfoBean storesInfoBean;// 店铺信息

	@Override
	protected int layoutResID() {
		return R.layout.activity_stores_info;
	}

	@Override
	protected void initTitle() {
		hideTitleBar();
	}

	@Override
	protected void init() {
		// initViewPager reads mUserId and merchantName, so those must be filled before init runs.
		initViewPager();
	}

	@Override
	protected void initData(Bundle bundle) {
		super.initData(bundle);
		if (bundle != null) {
			mUserId = bundle.getInt("mUserId");
			merchantName = bundle.getString("merchantName");
		}
	}

	private void initViewPager() {
		storesInfoUtil = new StoresInfoUtil(this);
		// The tab views and the fragments are added in the same order, so tab i matches fragment
		// i: intro, all goods, full reduction, coupon.
		List<View> views = new ArrayList<>();
		views.add(tvIntroduce);
		views.add(tvAll);
		views.add(tvFullReduction);
		views.add(tvCoupon);
		List<Fragment> fragments = new ArrayList<>();
		// One Bundle object is given to all four fragments, and merchantName is added to it only
		// just before the coupon fragment takes it.
		Bundle bundle = new Bundle();
		bundle.putInt("mUserId", mUserId);
		StoresIntroduceFgm storesIntroduceFgm = new StoresIntroduceFgm();
		storesIntroduceFgm.setArguments(bundle);
		fragments.add(storesIntroduceFgm);
		AllGoodsFgm allGoodsFgm = new AllGoodsFgm();
		allGoodsFgm.setArguments(bundle);
		fragments.add(allGoodsFgm);
		FullReductionAreaFgm fullReductionAreaFgm = new FullReductionAreaFgm();
		fullReductionAreaFgm.setArguments(bundle);
		fragments.add(fullReductionAreaFgm);
		CouponFgm couponFgm = new CouponFgm();
		bundle.putString("merchantName", merchantName);
		couponFgm.setArguments(bundle);
		fragments.add(couponFgm);
		storesInfoUtil.initViewPager(viewPager, views, fragments);
	}

	/**
	 * With this overload, merchantName is not in the bundle, so initData reads it as null.
	 */
	public static void actionStart(Context context, int mUserId) {
		Bundle bundle = new Bundle();
		bundle.putInt("mUserId", mUserId);
		IntentUtil.intentToActivity(context, StoresInfoAct.class, bundle);
	}

	public static void actionStart(Context context, int mUserId,
			String merchantName) {
		Bundle bundle = new Bundle();
		bundle.putInt("mUserId", mUserId);
		bundle.putString("merchantName", merchantName);
		IntentUtil.intentToActivity(context, StoresInfoAct.class, bundle);
	}

	@OnClick({ R.id.ll_collect, R.id.ll_customer_service, R.id.ll_share,
			R.id.ll_search, R.id.left_layout2, R.id.back_layout })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.left_layout2:
		case R.id.back_layout:
			finish();
			break;
		case R.id.ll_collect:// 收藏
			// The result is not handled here; the icon changes only when a COLLECT_STORE_SUCCESS
			// event arrives.
			storesInfoUtil.requestMerchantCollect(getSessionId(), mUserId);
			break;
		case R.id.ll_customer_service:// 客服
			// The chat target is the merchant id as a string, and the title is whatever tvName
			// shows, which is empty text until store info has loaded.
			RongIM.getInstance().startPrivateChat(getActivity(),
					mUserId + "", tvName.getText().toString().trim());
			break;
		case R.id.ll_share:// 分享
			// Sharing needs the cached store bean, so before the first info event it shows a toast
			// instead.
			if (storesInfoBean == null) {
				showToast("店铺信息异常！");
				return;
			}
			storesInfoUtil.showSharePopView(storesInfoBean);
			break;
		case R.id.ll_search:// 搜索
			// The search page is opened with no merchant id.
			SearchGoodsInStoresAct.actionStart(getActivity());
			break;
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here and unregistering in onDestroy before super keeps events from reaching
		// a destroyed activity.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Runs on the main thread because the handler updates views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshStoreInfo(MessageEvent event) {
		// 刷新店铺基本信息
		if (MessageEvent.REFRESH_STORE_INFO == event.getId()) {
			// 获取商家信息回调，刷新商家信息
			StoresInfoBean storesInfoBean = (StoresInfoBean) event.getMessage()[0];
			// The bean is the first element of the event's message array, and a null bean is
			// ignored without changing state.
			if (storesInfoBean == null) {
				return;
			}
			this.storesInfoBean = storesInfoBean;
			// Keeps the collect state from the server so later success events can flip it locally.
			canCollect = storesInfoBean.isCanCollect();// 获取收藏状态
			if (storesInfoUtil != null) {
				storesInfoUtil.refreshStoreInfo(storesInfoBean, tvName,
						imgBgStore, imgStore, imgCollect);
			}
		}
		// 收藏/取消收藏 => 手动刷新收藏状态
		if (MessageEvent.COLLECT_STORE_SUCCESS == event.getId()) {
			// The icon is drawn from the current flag, and then the flag is flipped. For example,
			// if canCollect is true, the icon is set for true and the flag becomes false, so the
			// next success draws the opposite state.
			if (storesInfoUtil != null) {
				storesInfoUtil.setCollectState(canCollect, imgCollect);
				canCollect = !canCollect;// 切换收藏状态
			}
		}
	}

}
