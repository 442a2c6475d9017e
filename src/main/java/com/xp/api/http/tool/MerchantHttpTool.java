/*
 * Groups merchant-side requests: messages, home and zone listings, shop search, detail and goods,
 * shop favourites, coupons, the merchant application upload, the default card and VIP levels. Each
 * method builds a fresh map and hands it, with the caller's ResultListener, to the shared
 * HttpTool, using httpLoadFiles for the application and httpLoad otherwise. Calls acting for the
 * user are skipped when sessionId is null or empty. Home data and shop detail add a session only
 * when one is present. A -1 type, state or isNew drops its key, as does an empty keyword in the
 * shop-goods call.
 */
package com.xp.api.http.tool;

import android.text.TextUtils;

import com.xp.api.http.api.MerchantCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MerchantHttpTool extends BaseHttpTool {

    private static MerchantHttpTool merchantHttpTool;

    private MerchantHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Lazily creates the one shared instance; later HttpTool arguments are ignored.
     */
    public static MerchantHttpTool getInstance(HttpTool httpTool) {
        if (merchantHttpTool == null) {
            merchantHttpTool = new MerchantHttpTool(httpTool);
        }
        return merchantHttpTool;
    }

    // 消息：type -1 为系统消息（不传），10 为论坛评论消息；state -1 不按已读筛选

    /*
    * 系统消息 / 论坛消息列表
    * */
    public void httpSystemMsgList(String sessionId, int type, int state, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            // Starts from msgParams, then adds state unless it is -1, then paging. For example,
            // type 10, state 0, page 1 of 20 sends sessionId, type "10", state "0", pageNumber "1"
            // and pageSize "20"; type -1 and state -1 leave just sessionId and paging.
            Map<String, String> map = msgParams(sessionId, type);
            if (state != -1)
                map.put("state", String.valueOf(state));
            map.put("pageNumber", String.valueOf(pageNumber));
            map.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoad(MerchantCloudApi.SYSTEM_MSG, map, resultListener);
        }
    }

    /*
    * 未读消息数量
    * */
    public void httpGetNotRead(String sessionId, int type, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            // Follows the same type rule as the list: with type -1, only sessionId goes out.
            httpTool.httpLoad(MerchantCloudApi.TOPIC_COMMENT_GET_NOT_READ, msgParams(sessionId, type), resultListener);
        }
    }

    /*
    * 该类消息全部设为已读
    * */
    public void httpUpdateRead(String sessionId, int type, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            // Sends exactly the map the unread count sends for the same type, with no state or
            // paging.
            httpTool.httpLoad(MerchantCloudApi.UPDATE_READ, msgParams(sessionId, type), resultListener);
        }
    }

    /**
     * The only place type is added for message calls; all three share it, so the -1 rule lives in
     * one spot.
     */
    private Map<String, String> msgParams(String sessionId, int type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        if (type != -1)
            map.put("type", String.valueOf(type));
        return map;
    }

    /* ---------- 商品、店铺、优惠券（首页、店铺页、结算） ---------- */

    /*
     * 首页数据（满减、折扣、今日推荐、爆款、购物车数量）
     * */
    public void httpShopGoodsIndexData(String sessionId, ResultListener resultListener) {
        // Home data works signed out; an empty session just drops the sessionId key.
        Map<String, String> map = new HashMap<String, String>();
        if (!checkSessionIdNull(sessionId))
            map.put("sessionId", sessionId);
        httpTool.httpLoad(MerchantCloudApi.INDEX_DATA, map, resultListener);
    }

    /*
     * 今日推荐
     * */
    public void httpTodayRecommend(int pageNumber, int pageSize, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoad(MerchantCloudApi.TODAY_RECOMMEND_PAGE, map, resultListener);
    }

    /*
     * 折扣专区（type 1：1折扣 2满减 3热卖）
     * */
    public void httpDiscountPage(int pageNumber, int pageSize, ResultListener resultListener) {
        // The discount, full-cut and hot-selling zones build identical paging maps and differ only
        // in endpoint and the fixed type string; callers cannot change the type.
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("type", "1");
        httpTool.httpLoad(MerchantCloudApi.DISCOUNT_PAGE, map, resultListener);
    }

    /*
     * 满减专区（type 2：1折扣 2满减 3热卖）
     * */
    public void httpFullcutPage(int pageNumber, int pageSize, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("type", "2");
        httpTool.httpLoad(MerchantCloudApi.FULLCUT_PAGE, map, resultListener);
    }

    /*
     * 热卖专区（type 3：1折扣 2满减 3热卖）
     * */
    public void httpHotsellingPage(int pageNumber, int pageSize, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("type", "3");
        httpTool.httpLoad(MerchantCloudApi.HOTSELLING_PAGE, map, resultListener);
    }

    /*
     * 热搜商品标签
     * */
    public void httpLabelHotList(ResultListener resultListener) {
        // Has no parameters; the map is sent empty.
        Map<String, String> map = new HashMap<String, String>();
        httpTool.httpLoad(MerchantCloudApi.LABEL_HOT_LIST, map, resultListener);
    }

    /*
     * 热搜店铺标签
     * */
    public void httpStoreHotList(ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        httpTool.httpLoad(MerchantCloudApi.STORE_HOT_LIST, map, resultListener);
    }

    /*
     * 按关键字搜索店铺
     * */
    public void httpMerchantList(String keyword, int pageNumber, int pageSize, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        // keyword is always put here, even when null or empty, unlike in the shop-goods call
        // below.
        map.put("keyword", keyword);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoad(MerchantCloudApi.MERCHANT_LIST, map, resultListener);
    }

    /*
     * 推荐店铺
     * */
    public void httpMerchantRecommend(int pageNumber, int pageSize, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        // Recommended shops need no session; only paging goes out.
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoad(MerchantCloudApi.MERCHANT_RECOMMAND, map, resultListener);
    }

    /*
     * 店铺详情；登录时带上 sessionId 以得到收藏状态
     * */
    public void httpMerchantDetail(String sessionId, int mUserId, ResultListener resultListener) {
        // mUserId is always sent and sessionId only when present, so a signed-out user still gets
        // the shop.
        Map<String, String> map = new HashMap<String, String>();
        map.put("mUserId", String.valueOf(mUserId));
        if (!checkSessionIdNull(sessionId))
            map.put("sessionId", sessionId);
        httpTool.httpLoad(MerchantCloudApi.MERCHANT_DETAIL, map, resultListener);
    }

    /*
     * 店铺商品；type 排序同商品列表，isNew 为1只看新品（-1不限），keyword 为空不限
     * */
    public void httpMerchantGoodsList(int mUserId, int type, int isNew, String keyword, int pageNumber, int pageSize, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mUserId", String.valueOf(mUserId));
        map.put("type", String.valueOf(type));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        // An isNew of -1 omits the key; any other value is sent, so 1 gives isNew "1".
        if (-1 != isNew)
            map.put("isNew", String.valueOf(isNew));
        // TextUtils.isEmpty treats both null and "" as empty, so either one drops the keyword key.
        if (!TextUtils.isEmpty(keyword))
            map.put("keyword", keyword);
        httpTool.httpLoad(MerchantCloudApi.MERCHANT_GOODS_LIST, map, resultListener);
    }

    /*
     * 店铺满减商品
     * */
    public void httpMerchantFullCutList(int mUserId, int pageNumber, int pageSize, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mUserId", String.valueOf(mUserId));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        // Shop full-cut goods need no session; only mUserId and paging go out.
        httpTool.httpLoad(MerchantCloudApi.MERCHANT_FULL_CUT__LIST, map, resultListener);
    }

    /*
     * 收藏、取消收藏店铺
     * */
    public void httpMerchantCollect(String sessionId, int mUserId, ResultListener resultListener) {
        // Collect and cancel share this request; only sessionId and mUserId are sent.
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("mUserId", String.valueOf(mUserId));
            httpTool.httpLoad(MerchantCloudApi.MERCHANT_COLLECT, map, resultListener);
        }
    }

    /*
     * 店铺收藏列表
     * */
    public void httpMerchantCollectList(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // Paging for shop favourites follows the usual int-to-string rule.
            map.put("pageNumber", String.valueOf(pageNumber));
            map.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoad(MerchantCloudApi.MERCHANTS_COLLECT_LIST, map, resultListener);
        }
    }

    /*
     * 店铺的优惠券
     * */
    public void httpMerchantCouponList(int mUserId, int pageNumber, int pageSize, ResultListener resultListener) {
        // Listing a shop's coupons needs no session.
        Map<String, String> map = new HashMap<String, String>();
        map.put("mUserId", String.valueOf(mUserId));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoad(MerchantCloudApi.MERCHANT_COUPON, map, resultListener);
    }

    /*
     * 领取店铺优惠券
     * */
    public void httpMerchantCouponGet(String sessionId, int couponId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // Claiming needs a session, and sends couponId as a decimal string.
            map.put("couponId", String.valueOf(couponId));
            httpTool.httpLoad(MerchantCloudApi.RECEIVED_MERCHANT_COUPON, map, resultListener);
        }
    }

    /*
     * 订单可用的优惠券
     * */
    public void httpCouponUsefulGet(String sessionId, int orderId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // Coupons are looked up per orderId; for example, 305 becomes "305".
            map.put("orderId", String.valueOf(orderId));
            httpTool.httpLoad(MerchantCloudApi.GET_MERCHANT_USEFUL, map, resultListener);
        }
    }

    /*
     * 结算时可用的优惠券，jsonData 为 [{mId, goodsId, num}]，按商家名分组返回
     * */
    public void httpShopCouponsGetCoupon(String sessionId, String jsonData, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // jsonData is passed as the caller's string and is neither built nor checked here, so
            // the caller must serialise the goods list.
            map.put("jsonData", jsonData);
            httpTool.httpLoad(MerchantCloudApi.SHOP_COUPONS_GET_COUPON, map, resultListener);
        }
    }
    /* ---------- 商品、店铺、优惠券 end ---------- */

    /* ---------- 商家入驻 ---------- */

    /** The texts of the form, in BusinessApplyAct's order (店铺联系人 ... 开户支行). */
    private static final String[] APPLY_TEXTS = {"linkman", "mobile", "legalPerson", "idNum", "name", "area", "address", "bankUser", "bankNo", "bankBranch"};
    /** The pictures, in its order: 身份证正面、身份证背面、店铺门头图、营业执照图. */
    private static final String[] APPLY_FILES = {"idImg1", "idImg2", "doorImg", "licenseImg"};

    /*
     * 商户入驻申请：表单文字、图片和所选的区
     * */
    public void httpMerchantApply(String sessionId, String[] inputStr, File[] inputFile, int regionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // inputStr is read by position against APPLY_TEXTS, so it needs at least ten entries
            // in that order. Fewer throws ArrayIndexOutOfBoundsException, and extra entries are
            // ignored.
            for (int i = 0; i < APPLY_TEXTS.length; i++) {
                map.put(APPLY_TEXTS[i], inputStr[i]);
            }
            // The chosen region goes under areaId, separate from the area text taken from index 5.
            map.put("areaId", String.valueOf(regionId));
            Map<String, File> files = new HashMap<String, File>();
            // inputFile likewise needs at least four entries, matched to APPLY_FILES by index.
            for (int i = 0; i < APPLY_FILES.length; i++) {
                files.put(APPLY_FILES[i], inputFile[i]);
            }
            // Text fields and picture files go together in one httpLoadFiles call.
            httpTool.httpLoadFiles(MerchantCloudApi.MERCHANT_APPLY, map, files, resultListener);
        }
    }

    /* ---------- 钱包、银行卡 ---------- */

    /*
     * 默认银行卡（没有时 data 为空）
     * */
    public void httpGetDefaultCard(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            // Needs only the session; no card id is passed.
            map.put("sessionId", sessionId);
            httpTool.httpLoad(MerchantCloudApi.GET_DEFAULT_CARD, map, resultListener);
        }
    }

    /* ---------- 会员俱乐部 ---------- */

    /*
     * 会员等级（名称、所需积分）
     * */
    public void httpGetVipList(ResultListener resultListener) {
        // VIP levels need no session and are requested with an empty map.
        httpTool.httpLoad(MerchantCloudApi.GET_VIP_LIST, new HashMap<String, String>(), resultListener);
    }
}
