package com.xp.api.http.tool;

import com.xp.core.common.http.okhttp.HttpTool;

public class CommissionsHttpTool extends BaseHttpTool {

    private static CommissionsHttpTool commissionsHttpTool;

    private CommissionsHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static CommissionsHttpTool getInstance(HttpTool httpTool) {
        if (commissionsHttpTool == null) {
            commissionsHttpTool = new CommissionsHttpTool(httpTool);
        }
        return commissionsHttpTool;
    }
}
