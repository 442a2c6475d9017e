/*
 * Holds the shopping-cart list, add, update and delete URLs. The fields are public and non-final,
 * so any code may reassign them for the rest of the process.
 */
package com.xp.api.http.api;

public class CardCloudApi extends BaseCloudApi{

    //购物车列表
    public static String SHOPPING_CARD_LIST = SERVLET_URL + "shop/card/list";

    //购物车添加
    public static String SHOPPING_CARD_ADD = SERVLET_URL + "shop/card/add";

    //购物车修改
    public static String SHOPPING_CARD_UPDATE = SERVLET_URL + "shop/card/update";

    //购物车删除
    public static String SHOPPING_CARD_DELETE = SERVLET_URL + "shop/card/delete";


}
