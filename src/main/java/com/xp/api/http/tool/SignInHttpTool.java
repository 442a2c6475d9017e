/*
 * Wraps the sign-in requests: reading a month's records, checking today's status, signing in,
 * paging gift history and setting the default delivery address. Each method sends nothing unless
 * checkSessionIdNull returns false. It then puts sessionId and its arguments into a string map and
 * hands that to the inherited HttpTool with the caller's ResultListener. A single lazily created
 * instance lives in a static field.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.SignInCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

//签到模块
public class SignInHttpTool extends BaseHttpTool {
    private static SignInHttpTool signInHttpTool;

    private SignInHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Only the first HttpTool passed in is kept; later calls return the stored instance unchanged.
     */
    public static SignInHttpTool getInstance(HttpTool httpTool){
        if(signInHttpTool == null){
            signInHttpTool = new SignInHttpTool(httpTool);
        }
        return signInHttpTool;
    }

    /*
    * 获取签到记录
    * */
    public void httpSignInRecord(String sessionId,String month,ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            // month is sent exactly as given, with no format check or conversion here.
            map.put("month", month);
            httpTool.httpLoad(SignInCloudApi.SIGN_DATE,map,resultListener);
        }
    }
    /*
    * 判断今天是否已经签到
    * */
    public void httpIsSign(String sessionId,ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            httpTool.httpLoad(SignInCloudApi.IS_SIGN,map,resultListener);
        }
    }
    /*
    * 签到
    * */
    public void httpSignIn(String sessionId,ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            httpTool.httpLoad(SignInCloudApi.SIGN_IN,map,resultListener);
        }
    }
    /*
    * 获取签到礼品历史记录
    * */
    public void httpGiftHistory(String sessionId,String pageNumber,String pageSize,ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            // Unlike the paging methods in the other tools, these paging values arrive as strings
            // and are passed on without conversion, checks or defaults, so a null is stored as a
            // null value.
            map.put("pageNumber",pageNumber);
            map.put("pageSize",pageSize);
            httpTool.httpLoad(SignInCloudApi.GIFT_HISTORY,map,resultListener);
        }
    }
    /*
    * 设置签到默认收货地址
    * */
    public void httpSetSignAddress(String sessionId,int addressId,ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            // The address id is sent as decimal text; no check is made on its value.
            map.put("addressId",String.valueOf(addressId));
            httpTool.httpLoad(SignInCloudApi.SIGN_ADDRESS_SET,map,resultListener);
        }
    }
}
