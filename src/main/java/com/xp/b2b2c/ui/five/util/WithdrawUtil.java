/*
 * Supports the withdraw screen: it lists the user's bank cards through XPBankCardUtil and sends a
 * cash withdrawal request. The card list uses the session held by UserData, while the withdrawal
 * takes the session, card id and amount from the caller. Success of the withdrawal is reported
 * through RequestWithdrawCashCallback.
 */
package com.xp.b2b2c.ui.five.util;

import android.content.Context;

import com.xp.api.bean.UserData;
import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.four.util.XPBankCardUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class WithdrawUtil extends XPBaseUtil {

    private XPBankCardUtil bankCardUtil;

    public WithdrawUtil(Context context) {
        super(context);
        bankCardUtil = new XPBankCardUtil(context);
    }

    /**
     * 请求个人银行卡列表
     *
     * @param pageNumber
     * @param pageSize
     * @param callBack
     */
    public void requestPersonalBankCard(int pageNumber, int pageSize, XPBankCardUtil.RequestBankCardListCallBack callBack) {
        // The callback is passed straight through, so results arrive however XPBankCardUtil
        // delivers them.
        bankCardUtil.requestBankCardList(UserData.getInstance().getSessionId(), pageNumber, pageSize, callBack);
    }

    /**
     * 提现
     *
     * @param sessionId
     * @param id
     * @param amount
     */
    public void requestWithdrawCash(String sessionId, int id, double amount, final RequestWithdrawCashCallback callback) {
        HttpCenter.getInstance(context).getWithdrawCashHttpTool().httpWithdrawCash(sessionId, id, amount, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int type, JSONObject obj, Object bean) {
                // The server message is shown before the caller is told, and the callback is
                // reached only from this normal branch; a null callback is allowed.
                showDesc(obj);
                if (callback != null) {
                    callback.success();
                }
            }
        });
    }

    /**
     * Implemented by the caller to react once a withdrawal request has a normal response.
     */
    public interface RequestWithdrawCashCallback{
        void success();
    }
}
