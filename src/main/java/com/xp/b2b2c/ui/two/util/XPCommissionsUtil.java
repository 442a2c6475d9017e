/*
 * Wraps a date picker and the commission list request for a screen. Both selectTime overloads
 * share one TimePickerUtil and replace its listener before showing it, so only the latest caller's
 * listener gets the choice; the TextView overload writes the picked date string into the view.
 * requestCommissionsList passes session, paging and date range to the commissions HTTP tool. On a
 * normal reply it parses the data object into CommissionsRoot and hands that, with its page
 * object, to the callback.
 */
package com.xp.b2b2c.ui.two.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.CommissionsRoot;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.TimePickerUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.GsonUtil;

import java.util.Date;

import org.json.JSONObject;

public class XPCommissionsUtil extends XPBaseUtil {

    /**
     * One picker per util, shared by both selectTime overloads.
     */
    private TimePickerUtil pickerUtil;

    public XPCommissionsUtil(Context context) {
        super(context);
        pickerUtil = new TimePickerUtil(context);
    }

    /**
     * 选择时间
     */
    public void selectTime(Date selectDate, TimePickerUtil.TimePickerSelectListener selectListener) {
        // Set before showing, so each call replaces the listener a former call set.
        pickerUtil.setTimePickerSelectListener(selectListener);
        pickerUtil.showTimePicker(selectDate);
    }

    public void selectTime(Date selectDate, final TextView textView) {
        pickerUtil.setTimePickerSelectListener(new TimePickerUtil.TimePickerSelectListener() {
            @Override
            public void onTimeSelect(Date date, String strDate, View v) {
                // Shows the picker's formatted string; the Date itself is not kept.
                textView.setText(strDate);
            }
        });
        pickerUtil.showTimePicker(selectDate);
    }

    /**
     * 佣金明细列表
     *
     * @param sessionId
     * @param pageNumber
     * @param pageSize
     * @param callback
     */
    public void requestCommissionsList(String sessionId, int pageNumber, int pageSize, String startTime, String endTime, final RequestCommissionsListCallback callback) {
        HttpCenter.getInstance(context).getCommissionsHttpTool().httpCommissionsList(sessionId, pageNumber, pageSize, startTime, endTime, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (callback != null) {
                    // With no callback the reply is not parsed at all.
                    JSONObject objData = obj.optJSONObject("data");
                    CommissionsRoot commissionsRoot = GsonUtil.gsonToBean(objData, CommissionsRoot.class);
                    // The page object sits inside data, so the caller gets the parsed root and its
                    // paging JSON from one reply.
                    callback.success(commissionsRoot, objData.optJSONObject("page"));
                }
            }
        });
    }

    /**
     * pageJsonObject is null when data has no page object, since optJSONObject returns null for a
     * missing key.
     */
    public interface RequestCommissionsListCallback {
        void success(CommissionsRoot commissionsRoot, JSONObject pageJsonObject);
    }


}
