/*
 * Sends withdrawal and top-up requests through the inherited HttpTool once checkSessionIdNull
 * returns false, with the caller's ResultListener receiving the reply. One lazily created instance
 * is kept in a static field, and later getInstance calls ignore their HttpTool argument.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.WithdrawCashCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

//提现
public class WithdrawCashHttpTool extends BaseHttpTool {

    private static WithdrawCashHttpTool cashHttpTool;

    private WithdrawCashHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static WithdrawCashHttpTool getInstance(HttpTool httpTool){
        if(cashHttpTool == null){
            cashHttpTool = new WithdrawCashHttpTool(httpTool);
        }
        return cashHttpTool;
    }


    /*
    * 提现
    * */
    public void httpWithdrawCash(String sessionId ,int bankCardId , double amount ,  ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            map.put("bankCardId",String.valueOf(bankCardId));
            // amount is a double turned into text by String.valueOf, so 50 is sent as "50.0", and
            // values of ten million or more use scientific form, for example "1.0E7".
            map.put("amount",String.valueOf(amount));
            httpTool.httpLoad(WithdrawCashCloudApi.WITH_DRAW,map,resultListener);
        }
    }

    /*
    * 金额充值---生成订单
    * */
    public void httpRechargeAmount(String sessionId ,int amount ,int payType ,  ResultListener resultListener){
        if(!checkSessionIdNull(sessionId)){
            Map<String,String> map = new HashMap<String,String>();
            map.put("sessionId",sessionId);
            // Here amount is an int, so 50 is sent as "50" with no decimal part. payType is also
            // passed on as decimal text without any check.
            map.put("amount", String.valueOf(amount));
            map.put("payType",String.valueOf(payType));
            httpTool.httpLoad(WithdrawCashCloudApi.RECHARGE,map,resultListener);
        }
    }
}
