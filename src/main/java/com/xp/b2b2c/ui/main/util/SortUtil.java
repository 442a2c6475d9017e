/*
 * Builds goods-related requests for a sort screen by forwarding each call to one XPGoodsUtil,
 * created on first use and then reused for the label list and the paged goods list.
 */
package com.xp.b2b2c.ui.main.util;

import android.content.Context;

import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;

public class SortUtil extends XPBaseUtil {

    private XPGoodsUtil goodsUtil;

    public SortUtil(Context context) {
        super(context);
    }

    /**
     * 请求商品标签
     *
     * @param requestGoodsLabelListCallBack
     */
    public void requestGoodsLabelList(XPGoodsUtil.RequestGoodsLabelListCallBack requestGoodsLabelListCallBack) {
        // The goods helper is made lazily, so both request methods share one instance and the
        // first call of either one creates it.
        if (goodsUtil == null) {
            goodsUtil = new XPGoodsUtil(context);
        }
        goodsUtil.requestGoodsLabelList(requestGoodsLabelListCallBack);
    }

    /**
     * 商品列表
     */
    public void requestGoodsList(int type, int labelId, int pageNumber, int pageSize, XPGoodsUtil.RequestGoodsListCallBack requestGoodsListCallBack) {
        if (goodsUtil == null) {
            goodsUtil = new XPGoodsUtil(context);
        }
        goodsUtil.requestGoodsList(type, labelId, pageNumber, pageSize, requestGoodsListCallBack);
    }

}
