package com.xp.api.http.tool;

import com.xp.core.common.http.okhttp.HttpTool;

public class GoodsHttpTool extends BaseHttpTool {

    private static GoodsHttpTool goodsHttpTool;

    private GoodsHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static GoodsHttpTool getInstance(HttpTool httpTool) {
        if (goodsHttpTool == null) {
            goodsHttpTool = new GoodsHttpTool(httpTool);
        }
        return goodsHttpTool;
    }
}
