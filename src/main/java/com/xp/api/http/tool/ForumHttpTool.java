package com.xp.api.http.tool;

import com.xp.core.common.http.okhttp.HttpTool;

public class ForumHttpTool extends BaseHttpTool {

    private static ForumHttpTool forumHttpTool;

    private ForumHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static ForumHttpTool getInstance(HttpTool httpTool) {
        if (forumHttpTool == null) {
            forumHttpTool = new ForumHttpTool(httpTool);
        }
        return forumHttpTool;
    }
}
