/*
 * Holds the goods URLs for labels, search, paging, evaluation, recommendation, detail and
 * collecting. Each value is computed once, when the class initializes, by joining the inherited
 * SERVLET_URL to a path. SERVLET_URL depends on system properties that are read when BaseCloudApi
 * initializes, so those properties must be set before any of these classes is first touched. Paths
 * mix the shop/ prefix with bare service names such as goods and collect.
 */
package com.xp.api.http.api;

public class GoodsCloudApi extends BaseCloudApi {

    //搜索界面标签列表
    public static String SHOP_LABEL_LIST = SERVLET_URL + "shop/label/list";

    //搜索结果界面列表
    public static String SHOP_GOODS_PAGE = SERVLET_URL + "shop/goods/page";

    //评价界面列表
    public static String SHOP_GOODS_EVALUATE = SERVLET_URL + "shop/goods/pageEvaluate";

    //商品搜索
    public static String SHOP_GOODS_SEARCH = SERVLET_URL + "shop/search/goods";

    //商品推荐
    public static String GOODS_RECOMMEND = SERVLET_URL + "shop/goods/pageRecommend";

    //好物中心
    public static String GOODS_CENTER = SERVLET_URL + "goods/page";

    //商品详情
    public static String GOODS_DETAIL = SERVLET_URL + "shop/goods/get";

    //收藏取消
    public static String GOODS_COLLECT_OR_CANCEL = SERVLET_URL + "shop/goods/collect";

    //商品删除
    public static String GOODS_DELETE = SERVLET_URL + "goods/deleteCollect";

    //商品收藏列表
    public static String GOODS_COLLECT_LIST = SERVLET_URL + "collect/pageGoods";

}
