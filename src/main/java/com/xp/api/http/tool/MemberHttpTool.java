package com.xp.api.http.tool;

import com.xp.core.common.http.okhttp.HttpTool;

public class MemberHttpTool extends BaseHttpTool {

    private static MemberHttpTool memberHttpTool;

    private MemberHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static MemberHttpTool getInstance(HttpTool httpTool) {
        if (memberHttpTool == null) {
            memberHttpTool = new MemberHttpTool(httpTool);
        }
        return memberHttpTool;
    }
}
