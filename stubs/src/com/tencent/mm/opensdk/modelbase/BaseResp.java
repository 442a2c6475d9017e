package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK (not served by any registry): the answer to a request; errCode 0
 * paid, -2 left by the user.
 */
public class BaseResp {
    public int errCode;
    public String errStr;
}
