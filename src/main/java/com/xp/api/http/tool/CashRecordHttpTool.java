package com.xp.api.http.tool;

import com.xp.core.common.http.okhttp.HttpTool;

public class CashRecordHttpTool extends BaseHttpTool {

    private static CashRecordHttpTool cashRecordHttpTool;

    private CashRecordHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static CashRecordHttpTool getInstance(HttpTool httpTool) {
        if (cashRecordHttpTool == null) {
            cashRecordHttpTool = new CashRecordHttpTool(httpTool);
        }
        return cashRecordHttpTool;
    }
}
