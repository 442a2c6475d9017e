/*
 * Sends bank-list and bank-card requests through the shared HttpTool. The bank list needs no
 * session. Each card request is skipped entirely when checkSessionIdNull finds sessionId null or
 * empty; otherwise it builds its own map holding sessionId plus the call's fields and then calls
 * httpLoad.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.BankCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

//银行、银行卡
public class BankHttpTool extends BaseHttpTool {

    private static BankHttpTool bankHttpTool;

    private BankHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Lazily creates the one shared instance; the HttpTool passed on any later call is not used.
     */
    public static BankHttpTool getInstance(HttpTool httpTool) {
        if (bankHttpTool == null) {
            bankHttpTool = new BankHttpTool(httpTool);
        }
        return bankHttpTool;
    }

    /*
     * 银行列表
     * */
    public void httpBankList(ResultListener resultListener) {
        // Sent with an empty parameter map and no session, so it works before sign-in.
        httpTool.httpLoad(BankCloudApi.BANK_LIST, new HashMap<String, String>(), resultListener);
    }

    /*
     * 我的银行卡（分页）
     * */
    public void httpBankCardList(String sessionId, String pageNumber, String pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // Paging values are strings here and go out unchanged.
            map.put("pageNumber", pageNumber);
            map.put("pageSize", pageSize);
            httpTool.httpLoad(BankCloudApi.BANK_CARD_LIST, map, resultListener);
        }
    }

    /*
     * 添加银行卡：bankName 银行，name 持卡人，no 卡号，isChoice 1 设为默认
     * */
    public void httpBankCardAdd(String sessionId, String bankName, String name, String no, int isChoice, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("bankName", bankName);
            map.put("name", name);
            map.put("no", no);
            // isChoice is sent as a decimal string; for example, 1 becomes "1".
            map.put("isChoice", String.valueOf(isChoice));
            httpTool.httpLoad(BankCloudApi.BANK_CARD_ADD, map, resultListener);
        }
    }

    /*
     * 银行卡详情
     * */
    public void httpBankCardDetail(String sessionId, int id, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // Detail and delete build the same two-key map: sessionId plus the card id as a
            // string.
            map.put("id", String.valueOf(id));
            httpTool.httpLoad(BankCloudApi.BANK_CARD_DETAIL, map, resultListener);
        }
    }

    /*
     * 修改银行卡：bankName 银行（调用方传的是卡的银行名），type 0 储蓄卡 1 信用卡，isChoice 1 默认卡
     * */
    public void httpBankCardUpdate(String sessionId, int id, int bankId, String bankName, String no, int type, String mobile, int isChoice, ResultListener resultListener) {
        // Unlike add, edit sends bankId, type and mobile and no holder name. Ints are stringified;
        // for example, type 1 gives "1".
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("id", String.valueOf(id));
            map.put("bankId", String.valueOf(bankId));
            map.put("bankName", bankName);
            map.put("no", no);
            map.put("type", String.valueOf(type));
            map.put("mobile", mobile);
            map.put("isChoice", String.valueOf(isChoice));
            httpTool.httpLoad(BankCloudApi.BANK_CARD_EDIT, map, resultListener);
        }
    }

    /*
     * 删除银行卡
     * */
    public void httpBankCardDelete(String sessionId, int id, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("id", String.valueOf(id));
            httpTool.httpLoad(BankCloudApi.BANK_CARD_DELETE, map, resultListener);
        }
    }
}
