/*
 * Fetches a chat user's profile by id and converts the JSON into an IM UserInfo (user id, nick and
 * head image Uri), which is handed to the caller's callback.
 */
package com.xp.b2b2c.ui.one.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.http.okhttp.SimpleErrorResultListener;

import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

public class ChatUtil extends XPBaseUtil {
    public ChatUtil(Context context) {
        super(context);
    }

    public void requestChatUserInfo(String userId, RequestChatUserInfoCallback callback){
        HttpCenter.getInstance(context).getChatHttpTool().httpChatUserInfo(userId, new SimpleErrorResultListener(){

            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // optString returns an empty string when "data" is absent, so a missing profile or
                // a null callback ends the request without any callback.
                if(callback!=null&&!TextUtils.isEmpty(obj.optString("data"))) {
                    JSONObject dataJsonObject = obj.optJSONObject("data");
                    // Missing fields become empty strings, and Uri.parse receives the head value
                    // as-is.
                    UserInfo userInfo = new UserInfo(dataJsonObject.optString("userId"),
                            dataJsonObject.optString("nick"), Uri.parse(dataJsonObject.optString("head")));

                    callback.getRyUserInfo(userInfo);
                }
            }
        });
    }

    public interface RequestChatUserInfoCallback{
        void getRyUserInfo(UserInfo userInfo);
    }

}
