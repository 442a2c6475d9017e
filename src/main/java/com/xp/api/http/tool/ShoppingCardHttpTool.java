/*
 * Builds the shopping-cart requests. Each public method first calls the inherited
 * checkSessionIdNull, and only when it returns false does it put every value as a string into a
 * new map. That map goes to the shared httpTool.httpLoad together with a CardCloudApi endpoint
 * constant and the caller's listener. When the check returns true, nothing is sent and this class
 * never calls the listener. One instance is kept in a static field and handed out by getInstance.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.CardCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class ShoppingCardHttpTool extends BaseHttpTool {

    /**
     * Shared instance, created lazily by getInstance and kept while the class stays loaded.
     */
    private static ShoppingCardHttpTool shoppingCardHttpTool;

    private ShoppingCardHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Only the first call's httpTool is kept; later calls return that same instance and do not use
     * their argument.
     */
    public static ShoppingCardHttpTool getInstance(HttpTool httpTool) {
        if (shoppingCardHttpTool == null) {
            shoppingCardHttpTool = new ShoppingCardHttpTool(httpTool);
        }
        return shoppingCardHttpTool;
    }

    /*
     * 购物车列表（按店铺分组）
     * */
    public void httpShoppingCardList(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // Ints go out as decimal strings, e.g. pageNumber 2 and pageSize 20 become "2" and
            // "20".
            map.put("pageNumber", String.valueOf(pageNumber));
            map.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoad(CardCloudApi.SHOPPING_CARD_LIST, map, resultListener);
        }
    }

    /*
     * 加入购物车
     * */
    public void httpShoppingCardAdd(String sessionId, int goodsId, int num, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("goodsId", String.valueOf(goodsId));
            map.put("num", String.valueOf(num));
            httpTool.httpLoad(CardCloudApi.SHOPPING_CARD_ADD, map, resultListener);
        }
    }

    /*
     * 修改购物车商品数量（购物车记录id）
     * */
    public void httpShoppingCardUpdate(String sessionId, int cardId, int num, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // The cart record id is sent under the key "id", not "cardId", so the key name must
            // match what CARD UPDATE expects.
            map.put("id", String.valueOf(cardId));
            map.put("num", String.valueOf(num));
            httpTool.httpLoad(CardCloudApi.SHOPPING_CARD_UPDATE, map, resultListener);
        }
    }

    /*
     * 删除购物车商品，ids 以逗号分隔
     * */
    public void httpShoppingCardDelete(String sessionId, String ids, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // ids is passed through unchanged, e.g. "3,7,9"; it is neither split nor checked here.
            map.put("ids", ids);
            httpTool.httpLoad(CardCloudApi.SHOPPING_CARD_DELETE, map, resultListener);
        }
    }
}
