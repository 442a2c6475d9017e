package com.xp.api.http.tool;

import com.xp.api.http.api.MerchantCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class MerchantHttpTool extends BaseHttpTool {

    private static MerchantHttpTool merchantHttpTool;

    private MerchantHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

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
            httpTool.httpLoad(MerchantCloudApi.TOPIC_COMMENT_GET_NOT_READ, msgParams(sessionId, type), resultListener);
        }
    }

    /*
    * 该类消息全部设为已读
    * */
    public void httpUpdateRead(String sessionId, int type, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            httpTool.httpLoad(MerchantCloudApi.UPDATE_READ, msgParams(sessionId, type), resultListener);
        }
    }

    private Map<String, String> msgParams(String sessionId, int type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        if (type != -1)
            map.put("type", String.valueOf(type));
        return map;
    }
}
