/*
 * Requests paged balance records through the shared HttpTool. Both calls build their base map with
 * pageMap and are skipped when sessionId is null or empty; the amount-record call adds a type key
 * on top.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.CashRecordCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

//余额流水记录
public class CashRecordHttpTool extends BaseHttpTool {

    private static CashRecordHttpTool cashRecordHttpTool;

    private CashRecordHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static CashRecordHttpTool getInstance(HttpTool httpTool) {
        if (cashRecordHttpTool == null) {
            cashRecordHttpTool = new CashRecordHttpTool(httpTool);
        }
        return cashRecordHttpTool;
    }

    /*
     * 提现记录（分页）
     * */
    public void httpCashRecordList(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            // Withdrawal records use only the base map; for example, page 2 of 20 sends pageNumber
            // "2" and pageSize "20".
            httpTool.httpLoad(CashRecordCloudApi.CASH_RECORD_LIST, pageMap(sessionId, pageNumber, pageSize), resultListener);
        }
    }

    /*
     * 余额明细（分页）：type 1 充值 2 提现 4 支出
     * */
    public void httpAmountPageRecordList(String sessionId, int type, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = pageMap(sessionId, pageNumber, pageSize);
            // type is added after pageMap, as a decimal string.
            map.put("type", String.valueOf(type));
            httpTool.httpLoad(CashRecordCloudApi.AMOUNT_PAGE_RECORD, map, resultListener);
        }
    }

    /**
     * Builds a new map on each call, so callers may add keys freely.
     */
    private Map<String, String> pageMap(String sessionId, int pageNumber, int pageSize) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }
}
