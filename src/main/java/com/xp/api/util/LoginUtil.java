/*
 * Reads the saved login record from SharedAccount and reports it through at most one
 * LoginTypeCallBack method, so the caller can choose how to sign the user back in. The stored
 * login type picks the branch, and a password or third-party record missing its key field falls
 * back to noLogin instead.
 */
package com.xp.api.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 登录工具类，根据保存的登录类型登录
 *
 */
public class LoginUtil {

    public interface LoginTypeCallBack {
        void noLogin(String mobile);

        void accountLogin(String mobile, String psw);

        void otherTypeLogin(String unionId, String headPath, String nick, int type);
    }

    /**
     * A null callBack means nothing is reported, and a stored type other than the three
     * SharedAccount constants matches no case, so no callback runs.
     */
    public static void loginType(Context context, LoginTypeCallBack callBack) {
        SharedAccount account = SharedAccount.getInstance(context);

        switch (account.getLoginType()) {
            case SharedAccount.NO_LOGIN:
                if (callBack != null)
                    callBack.noLogin(account.getMobile());

                break;
            case SharedAccount.PASSWORD_LOGIN:
                String strPhone = account.getMobile();
                String strPsw = account.getPassword();
                // Mobile and password must both be non-empty; otherwise the mobile, possibly
                // empty, still goes to noLogin for the caller to use.
                if(TextUtils.isEmpty(strPhone) || TextUtils.isEmpty(strPsw)) {
                    if (callBack != null)
                        callBack.noLogin(strPhone);
                }else{
                    if (callBack != null)
                        callBack.accountLogin(strPhone, strPsw);
                }

                break;
            case SharedAccount.OTHER_TYPE_LOGIN:
                String unionId = account.getUnionId();
                String head = account.getOtherHeadFilePath();
                String nick = account.getOtherNick();
                int type = account.getOtherLoginType();
                // Only unionId is checked; head, nick and type are passed on as read, even when
                // empty.
                if (TextUtils.isEmpty(unionId)) {
                    if (callBack != null)
                        callBack.noLogin(account.getMobile());
                } else {
                    if (callBack != null)
                        callBack.otherTypeLogin(unionId, head, nick, type);
                }
                break;
        }
    }
}
