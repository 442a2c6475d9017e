package com.xp.api.http.tool;

import com.xp.core.common.http.okhttp.HttpTool;

public class ShoppingCardHttpTool extends BaseHttpTool {

    private static ShoppingCardHttpTool shoppingCardHttpTool;

    private ShoppingCardHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static ShoppingCardHttpTool getInstance(HttpTool httpTool) {
        if (shoppingCardHttpTool == null) {
            shoppingCardHttpTool = new ShoppingCardHttpTool(httpTool);
        }
        return shoppingCardHttpTool;
    }
}
