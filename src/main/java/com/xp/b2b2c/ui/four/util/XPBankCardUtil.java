/*
 * Wraps the bank and bank-card endpoints of the HttpCenter bank tool. Each method sends one
 * request with a LoadingErrorResultListener bound to this util's context. On success it either
 * hands parsed "data" to a nullable callback, or, for adding a card, shows the response text,
 * posts ADD_BANK_CARD_SUCCESS on the EventBus and calls the inherited finish(). Card lists are
 * paged, with page number and size sent as decimal strings.
 */
package com.xp.b2b2c.ui.four.util;

import android.content.Context;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.BankBean;
import com.xp.b2b2c.bean.BankCardRoot;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class XPBankCardUtil extends XPBaseUtil {

    public XPBankCardUtil(Context context) {
        super(context);
    }

    /**
     * Needs no session id; the "data" array of the reply is mapped to a BankBean list.
     */
    public void requestBankList(final RequestBankListCallBack callBack)
    {
        HttpCenter.getInstance(context).getBankHttpTool()
            .httpBankList(new LoadingErrorResultListener(context) {
                @Override
                public void normal(int id, JSONObject obj, Object data) {
                    if (callBack != null)
                    {
                        callBack.success(GsonUtil.gsonToList(obj.optJSONArray("data"), BankBean.class));
                    }
                }
            }
        );
    }

    public void requestBankCardList(String sessionId, int pageNumber, int pageSize,
                                    final RequestBankCardListCallBack callBack)
    {
        HttpCenter.getInstance(context).getBankHttpTool()
            .httpBankCardList(sessionId, String.valueOf(pageNumber), String.valueOf(pageSize),
                new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        // Parses the JSON text of the "data" object, and that same object is then
                        // also given raw to the callback.
                        BankCardRoot cardRoot = GsonUtil.gsonToBean(obj.optJSONObject("data").toString(), BankCardRoot.class);
                        if (callBack != null)
                        {
                            // The callback receives both the typed root and the raw "data" object,
                            // unlike the address list, whose callback gets the whole response.
                            callBack.success(cardRoot, obj.optJSONObject("data"));
                        }
                    }
                }
            );
    }

    public void requestBankCardAdd(String sessionId, String bankName, String name, String no, int isChoice) {
        HttpCenter.getInstance(context).getBankHttpTool()
                .httpBankCardAdd(sessionId, bankName, name, no, isChoice,
                        new LoadingErrorResultListener(context) {
                            @Override
                            public void normal(int id, JSONObject obj, Object data) {
                                showDesc(obj);
                                // The event tells any subscriber about the new card; the caller
                                // gets no callback from this method.
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.ADD_BANK_CARD_SUCCESS));
                                XPBankCardUtil.this.finish();
                            }
                        }
                );
    }

    public void requestBankDetail(String sessionId, int bankCardId)
    {
        HttpCenter.getInstance(context).getBankHttpTool()
                .httpBankCardDetail(sessionId, bankCardId,
                        new LoadingErrorResultListener(context) {
                            @Override
                            public void normal(int id, JSONObject obj, Object data) {
                            }
                        }
                );
    }

    /**
     * Unlike requestBankCardAdd, this takes a bank id, a type and a mobile number, and reports
     * back through a callback instead of an event.
     */
    public void requestBankCardUpdate(String sessionId, int bankCardId, int bankId, String name, String no,
                                      int type, String mobile, int isChoice, final UpdateBankCardCallBack callBack)
    {
        HttpCenter.getInstance(context).getBankHttpTool()
                .httpBankCardUpdate(sessionId, bankCardId, bankId, name, no, type, mobile, isChoice,
                        new LoadingErrorResultListener(context) {
                            @Override
                            public void normal(int id, JSONObject obj, Object data) {
                                if (callBack != null)
                                    callBack.success();
                            }

                            @Override
                            public void error(int id, JSONObject obj, Object data) {
                                if (callBack != null) {
                                    callBack.fail();
                                    super.error(id, obj, data);
                                }
                            }
                        }
                );
    }

    /**
     * Success carries no payload, and the reply body is not read.
     */
    public void requestBankCardDelete(String sessionId, int bankCardId, final DeleteBankCardCallBack callBack)
    {
        HttpCenter.getInstance(context).getBankHttpTool()
                .httpBankCardDelete(sessionId, bankCardId,
                        new LoadingErrorResultListener(context) {
                            @Override
                            public void normal(int id, JSONObject obj, Object data) {
                                if (callBack != null)
                                    callBack.success();
                            }
                        }
                );
    }


    public interface RequestBankListCallBack {
        void success(List<BankBean> bankBeans);
    }

    /**
     * cardRoot and obj come from the same "data" object of one response.
     */
    public interface RequestBankCardListCallBack {
        void success(BankCardRoot cardRoot, JSONObject obj);
    }

    public interface UpdateBankCardCallBack {
        void success();
        void fail();
    }

    public interface DeleteBankCardCallBack {
        void success();
    }
}
