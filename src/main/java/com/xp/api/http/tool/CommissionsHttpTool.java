/*
 * Requests commission records for a time range through the shared HttpTool, and skips the request
 * when sessionId is null or empty.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.CommissionsCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class CommissionsHttpTool extends BaseHttpTool {

    private static CommissionsHttpTool commissionsHttpTool;

    private CommissionsHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static CommissionsHttpTool getInstance(HttpTool httpTool) {
        if (commissionsHttpTool == null) {
            commissionsHttpTool = new CommissionsHttpTool(httpTool);
        }
        return commissionsHttpTool;
    }

    /*
     * 佣金明细：时间段内的记录（yyyy-MM-dd HH:mm:ss）
     * */
    public void httpCommissionsList(String sessionId, int pageNumber, int pageSize, String startTime, String endTime, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            // Paging ints become decimal strings; for example, pageNumber 1 gives "1".
            map.put("sessionId", sessionId);
            map.put("pageNumber", String.valueOf(pageNumber));
            map.put("pageSize", String.valueOf(pageSize));
            // The time strings go out unchanged. Nothing here checks their format or that
            // startTime comes before endTime.
            map.put("startTime", startTime);
            map.put("endTime", endTime);
            httpTool.httpLoad(CommissionsCloudApi.COMMISSIONS, map, resultListener);
        }
    }
}
