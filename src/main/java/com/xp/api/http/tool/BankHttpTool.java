package com.xp.api.http.tool;

import com.xp.core.common.http.okhttp.HttpTool;

public class BankHttpTool extends BaseHttpTool {

    private static BankHttpTool bankHttpTool;

    private BankHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static BankHttpTool getInstance(HttpTool httpTool) {
        if (bankHttpTool == null) {
            bankHttpTool = new BankHttpTool(httpTool);
        }
        return bankHttpTool;
    }
}
