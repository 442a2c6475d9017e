/*
 * Builds parameter maps for the notice requests and hands them to the inherited HttpTool, which
 * sends them and reports back to the caller's ResultListener. A single instance is created lazily
 * and kept in a static field. Each request method first passes the session id to
 * checkSessionIdNull and sends nothing when that returns true.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.MessageCenterCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

//消息模块
public class MessageCenterHttpTool extends BaseHttpTool {

    private static MessageCenterHttpTool messageCenterHttpTool;
    private MessageCenterHttpTool(HttpTool httpTool) {
        super(httpTool);

    }

    /**
     * The HttpTool argument is used only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static MessageCenterHttpTool getInstance(HttpTool httpTool){
        if(messageCenterHttpTool == null){
            messageCenterHttpTool = new MessageCenterHttpTool(httpTool);
        }
        return messageCenterHttpTool;
    }


    /*
    * 公告列表
    * */
    public void httpNoticeList(String sessionId , int page , int rows , ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            // Paging values are sent as decimal text, so page 2 with rows 20 becomes pageNumber
            // "2" and pageSize "20".
            map.put("pageNumber",String.valueOf(page));
            map.put("pageSize",String.valueOf(rows));
            httpTool.httpLoad(MessageCenterCloudApi.NOTICE_PAGE,map,resultListener);
        }
    }

    /*
    * 获取未读消息数量
    * */
    public void httpUnRead(String sessionId , ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            httpTool.httpLoad(MessageCenterCloudApi.NOTICE_READ_NUM,map,resultListener);
        }
    }

}
