/*
 * Holds the merchant, home-page, coupon, message and hot-label URLs, each built from SERVLET_URL
 * and a fixed path when the class initializes. DISCOUNT_PAGE, FULLCUT_PAGE and HOTSELLING_PAGE all
 * resolve to the same pageByAct string, so the URL alone does not tell those lists apart. Editing
 * one of those paths leaves the other two unchanged. GET_VIP_LIST already carries a query string,
 * so any further parameter joined onto it by hand needs an ampersand rather than a question mark.
 */
package com.xp.api.http.api;

/**
 * The fields are public and non-final. SERVLET_URL is read only once here, so reassigning it after
 * this class loads leaves every value below on the old address. Reassigning a field here, by
 * contrast, changes it for every later reader.
 */
public class MerchantCloudApi extends BaseCloudApi {

    //首页
    public static String INDEX_DATA = SERVLET_URL + "shop/goods/indexData";

    //商户搜索

    public static String MERCHANT_LIST = SERVLET_URL + "shop/search/merchants";

    //商户列表-推荐

    public static String MERCHANT_RECOMMAND = SERVLET_URL + "shop/merchant/pageRecommendMerchant";

    //商户详情

    public static String MERCHANT_DETAIL = SERVLET_URL + "shop/merchant/get";

    //商户商品列表

    public static String MERCHANT_GOODS_LIST = SERVLET_URL + "shop/merchant/goodsPageByMerchant";

    //会员折扣

    public static String DISCOUNT_PAGE = SERVLET_URL + "shop/goods/pageByAct";

    //满减福利

    public static String FULLCUT_PAGE = SERVLET_URL + "shop/goods/pageByAct";

    //今日推荐

    public static String TODAY_RECOMMEND_PAGE = SERVLET_URL + "shop/goods/todayRecommend";

    //热销特惠

    public static String HOTSELLING_PAGE = SERVLET_URL + "shop/goods/pageByAct";

    //系统消息
    public static String SYSTEM_MSG = SERVLET_URL + "notice/msg";
    //获取回复信息
    public static String TOPIC_COMMENT_GET_NOT_READ = SERVLET_URL + "topic/comment/getNotRead";
    //修改回复信息阅读状态
    public static String UPDATE_READ = SERVLET_URL + "topic/comment/updateRead";

    //商户满减列表
    public static String MERCHANT_FULL_CUT__LIST = SERVLET_URL + "shop/merchant/pageByFullCut";

    //商户收藏、取消收藏
    public static String MERCHANT_COLLECT = SERVLET_URL + "shop/merchant/collect";

    //商铺优惠券列表
    public static String MERCHANT_COUPON = SERVLET_URL + "shop/merchant/couponList";

    //领取优惠券
    public static String RECEIVED_MERCHANT_COUPON = SERVLET_URL + "shop/coupon/received";

    //商户收藏列表
    public  static String MERCHANTS_COLLECT_LIST = SERVLET_URL + "collect/pageMerchant";

    //领取商铺优惠券
    public static String SHOP_COUPONS_GET_COUPON = SERVLET_URL + "shop/coupon/getCoupon";

    //根据领取商品获取可用商铺优惠券
    public static String GET_MERCHANT_USEFUL = SERVLET_URL + "shop/order/coupons";

    //商户入驻
    public static String MERCHANT_APPLY = SERVLET_URL + "shop/merchant/merchantAdd";
    //获取商户默认银行卡信息
    public static String GET_DEFAULT_CARD = SERVLET_URL + "shop/bankcard/getDefaultCard";
    //查询会员可用记录
    public static String GET_VIP_LIST = SERVLET_URL + "configure/getByKey?key=vip";
    //查询热搜标签
    public static String LABEL_HOT_LIST = SERVLET_URL + "label/hotList";
    //查询热搜商铺
    public static String STORE_HOT_LIST = SERVLET_URL + "label/hotMerchantList";




}
