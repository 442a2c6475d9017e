package com.tencent.mm.opensdk.modelpay;

/**
 * Stand-in for the WeChat open SDK (not served by any registry): the pay request the app fills in.
 */
public class PayReq {
    public String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;
}
