/*
 * Picks the unit price to charge for a goods item from its activity type. Type 1 uses the discount
 * price; every other value, including -1, 2 and unknown types, falls back to the regular price.
 */
package com.xp.b2b2c.utils;

import com.xp.b2b2c.bean.GoodsInfoBean;
import com.xp.b2b2c.bean.ShoppingGoodsBean;

public class GoodsUtil {

    /**
     * 获取商品真实价格
     */
    public static double calculateGoodsPrice(GoodsInfoBean bean) {
        //获取商品活动类型,然后根据对应活动计算真实金额
        double goodsPrice;
        // Cases -1, 2 and default give the same result, so only a value of 1 changes the price;
        // for example, price 100 and discount 80 give 80 only when the type is 1.
        switch (bean.getActivityType()) {
            case -1://正常售价
                goodsPrice = bean.getPrice();
                break;
            case 1://折扣价
                goodsPrice = bean.getDiscountPrice();
                break;
            case 2://按正常售价
                goodsPrice = bean.getPrice();
                break;
            default:
                goodsPrice = bean.getPrice();
                break;
        }
        return goodsPrice;
    }

    /**
     * Applies the same selection to a ShoppingGoodsBean, so a new activity type must be added to
     * both switches to keep the two prices consistent.
     */
    public static double calculateCardGoodsPrice(ShoppingGoodsBean bean) {
        //获取商品活动类型,然后根据对应活动计算真实金额
        double goodsPrice;
        switch (bean.getActivityType()) {
            case -1://正常售价
                goodsPrice = bean.getPrice();
                break;
            case 1://折扣价
                goodsPrice = bean.getDiscountPrice();
                break;
            case 2://按正常售价
                goodsPrice = bean.getPrice();
                break;
            default:
                goodsPrice = bean.getPrice();
                break;
        }
        return goodsPrice;
    }

}
