/*
 * Shows a list of image URLs full screen in a swipeable pager with a page indicator. actionStart
 * puts the list and the starting index into a bundle, and initData reads them back. init then
 * builds the pager through ShowImgUtil and jumps to the tapped image, and shows nothing when the
 * list is null or empty.
 */
package com.xp.b2b2c.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.common.util.ShowImgUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类描述：图片展示（可滑动）
 */
public class ShowImgAct extends MyTitleBarActivity {

	@BindView(R.id.ll_guide_index)
	LinearLayout llGuideIndex;
	@BindView(R.id.viewPager)
	ViewPager viewPager;

	private List<String> imgList;
	private ShowImgUtil showImgUtil;
	private int clickIndex;

	@Override
	protected int layoutResID() {
		return R.layout.activity_show_img;
	}

	@Override
	protected void initTitle() {
		hideTitleBar();
	}

	@Override
	protected void initData(Bundle bundle) {
		super.initData(bundle);
		// A null bundle leaves imgList null and clickIndex at 0.
		if (null != bundle) {
			imgList = bundle.getStringArrayList("imgList");
			clickIndex = bundle.getInt("clickIndex");
		}
	}

	@Override
	protected void init() {
		showImgUtil = new ShowImgUtil(this);
		// showImgUtil is created before this check, so it exists even when no images are shown.
		if (imgList == null || imgList.size() == 0) {
			return;
		}
		showImgUtil.setImgBanner(imgList, viewPager, llGuideIndex);
		// Selecting an index only works once setImgBanner has built the pages, so this call must
		// come after it.
		showImgUtil.selectIndex(clickIndex);
	}

	public static void actionStart(Context context, final List<String> imgList,
			final int clickIndex) {
		Bundle bundle = new Bundle();
		// The cast requires the caller to pass an ArrayList; any other List type throws a
		// ClassCastException here.
		bundle.putStringArrayList("imgList",
				(ArrayList<String>) imgList);
		bundle.putInt("clickIndex", clickIndex);
		IntentUtil.intentToActivity(context, ShowImgAct.class, bundle);
	}

	@OnClick(R.id.left_layout2)
	public void onViewClicked() {
		finish();
	}

}
