/*
 * Fetches a chat partner's profile by sending the given userId through the shared HttpTool.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.ChatCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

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

    /*
    * 聊天对象的昵称、头像
    * */
    public void httpChatUserInfo(String userId, ResultListener resultListener) {
        // There is no session check, so the request goes out even when nobody is signed in, with
        // userId put as given.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        httpTool.httpLoad(ChatCloudApi.CHAT_USER_INFO, map, resultListener);
    }
}
