/*
 * Sends profile edits for the current session through the user HTTP tool and reports success to an
 * optional callback. alterUserInfo uploads nickname, avatar file, sex and birthday together, while
 * alterUserHead uploads only the avatar and returns the reply's "data" string, which
 * XPLookAvatarUtil forwards as the new image address. Both show the response description first; on
 * errors only the inherited listener handling runs and the callback is not told.
 */
package com.xp.b2b2c.ui.four.util;

import android.content.Context;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;

import java.io.File;

import org.json.JSONObject;

public class XPAlterUserInfoUtil extends XPBaseUtil {

    public XPAlterUserInfoUtil(Context context) {
        super(context);
    }

    /**
     * sex is sent as its decimal string, so 1 becomes "1"; success is passed null because this
     * call reads no image address from the reply.
     */
    public void alterUserInfo(String sessionId, String nick, File head, int sex, String birthday, final AlterUserInfoCallBack callBack) {
        HttpCenter.getInstance(context).getUserHttpTool()
            .httpAlterUserInfo(sessionId, nick, head, String.valueOf(sex), birthday,
                    new LoadingErrorResultListener(context) {
                        @Override
                        public void normal(int id, JSONObject obj, Object data) {
                            showDesc(obj);
                            if (callBack != null)
                                callBack.success(null);
                        }

                        @Override
                        public void error(int id, JSONObject obj, Object data) {
                            super.error(id, obj, data);
                        }
                    }
            );

    }

    public void alterUserHead(String sessionId, File head, final AlterUserInfoCallBack callBack) {
        HttpCenter.getInstance(context).getUserHttpTool()
            .httpAlterUserHead(sessionId, head,
                    new LoadingErrorResultListener(context) {
                        @Override
                        public void normal(int id, JSONObject obj, Object data) {
                            showDesc(obj);
                            // The reply's "data" string goes to success(); optString gives a
                            // String, not null, when it is absent.
                            if (callBack != null)
                                callBack.success(obj.optString("data"));
                        }

                        @Override
                        public void error(int id, JSONObject obj, Object data) {
                            super.error(id, obj, data);
                        }
                    }
            );

    }

    public interface AlterUserInfoCallBack {
        void success(String imgUrl);
    }

}
