/*
 * Sends two membership requests through the inherited HttpTool: one reads the list from VIP_MEAL
 * and one posts an upgrade to BE_PARTNER. Both send nothing unless checkSessionIdNull returns
 * false, and getInstance keeps one lazily created instance whose HttpTool comes from the first
 * call.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.VipCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class VipHttpTool extends BaseHttpTool {

    private static VipHttpTool vipHttpTool;

    private VipHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static VipHttpTool getInstance(HttpTool httpTool){
        if(vipHttpTool == null){
            vipHttpTool = new VipHttpTool(httpTool);
        }
        return vipHttpTool;
    }

    public void httpVipMealList(String sessionId , ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            httpTool.httpLoad(VipCloudApi.VIP_MEAL,map,resultListener);
        }
    }

    /**
     * Phone and name go into the map as given, with no empty check. goodsId and addressId are sent
     * as decimal text, so an addressId of 12 becomes "12".
     */
    public void httpRoleUpgrade(String sessionId , String phone , String name , int goodsId , int addressId, ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("phone",phone);
            map.put("name",name);
            map.put("goodsId",String.valueOf(goodsId));
            map.put("addressId",String.valueOf(addressId));
            httpTool.httpLoad(VipCloudApi.BE_PARTNER,map,resultListener);
        }
    }

}
