package com.xp.api.http.tool;

import com.xp.core.common.http.okhttp.HttpTool;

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
}
