package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat open SDK (not served by any registry): receives the answer to a request.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
