package io.rong.imlib;

/**
 * Stand-in for the RongCloud IM SDK (not served by any registry): the callback and status types the app uses.
 */
public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED("连接成功"), DISCONNECTED("断开连接"), KICKED_OFFLINE_BY_OTHER_CLIENT("用户账户在其他设备登录");

            private final String message;

            ConnectionStatus(String message) {
                this.message = message;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }
}
