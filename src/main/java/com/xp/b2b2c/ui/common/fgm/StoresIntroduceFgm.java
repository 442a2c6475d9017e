/*
 * Loads a merchant's introduction as HTML into a WebView and posts the loaded merchant details
 * over EventBus so subscribers can refresh their store info.
 */
package com.xp.b2b2c.ui.common.fgm;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.xp.api.constant.MessageEvent;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.StoresInfoBean;
import com.xp.b2b2c.utils.xp.XPStoresUtil;
import com.xp.core.common.tools.utils.NullUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 商家简介
 */

public class StoresIntroduceFgm extends MyTitleBarFragment {

	@BindView(R.id.webView)
	WebView webView;

	private XPStoresUtil storesUtil;
	private int mUserId;

	@Override
	protected int layoutResID() {
		return R.layout.fragment_stores_introduce;
	}

	@Override
	protected void initTitle() {
		hideTitleBar();
	}

	@Override
	protected void init(View view) {
		storesUtil = new XPStoresUtil(getActivity());

		// Sends mUserId as it stands when init runs; it is still 0 unless initData has already
		// read it from the bundle.
		storesUtil.requestMerchantDetail(getSessionId(), mUserId, new XPStoresUtil.RequestMerchantDetailCallback() {
			@Override
			public void getStoresDetail(StoresInfoBean storesInfoBean) {
				// Every <img occurrence gets an inline style with max-width:100%, so wide images
				// scale to the WebView's width. Null details pass through checkNull before the
				// replace.
				String content = NullUtil.checkNull(storesInfoBean.getDetails()).replace("<img", "<img style=\"display:        ;max-width:100%;\"");
				webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
				EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_STORE_INFO, storesInfoBean));
			}
		});
	}

	@Override
	protected void initData(Bundle bundle) {
		super.initData(bundle);
		if (bundle != null) {
			mUserId = bundle.getInt("mUserId");
		}
	}
}
