/*
 * Fetches wallet data. Once checkSessionIdNull returns false, a map holding only sessionId is sent
 * to RedPacketCloudApi.WALLET through the inherited HttpTool, and the reply goes to the caller's
 * ResultListener. getInstance creates the single shared instance lazily, and later calls ignore
 * their HttpTool argument.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.RedPacketCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

//红包
public class RedPacketHttpTool extends BaseHttpTool {

    private static RedPacketHttpTool redPacketHttpTool;
    private RedPacketHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static RedPacketHttpTool getInstance(HttpTool httpTool){
        if(redPacketHttpTool == null){
            redPacketHttpTool = new RedPacketHttpTool(httpTool);
        }
        return redPacketHttpTool;
    }

    /*
    * 获取钱包信息
    * */
    public void httpRedPacketCenter(String sessionId , ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            httpTool.httpLoad(RedPacketCloudApi.WALLET,map,resultListener);
        }
    }
}
