package com.xp.api.http.tool;

import com.xp.core.common.http.okhttp.HttpTool;

public class ChatHttpTool extends BaseHttpTool {

    private static ChatHttpTool chatHttpTool;

    private ChatHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static ChatHttpTool getInstance(HttpTool httpTool) {
        if (chatHttpTool == null) {
            chatHttpTool = new ChatHttpTool(httpTool);
        }
        return chatHttpTool;
    }
}
