/*
 * Supports a daily sign-in screen: it marks signed days on a month calendar and highlights today's
 * weekday. It also calls the sign-in HTTP endpoints (month record, signed-in status, sign in, gift
 * history, set sign address), parses each response's "data" with Gson and passes the result to a
 * small callback interface. When sign-in fails, the numeric "data" code picks the follow-up: a
 * certify dialog, a no-consume popup or showDesc. The sign address lookup is delegated to an
 * XPAddressUtil that is created on first use and then reused.
 */
package com.xp.b2b2c.ui.one.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xp.api.http.HttpCenter;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.AddressBean;
import com.xp.b2b2c.bean.GiftRecordRoot;
import com.xp.b2b2c.bean.IsSignBean;
import com.xp.b2b2c.bean.SignInDateBean;
import com.xp.b2b2c.bean.SignInDateRoot;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.four.act.CertifyAct;
import com.xp.b2b2c.ui.four.util.XPAddressUtil;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.DateUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.calendar.MyCalendar;
import com.xp.core.common.widget.popupwindow.BasePopupWindow;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class XPSignInUtil extends XPBaseUtil {

    /**
     * These codes are compared with the numeric "data" field of a failed sign-in response in
     * requestSignIn's error handler.
     */
    private static final int NO_SET_ADDRESS_TYPE = 1;
    private static final int NO_CERTIFIED_TYPE = 2;
    private static final int NO_CONSUME_TYPE = 3;
    private static final int CERTIFYING_TYPE = 4;
    private static final int CERTIFIED_FAILURE_TYPE = 5;
    /**
     * Created lazily by requestAddressSign and kept for later calls.
     */
    private XPAddressUtil addressUtil;

    public XPSignInUtil(Context context) {
        super(context);
    }

    public void setCalendar(MyCalendar signInCalendar, List<SignInDateBean> signInDateBeans) {
        // Null or empty input returns before touching the calendar, so the widget keeps whatever
        // it already showed.
        if (signInDateBeans == null || signInDateBeans.size() == 0) {
            return;
        }

        int size = signInDateBeans.size();
        // year and month come from the last entry that parses, so all entries are expected to
        // share one month; if none parse, 0 and 0 are passed on.
        int year = 0, month = 0;
        List<Integer> integers = new ArrayList<>();
        Calendar calendar;
        for (int i = 0; i < size; i++) {
            try {
                // A parse failure is printed and that entry is skipped, so a bad createTime drops
                // only its own day.
                calendar = DateUtil.getCalendar(signInDateBeans.get(i).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so adding 1 gives a month from 1 to 12.
                month = calendar.get(Calendar.MONTH) + 1;
                // Only the day of month is kept, so a createTime whose day field is 7 adds 7 to
                // the marked days.
                integers.add(calendar.get(Calendar.DATE));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // remeasure runs last, after the font size, the month and the day list are set.
        signInCalendar.setFontSize(14);
        signInCalendar.setYearMonth(year, month, integers);
        signInCalendar.remeasure();
    }

    public void setDayOfWeek(int year, int month, ImageView imgRedSunday, ImageView imgRedMonday, ImageView imgRedTuesday
            , ImageView imgRedWednesday, ImageView imgRedThursday, ImageView imgRedFriday, ImageView imgRedSaturday) {
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        // Only the current month gets a marker; month is 1-based here, matching the +1 applied to
        // Calendar.MONTH.
        if(currentYear==year&&currentMonth==month){
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps Sunday
            // to 0 and Saturday to 6; a Wednesday gives 3 and shows imgRedWednesday.
            int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
            switch (day) {
                case 1:
                    imgRedMonday.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    imgRedTuesday.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    imgRedWednesday.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    imgRedThursday.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    imgRedFriday.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    imgRedSaturday.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    imgRedSunday.setVisibility(View.VISIBLE);
                    break;
                default:
                    imgRedSunday.setVisibility(View.VISIBLE);
                    break;
            }

        }else{
            // Any other month hides all seven markers.
            imgRedSunday.setVisibility(View.GONE);
            imgRedMonday.setVisibility(View.GONE);
            imgRedTuesday.setVisibility(View.GONE);
            imgRedWednesday.setVisibility(View.GONE);
            imgRedThursday.setVisibility(View.GONE);
            imgRedFriday.setVisibility(View.GONE);
            imgRedSaturday.setVisibility(View.GONE);
        }
    }

    public void showToLoginDialog(){
        // Each call creates a new dialog; the left button dismisses it and the right button opens
        // LoginAct.
        MySpecificDialog specificDialog = new MySpecificDialog(context);
        showToLoginDialog(specificDialog, new MySpecificDialog.MyDialogCallBack(){
            @Override
            public void onLeftBtnFun() {
                specificDialog.dismiss();
            }

            @Override
            public void onRightBtnFun() {
                LoginAct.actionStart(context);
            }
        });
    }

    public void showToLoginDialogCenter(){
        // In this single-button variant, the only button opens LoginAct.
        MySpecificDialog specificDialog = new MySpecificDialog(context);
        showToLoginDialogCenter(specificDialog, new MySpecificDialog.MyDialogCenterCallBack() {
            @Override
            public void onCenterBtnFun() {
                LoginAct.actionStart(context);
            }
        });
    }

    /**
     * tip is the server's desc text; the right button opens CertifyAct and then dismisses the
     * dialog.
     */
    public void showToCertifyDialog(String tip) {
        MySpecificDialog specificDialog = new MySpecificDialog(context);
        specificDialog.initDialog(tip, "取消", "前往认证", new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun() {
                specificDialog.dismiss();
            }

            @Override
            public void onRightBtnFun() {
                CertifyAct.actionStart(context);
                specificDialog.dismiss();
            }
        });
        specificDialog.showDialog();
    }

    public void showNoConsumeView() {
        final BasePopupWindow popupWindow = new BasePopupWindow(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_no_consume, null);
        initPopView(popupWindow, popView);
        popupWindow.setContentView(popView);
        // context must be an Activity here, or the cast throws ClassCastException. The width is
        // the display width minus 128dp: if 128dp converts to 384 px on a 1080 px wide display,
        // the popup is 696 px wide.
        popupWindow.setWidth(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - PixelsTools.dip2Px(context, 128));
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
    }

    private void initPopView(final BasePopupWindow popupWindow, View popView) {
        TextView tvTitle = popView.findViewById(R.id.tv_title);
        TextView tvMessage = popView.findViewById(R.id.tv_message);
        TextView tvLeft = popView.findViewById(R.id.tv_left);
        TextView tvRight = popView.findViewById(R.id.tv_right);
        View lineHorizontal = popView.findViewById(R.id.view_line_horizontal);
        View lineVertical = popView.findViewById(R.id.view_center);
        // With the title hidden, only the message and the two buttons show.
        tvTitle.setVisibility(View.GONE);
        tvMessage.setText(context.getString(R.string.no_consume_tip));
        tvLeft.setText(context.getString(R.string.cancel));
        tvRight.setText(context.getString(R.string.consume));
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button calls the base class finish() rather than dismissing the popup.
                finish();
            }
        });

        // Both divider lines and the three texts are set to white.
        setBackgroundWhiteColor(Color.WHITE, lineHorizontal,lineVertical);
        setTextWhiteColor(Color.WHITE,tvMessage,tvLeft,tvRight);

    }
    /**
     * Applies the given color to each view passed; with no views it does nothing.
     */
    private void setBackgroundWhiteColor(int white, View... views) {
        for (View childView:views) {
            childView.setBackgroundColor(white);
        }
    }

    private void setTextWhiteColor(int white, TextView... views) {
        for (TextView childView:views) {
            childView.setTextColor(white);
        }
    }

    public void requestSignInRecord(String sessionId, String month, final RequestSignInRecordCallback callback) {
        HttpCenter.getInstance(context).getSignInHttpTool().httpSignInRecord(sessionId, month, new LoadingErrorResultListener(context){
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if(callback!=null) {
                    // If "data" is missing, gsonToBean receives null and its result is passed on
                    // unchanged.
                    SignInDateRoot signInDateRoot = GsonUtil.gsonToBean(obj.optJSONObject("data"), SignInDateRoot.class);
                    callback.success(signInDateRoot);
                }
            }
        });
    }

    public interface RequestSignInRecordCallback{
        void success(SignInDateRoot signInDateRoot);
    }
    public void requestIsSign(String sessionId, final RequestIsSignCallback callback) {
        HttpCenter.getInstance(context).getSignInHttpTool().httpIsSign(sessionId, new LoadingErrorResultListener(context){
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if(callback!=null) {
                // As in requestSignInRecord, the callback gets whatever gsonToBean returns for the
                // "data" object.
                IsSignBean isSignBean = GsonUtil.gsonToBean(obj.optJSONObject("data"), IsSignBean.class);
                    callback.success(isSignBean);
                }
            }
        });
    }
    public interface RequestIsSignCallback{
        void success(IsSignBean isSignBean);
    }

    public void requestSignIn(String sessionId, final RequestSignInCallback callback) {
        HttpCenter.getInstance(context).getSignInHttpTool().httpSignIn(sessionId, new LoadingErrorResultListener(context){

            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // A successful sign-in reports no data to the callback; failures go to error
                // below.
                if(callback!=null){
                    callback.success();
                }
            }

            @Override
            public void error(int id, JSONObject obj, Object data) {
                // optInt returns 0 when "data" is missing or not a number, and 0 matches none of
                // the five codes, so nothing is shown.
                int unableSignType = obj.optInt("data");
                //没消费记录（弹取消确定框）
                if(NO_CONSUME_TYPE ==unableSignType){
                    // Code 3 shows the no-consume popup, codes 2 and 5 show the certify dialog
                    // with the response's desc, and codes 1 and 4 go to showDesc.
                    showNoConsumeView();
                }else if(NO_SET_ADDRESS_TYPE ==unableSignType){
                    showDesc(obj);
                }else if(NO_CERTIFIED_TYPE ==unableSignType){
                    showToCertifyDialog(obj.optString("desc"));
                }else if(CERTIFYING_TYPE ==unableSignType){
                    showDesc(obj);
                }else if(CERTIFIED_FAILURE_TYPE ==unableSignType){
                    showToCertifyDialog(obj.optString("desc"));
                }

            }
        });
    }
    public interface RequestSignInCallback{
        void success();
    }

    public void requestGiftHistory(String sessionId, int pageNumber, int pageSize, final RequestGiftHistoryCallback callback) {
        // Page number and page size are sent as strings. The callback receives both the raw
        // response and the parsed GiftRecordRoot, so callers can read fields outside the bean.
        HttpCenter.getInstance(context).getSignInHttpTool().httpGiftHistory(sessionId, String.valueOf(pageNumber), String.valueOf(pageSize), new LoadingErrorResultListener(context){
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if(callback!=null){
                    GiftRecordRoot giftRecordRoot = GsonUtil.gsonToBean(obj.optJSONObject("data"), GiftRecordRoot.class);
                    callback.success(obj,giftRecordRoot);
                }
            }
        });
    }
    public interface RequestGiftHistoryCallback{
        void success(JSONObject obj,GiftRecordRoot giftRecordRoot);
    }

    public void requestAddressSign(String sessionId, final RequestAddressSignCallback callback) {
        // Created on the first call and reused afterwards; the callback passes through unchanged,
        // so its AddressBean comes from XPAddressUtil.
        if(addressUtil==null) {
            addressUtil = new XPAddressUtil(context);
        }
        addressUtil.requestAddressSign(sessionId, callback);
    }

    public void requestAddressSignSet(String sessionId, int addressId, final RequestAddressSignSetCallback callback) {
        // Sends the chosen address id; success reports no data to the callback.
        HttpCenter.getInstance(context).getSignInHttpTool().httpSetSignAddress(sessionId, addressId, new LoadingErrorResultListener(context){

            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if(callback!=null){
                    callback.success();
                }
            }
        });
    }
    public interface RequestAddressSignSetCallback{
        void success();
    }
    public interface RequestAddressSignCallback{
        void success(AddressBean addressBean);
    }
}
