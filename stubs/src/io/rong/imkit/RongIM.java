package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the RongCloud IM SDK (not served by any registry): no IM server is reached. connect answers through its callback (an empty token is
 * refused), the connection status goes to the registered listener, user info is cached, and a
 * private chat cannot be opened, so the conversation list is empty.
 */
public class RongIM {

    private static final RongIM instance = new RongIM();
    private static RongIMClient.ConnectionStatusListener statusListener;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private boolean connected;

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
            return;
        }
        instance.connected = true;
        callback.onSuccess(token);
        changeStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /**
     * What the IM server reports about the connection, handed to the registered listener
     */
    public static void changeStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public UserInfo getUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    /**
     * The conversations held by the IM server: none, as no chat is ever opened here
     */
    public List<Conversation> getConversationList() {
        return new ArrayList<>();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Toast.makeText(context, "聊天服务暂不可用", Toast.LENGTH_SHORT).show();
    }

    public void disconnect() {
        connected = false;
    }

    public void logout() {
        disconnect();
        userInfoCache.clear();
    }
}
