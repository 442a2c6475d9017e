/*
 * Requests account flow records from the cash-record HTTP tool. requestCashRecordList only shows
 * the server message. requestAmountPageRecordList, filtered by msgType, also parses the page and
 * passes it to a callback.
 */
package com.xp.b2b2c.ui.five.util;

import android.content.Context;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.CashRecordBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.GsonUtil;

import java.util.List;

import org.json.JSONObject;

public class XPCashRecordUtil extends XPBaseUtil {

    public XPCashRecordUtil(Context context) {
        super(context);
    }

    /**
     * 请求流水记录
     *
     * @param sessionId
     * @param pageNumber
     * @param pageSize
     */
    public void requestCashRecordList(String sessionId, int pageNumber, int pageSize) {
        HttpCenter.getInstance(context).getCashRecordHttpTool().httpCashRecordList(sessionId, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int type, JSONObject obj, Object bean) {
                // No records are returned to the caller from this request; only the message is
                // shown.
                showDesc(obj);
            }
        });
    }

    public void requestAmountPageRecordList(String sessionId, int msgType, int pageNumber, int pageSize,final RequestAmountPageRecordCallback callback) {
        HttpCenter.getInstance(context).getCashRecordHttpTool().httpAmountPageRecordList(sessionId, msgType, pageNumber, pageSize, new LoadingErrorResultListener(context) {

            @Override
            public void normal(int type, JSONObject obj, Object bean) {
                showDesc(obj);
                // With a null callback the response is not parsed at all.
                if(callback!=null){
                    // The response must carry a data object holding a list array; the raw data
                    // object goes to the callback along with the parsed beans, so the caller can
                    // read its other fields.
                    JSONObject jsonObject = obj.optJSONObject("data");
                    List<CashRecordBean> recordBeans = GsonUtil.gsonToList(jsonObject.optJSONArray("list"),CashRecordBean.class);
                    callback.getAmountPageRecord(recordBeans,jsonObject);
                }
            }
        });
    }

    /**
     * Receives one page of CashRecordBean entries together with the data object they were parsed
     * from.
     */
    public interface RequestAmountPageRecordCallback{
        void getAmountPageRecord(List<CashRecordBean> list,JSONObject jsonObject);
    }
}
