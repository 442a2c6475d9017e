/*
 * Fetches paged product comments through a lazily created goods helper and sets star visibility to
 * match a review score.
 */
package com.xp.b2b2c.ui.common.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;

public class CommentUtil extends XPBaseUtil {

	private XPGoodsUtil goodsUtil;

	public CommentUtil(Context context) {
		super(context);
	}

	public void requestGoodsComment(int goodsId, int pageNumber, int pageSize, XPGoodsUtil.RequestGoodsCommentCallBack
			callBack) {
		// Created on the first request and reused for every later one.
		if (goodsUtil == null) {
			goodsUtil = new XPGoodsUtil(context);
		}
		goodsUtil.requestGoodsCommentList(goodsId, pageNumber, pageSize, callBack);
	}

	/**
	 * Expects at least five views, since index 4 is touched. Stars are hidden from the end; for
	 * example, score 3 hides indices 3 and 4, leaving three visible. Any score outside 1 to 4
	 * leaves visibility unchanged.
	 */
	public void setStarCount(int score, ImageView... starView) {
		switch (score) {
			// Score 1 hides every view passed in, then shows only the one at index 4.
			case 1:
				for (ImageView imgS : starView) {
					imgS.setVisibility(View.GONE);
				}
				starView[4].setVisibility(View.VISIBLE);
				break;
			case 2:
				starView[4].setVisibility(View.GONE);
				starView[3].setVisibility(View.GONE);
				starView[2].setVisibility(View.GONE);
				break;
			case 3:
				starView[4].setVisibility(View.GONE);
				starView[3].setVisibility(View.GONE);
				break;
			case 4:
				starView[4].setVisibility(View.GONE);
				break;
		}
	}
}
