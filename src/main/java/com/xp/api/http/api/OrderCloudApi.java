/*
 * Holds the order lifecycle URLs: building cart or direct orders, paying, confirming, tracking,
 * evaluating and refunding. Each is SERVLET_URL plus a path fixed at class initialization. Paths
 * split between the shop/order prefix and bare order or address prefixes, so similar refund
 * actions sit under different services. Freight can be requested under two paths,
 * GET_EXPRESS_PRICE and ADDRESS_GET_FREIGHT.
 */
package com.xp.api.http.api;

public class OrderCloudApi extends BaseCloudApi {

    //获取订单详情
    public static String ORDER_DETAIL = SERVLET_URL + "shop/order/get";
    //获取退款详情
    public static String REFUND_DETAIL = SERVLET_URL + "shop/order/getRefund";
    //购物车下单
    public static String ORDER_CREATE_CARD = SERVLET_URL + "shop/order/createCard";

    //生成购物车订单时生成截单
    public static String ORDER_CARD_MESSAGE = SERVLET_URL + "shop/order/getCarOrderMessage";

    //获取运费
    public static String GET_EXPRESS_PRICE = SERVLET_URL + "shop/order/getExpressPrice";

    //生成订单时获取商品规格信息
    public static String ORDER_BUY_MESSAGE = SERVLET_URL + "shop/order/getOrderMessage";

    //购买下单
    public static String ORDER_CREATE = SERVLET_URL + "shop/order/create";

    //订单列表
    public static String ORDER_LIST = SERVLET_URL + "shop/order/page";

    //退款列表
    public static String ORDER_REFUND_LIST = SERVLET_URL + "shop/order/pageRefund";

    /**
     * Cancels an order under the shop/order service.
     */
    public static String ORDER_CANCEL = SERVLET_URL + "shop/order/cancel";

    /**
     * There are three payment URLs, one per method: Alipay, WeChat and account balance. All three
     * share the shop/order prefix.
     */
    public static String ORDER_PAY_ALIPAY = SERVLET_URL + "shop/order/aliPay";

    public static String ORDER_PAY_WECHAT = SERVLET_URL + "shop/order/wechatPay";

    public static String ORDER_PAY_BALANCE = SERVLET_URL + "shop/order/balancePay";

    //确认收货
    public static String ORDER_SURE = SERVLET_URL + "shop/order/sure";

    //获取运费
    public static String ADDRESS_GET_FREIGHT = SERVLET_URL + "address/getFreight";

    //退款
    public static String ORDER_REFUND = SERVLET_URL + "order/refund";

    //保存退货信息
    public static String ORDER_REFUND_GOODS = SERVLET_URL + "order/refundGoods";

    //申请退款提交接口
    public static String ORDER_REFUND_COMMON = SERVLET_URL + "shop/order/saveRefund";

    //撤销退款操作
    public static String CANCEL_REFUND_GOODS = SERVLET_URL + "order/cancelRefundGoods";

    //查看物流信息
    public static String ORDER_EXPRESS = SERVLET_URL + "shop/order/express";

    /**
     * Posts an order evaluation; the goods evaluation list lives under a separate path in
     * GoodsCloudApi.
     */
    public static String ORDER_EVALUATE = SERVLET_URL + "shop/order/evaluate";

}
