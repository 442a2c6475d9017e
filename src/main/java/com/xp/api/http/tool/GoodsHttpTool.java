/*
 * Builds goods-catalog requests and sends them through the shared HttpTool. Browsing, search,
 * recommendation, detail and review calls go out without a session, and detail adds sessionId only
 * when one exists. Favourite operations are skipped when sessionId is null or empty.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.GoodsCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class GoodsHttpTool extends BaseHttpTool {

    private static GoodsHttpTool goodsHttpTool;

    private GoodsHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Lazily creates the one shared instance; later HttpTool arguments are ignored.
     */
    public static GoodsHttpTool getInstance(HttpTool httpTool) {
        if (goodsHttpTool == null) {
            goodsHttpTool = new GoodsHttpTool(httpTool);
        }
        return goodsHttpTool;
    }

    /*
     * 商品分类（一级分类及其二级分类）
     * */
    public void httpGoodsLabelList(ResultListener resultListener) {
        // Sends an empty parameter map and no session.
        httpTool.httpLoad(GoodsCloudApi.SHOP_LABEL_LIST, new HashMap<String, String>(), resultListener);
    }

    /*
     * 分类下的商品列表；type 排序：1综合 2新品 3销量 4价格从高到低 5价格从低到高
     * */
    public void httpGoodsList(int type, int labelId, int pageNumber, int pageSize, ResultListener resultListener) {
        // Every int becomes a decimal string; for example, type 4, labelId 3, page 1 of 10 gives
        // type="4", labelId="3", pageNumber="1" and pageSize="10".
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", String.valueOf(type));
        map.put("labelId", String.valueOf(labelId));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoad(GoodsCloudApi.SHOP_GOODS_PAGE, map, resultListener);
    }

    /*
     * 按关键字搜索商品，type 排序同上
     * */
    public void httpGoodsSearch(String keyword, int type, int pageNumber, int pageSize, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        // keyword is put as given, null or empty included; nothing here trims it.
        map.put("keyword", keyword);
        map.put("type", String.valueOf(type));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoad(GoodsCloudApi.SHOP_GOODS_SEARCH, map, resultListener);
    }

    /*
     * 商品推荐
     * */
    public void httpGoodsRecommend(int pageNumber, int pageSize, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoad(GoodsCloudApi.GOODS_RECOMMEND, map, resultListener);
    }

    /*
     * 商品详情；登录时带上 sessionId 以得到收藏状态
     * */
    public void httpGoodsDetail(int goodsId, String sessionId, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsId", String.valueOf(goodsId));
        // Unlike the gated calls, an empty session only drops the sessionId key, and the detail
        // request still goes out.
        if (!checkSessionIdNull(sessionId))
            map.put("sessionId", sessionId);
        httpTool.httpLoad(GoodsCloudApi.GOODS_DETAIL, map, resultListener);
    }

    /*
     * 商品评价列表
     * */
    public void httpGoodsComment(int goodsId, int pageNumber, int pageSize, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        // Reviews need no session; goodsId and paging are sent as decimal strings.
        map.put("goodsId", String.valueOf(goodsId));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoad(GoodsCloudApi.SHOP_GOODS_EVALUATE, map, resultListener);
    }

    /*
     * 收藏、取消收藏商品
     * */
    public void httpGoodsCollectOrCancel(String sessionId, int goodsId, ResultListener resultListener) {
        // Collect and cancel share this one request; the client sends only sessionId and goodsId
        // either way.
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("goodsId", String.valueOf(goodsId));
            httpTool.httpLoad(GoodsCloudApi.GOODS_COLLECT_OR_CANCEL, map, resultListener);
        }
    }

    /*
     * 商品收藏列表
     * */
    public void httpGoodsCollectList(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            // Paging follows the same int-to-string rule as the other list calls.
            map.put("sessionId", sessionId);
            map.put("pageNumber", String.valueOf(pageNumber));
            map.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoad(GoodsCloudApi.GOODS_COLLECT_LIST, map, resultListener);
        }
    }

    /*
     * 删除一条商品收藏（收藏记录id）
     * */
    public void httpGoodsCollectDelete(String sessionId, int collectListId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // The value is sent under the key "id", not goodsId.
            map.put("id", String.valueOf(collectListId));
            httpTool.httpLoad(GoodsCloudApi.GOODS_DELETE, map, resultListener);
        }
    }
}
