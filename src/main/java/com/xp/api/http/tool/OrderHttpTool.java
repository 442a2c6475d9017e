/*
 * Turns order, cart, payment, refund and review actions into maps of string parameters and passes
 * them to the inherited HttpTool, which performs the request and reports to the caller's
 * ResultListener. Every method except httpShopOrderGetExpressPrice sends nothing when
 * checkSessionIdNull returns true for the session id. Integer ids and counts are sent as decimal
 * text. Optional values are left out of the map rather than sent empty, with -1 marking "none" for
 * state and couponId. Requests that carry pictures go through httpLoadFiles with a second map of
 * files.
 */
package com.xp.api.http.tool;

import android.text.TextUtils;

import com.xp.api.http.api.OrderCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//订单管理HTTP请求
public class OrderHttpTool extends BaseHttpTool {

    private static OrderHttpTool orderHttpTool;

    private OrderHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Only the first HttpTool passed in is kept; every later call returns that same instance and
     * ignores its argument.
     */
    public static OrderHttpTool getInstance(HttpTool httpTool){
        if(orderHttpTool == null){
            orderHttpTool = new OrderHttpTool(httpTool);
        }
        return orderHttpTool;
    }


    /*
    *获取订单列表
    * */
    public void httpOrderList(String sessionId ,int state  , int pageNumber , int pageSize , ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            // A state of -1 means no filter and leaves the key out. For state -1, page 1 and size
            // 10, the map holds only sessionId, pageNumber "1" and pageSize "10".
            if(-1 != state)
                map.put("state",String.valueOf(state));
            map.put("pageNumber",String.valueOf(pageNumber));
            map.put("pageSize",String.valueOf(pageSize));
            httpTool.httpLoad(OrderCloudApi.ORDER_LIST,map,resultListener);
        }
    }

    /*
    * 购买单件商品（立即购买）留言下单信息
    * */
    public void httpBuyOrderMessage(String sessionId , int goodsId , int addressId , int num , String remark , int couponId ,
                                    ResultListener resultListener){
        // Builds exactly the same map as httpOrderBuyNow; the two differ only in posting to
        // ORDER_BUY_MESSAGE instead of ORDER_CREATE.
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("goodsId",String.valueOf(goodsId));
            map.put("addressId",String.valueOf(addressId));
            map.put("num",String.valueOf(num));
            // Only -1 leaves couponId out; any other value, including 0, is sent as text.
            if(couponId != -1)
                map.put("couponId",String.valueOf(couponId));

            // The remark is sent only when it is neither null nor the empty string; a remark of a
            // single space is still sent.
            if(remark != null && !"".equals(remark)){
                map.put("remark",remark);
            }
            httpTool.httpLoad(OrderCloudApi.ORDER_BUY_MESSAGE,map,resultListener);
        }
    }

    /*
    * 立即下单
    * */
    public void httpOrderBuyNow(String sessionId , int goodsId , int addressId , int num , String remark ,int couponId,
                                ResultListener resultListener){
        // Same parameters and optional-key rules as httpBuyOrderMessage, posted to ORDER_CREATE.
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("goodsId",String.valueOf(goodsId));
            map.put("addressId",String.valueOf(addressId));
            map.put("num",String.valueOf(num));
            if(couponId != -1)
                map.put("couponId",String.valueOf(couponId));

            if(remark != null && !"".equals(remark)){
                map.put("remark",remark);
            }
            httpTool.httpLoad(OrderCloudApi.ORDER_CREATE,map,resultListener);
        }
    }

    /*
    * 购物车商品留言下单信息
    * */
    public void httpCardOrderMessage(String sessionId , String jsonData , int addressId , ResultListener resultListener){
        // httpCardOrderMessage and httpOrderShoppingCard put the same three keys and differ only
        // in endpoint. jsonData is passed as given, with no null or empty check.
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("jsonData",jsonData);
            map.put("addressId",String.valueOf(addressId));
            httpTool.httpLoad(OrderCloudApi.ORDER_CARD_MESSAGE,map,resultListener);
        }
    }

    /*
    * 购物车下单
    * */
    public void httpOrderShoppingCard(String sessionId , String jsonData , int addressId , ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("jsonData",jsonData);
            map.put("addressId",String.valueOf(addressId));
            httpTool.httpLoad(OrderCloudApi.ORDER_CREATE_CARD,map,resultListener);
        }
    }

    /*
    商品购物车，获取运费
     */
    public void httpShopOrderGetExpressPrice(String jsonData , int areaId, ResultListener resultListener){
        // There is no session check here, so the request is always sent and the map carries no
        // sessionId key, only jsonData and areaId.
        Map<String,String> map = new HashMap<String,String>();
        map.put("jsonData",jsonData);
        map.put("areaId",String.valueOf(areaId));
        httpTool.httpLoad(OrderCloudApi.GET_EXPRESS_PRICE,map,resultListener);
    }

    /*
    * 退款退货列表
    * */
    public void httpOrderRefundList(String sessionId , int pageNumber , int pageSize ,ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("pageNumber",String.valueOf(pageNumber));
            map.put("pageSize",String.valueOf(pageSize));
            httpTool.httpLoad(OrderCloudApi.ORDER_REFUND_LIST,map,resultListener);
        }
    }

    /*
    * 取消订单
    * */
    public void httpOrderCancel(String sessionId , int orderId ,ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("orderId",String.valueOf(orderId));
            httpTool.httpLoad(OrderCloudApi.ORDER_CANCEL,map,resultListener);
        }
    }


    /*
    * 支付订单
    * */
    public void httpOrderPay(String sessionId , int orderId , int couponId , int payType ,ResultListener resultListener){
        // The same map goes to one of two payment endpoints, chosen by payType below.
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("orderId",String.valueOf(orderId));
            if(-1 != couponId)
                map.put("couponId",String.valueOf(couponId));
            //0是支付宝，1是微信
            if(payType == 0){
                httpTool.httpLoad(OrderCloudApi.ORDER_PAY_ALIPAY,map,resultListener);
            }else{
                httpTool.httpLoad(OrderCloudApi.ORDER_PAY_WECHAT,map,resultListener);
            }
        }
    }

    /*
    * 余额支付
    * */
    public void httpOrderPayBalance(String sessionId , int orderId, int couponId, String password,ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("orderId",String.valueOf(orderId));
            if(-1 != couponId)
                map.put("couponId",String.valueOf(couponId));
            // With a String argument, String.valueOf resolves to the Object overload. A null
            // password is therefore sent as the text "null", and the password key is always
            // present.
            map.put("password",String.valueOf(password));
            httpTool.httpLoad(OrderCloudApi.ORDER_PAY_BALANCE,map,resultListener);
        }
    }

    /*
    * 确认收货
    * */
    public void httpOrderSure(String sessionId , int orderId , ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("orderId",String.valueOf(orderId));
            httpTool.httpLoad(OrderCloudApi.ORDER_SURE,map,resultListener);
        }
    }

    /*
    * 获取运费
    * */
    public void httpOrderGetFreight(String sessionId , int addressId ,ResultListener resultListener){
        // Unlike httpShopOrderGetExpressPrice, this freight request needs a session and sends only
        // the address id, with no jsonData.
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("addressId",String.valueOf(addressId));
            httpTool.httpLoad(OrderCloudApi.ADDRESS_GET_FREIGHT,map,resultListener);
        }
    }

    /*
    * 订单申请退款（仅退款）
    * */
    public void httpOrderRefund(String sessionId, int orderId, int orderGoodsId ,ResultListener resultListener){
        // The refund and cancel-refund methods name the item by orderId together with
        // orderGoodsId, each sent as decimal text.
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("orderId",String.valueOf(orderId));
            map.put("orderGoodsId",String.valueOf(orderGoodsId));
            httpTool.httpLoad(OrderCloudApi.ORDER_REFUND,map,resultListener);
        }
    }

    /*
    * 订单申请退款（退换货）
    * */
    public void httpOrderRefundGoods(String sessionId, int orderId, int orderGoodsId , String logisticsNo, String applyReason, ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("orderId",String.valueOf(orderId));
            map.put("orderGoodsId",String.valueOf(orderGoodsId));
            // logisticsNo is left out when TextUtils.isEmpty reports it null or empty. applyReason
            // is put in unconditionally, even when it is null.
            if(!TextUtils.isEmpty(logisticsNo))
            map.put("logisticsNo",logisticsNo);
            map.put("applyReason",applyReason);
            httpTool.httpLoad(OrderCloudApi.ORDER_REFUND_GOODS,map,resultListener);
        }
    }

    /*
    * 提交退款申请
    * */
    public void httpOrderSaveRefund(String sessionId , int orderId , String ogIds , int type
                                    , int refundType  // 0:不需要填物流信息 1：需要填物流信息
                                    , String logistics , String content , List<File> imgFiles
                                    , ResultListener resultListener){
        // Posts the text fields and the images together through httpLoadFiles to
        // ORDER_REFUND_COMMON.
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("orderId",String.valueOf(orderId));
            map.put("ogIds",ogIds);
            map.put("type",String.valueOf(type));
            map.put("refundType",String.valueOf(refundType));
            // logistics may be put twice: first whenever refundType is 1, whatever its value, then
            // again whenever it has text. Both puts store the same value, so the key ends up
            // present when refundType is 1 or logistics is non-empty, and absent for refundType 0
            // with null or empty logistics.
            if(1 == refundType)
            map.put("logistics",logistics);
            // content is left out when null or empty.
            if(!TextUtils.isEmpty(content))
            map.put("content",content);
            if(!TextUtils.isEmpty(logistics))
                map.put("logistics",logistics);
            // The file map stays empty when imgFiles is null, and httpLoadFiles is still called
            // with it.
            Map<String, File> fileMap = new HashMap<String, File>();
            if(imgFiles!=null){
                int size = imgFiles.size();
                for(int i = 0  ; i < size ; i++){
                    // Keys come from list position rather than a running count, so null entries
                    // leave gaps. For the list [a, null, b] the map holds img1 for a and img3 for
                    // b.
                    if(imgFiles.get(i) != null)
                        fileMap.put("img" + (i+1), imgFiles.get(i));

                }
            }

            httpTool.httpLoadFiles(OrderCloudApi.ORDER_REFUND_COMMON,map,fileMap,resultListener);
        }
    }

    /*
    * 取消退款申请
    * */
    public void httpCancelRefundGoods(String sessionId , int orderId , int orderGoodsId , ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("orderId",String.valueOf(orderId));
            map.put("orderGoodsId",String.valueOf(orderGoodsId)); //传订单商品id
            httpTool.httpLoad(OrderCloudApi.CANCEL_REFUND_GOODS,map,resultListener);
        }
    }

    /*
    * 获取订单详情
    * */
    public void httpOrderDetail(String sessionId , int orderId ,ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("orderId",String.valueOf(orderId));
            httpTool.httpLoad(OrderCloudApi.ORDER_DETAIL,map,resultListener);
        }
    }

    /*
    * 获取订单退款详情
    * */
    public void httpRefundDetail(String sessionId , int ogId,ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            // This request keys the order-goods id as ogId, unlike the refund requests above,
            // which use orderGoodsId.
            map.put("ogId",String.valueOf(ogId));
            httpTool.httpLoad(OrderCloudApi.REFUND_DETAIL,map,resultListener);
        }
    }

    /*
    * 获取包裹信息
    * */
    public void httpOrderExpress(String sessionId, int orderId, ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("orderId",String.valueOf(orderId));
            httpTool.httpLoad(OrderCloudApi.ORDER_EXPRESS,map,resultListener);
        }
    }
    /*
    * 订单评价
    * */
    public void httpOrderEvaluate(String sessionId, int orderId, int goodsId, int num, String content, List<File> imgFiles, ResultListener resultListener){
        // Sends the review text, the count as decimal text and any images through httpLoadFiles to
        // ORDER_EVALUATE.
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("orderId",String.valueOf(orderId));
            map.put("goodsId",String.valueOf(goodsId));
            map.put("num",String.valueOf(num));
            // content is put without a null or empty check, unlike the refund request, which
            // leaves empty content out.
            map.put("content",content);
            Map<String, File> fileMap = new HashMap<String, File>();
            if(imgFiles!=null){
                int size = imgFiles.size();
                for(int i = 0  ; i < size ; i++){
                    // Same image rule as the refund request: position-based keys img1, img2 and so
                    // on, with null entries skipped and no renumbering.
                    if(imgFiles.get(i) != null)
                        fileMap.put("img" + (i+1), imgFiles.get(i));
                }
            }
            httpTool.httpLoadFiles(OrderCloudApi.ORDER_EVALUATE,map,fileMap,resultListener);
        }
    }

}
