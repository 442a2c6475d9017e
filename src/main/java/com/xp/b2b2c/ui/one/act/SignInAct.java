/*
 * Runs the daily sign-in-for-gifts screen: a calendar of the current month with signed days
 * marked, the gift delivery address, and actions to sign in, pick an address, view gift records or
 * show a notice popup. init draws an empty current-month calendar and loads the address right
 * away. It loads this month's sign-in record 300 ms later and marks it on the calendar. Signing in
 * reloads that record. Picking an address opens ChooseAddressAct, and the choice comes back as an
 * EventBus event. The event handler saves the address server-side and then reloads the shown
 * address. The subscription lives from onCreate to onDestroy.
 */
package com.xp.b2b2c.ui.one.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.AddressBean;
import com.xp.b2b2c.bean.SignInDateRoot;
import com.xp.b2b2c.ui.common.act.ChooseAddressAct;
import com.xp.b2b2c.ui.one.util.XPSignInUtil;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.calendar.MyCalendar;
import com.xp.core.common.widget.popupwindow.BasePopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到领礼物
 */

public class SignInAct extends MyTitleBarActivity {

    @BindView(R.id.sign_in_calendar)
    MyCalendar signInCalendar;
    @BindView(R.id.tv_set_default_address)
    TextView tvSetDefaultAddress;

    private XPSignInUtil signInUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.sign_in_get_gift));
    }

    @Override
    protected void init() {
        signInUtil = new XPSignInUtil(this);
        // postDelayed returns at once, so setCalendar below has already set the month before the
        // record request goes out at least 300 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestSignInRecord();
            }
        }, 300);
        setCalendar();
        requestAddressSign();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must pair with the unregister in onDestroy, or the bus keeps a reference to
        // a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 选择的地址设为签到领礼品的收货地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAddress(MessageEvent event) {
        // Events with any other id are ignored.
        if (MessageEvent.CHOOSE_ADDRESS_SUCCESS == event.getId()) {
            // Expects the event's first payload item to be the chosen AddressBean; its id is what
            // gets saved as the sign-in address.
            signInUtil.requestAddressSignSet(getSessionId(), ((AddressBean) event.getMessage()[0]).getId(), new XPSignInUtil.RequestAddressSignSetCallback() {
                @Override
                public void success() {
                    // Re-reads the address from the server so the label shows what was actually
                    // saved.
                    requestAddressSign();
                }
            });
        }
    }

    /**
     * 签到领礼品的收货地址
     */
    private void requestAddressSign() {
        signInUtil.requestAddressSign(getSessionId(), new XPSignInUtil.RequestAddressSignCallback() {
            @Override
            public void success(AddressBean addressBean) {
                // A null address leaves the label's previous text in place.
                if (addressBean != null) {
                    // checkNull guards each part, and province, city, district and street are
                    // joined without separators.
                    tvSetDefaultAddress.setText(NullUtil.checkNull(addressBean.getSheng()) + NullUtil.checkNull(addressBean.getShi()) + NullUtil.checkNull(addressBean.getQu()) + NullUtil.checkNull(addressBean.getAddress()));
                }
            }
        });
    }

    /**
     * 本月的签到记录标在日历上
     */
    private void requestSignInRecord() {
        // The month key is the current year and month in "yyyy-MM" form; Locale.CHINA fixes the
        // formatting locale.
        signInUtil.requestSignInRecord(getSessionId(), new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()),
                new XPSignInUtil.RequestSignInRecordCallback() {
                    @Override
                    public void success(SignInDateRoot signInDateRoot) {
                        // Marks the returned days on the calendar drawn by setCalendar.
                        signInUtil.setCalendar(signInCalendar, signInDateRoot.getList());
                    }
                });
    }

    private void setCalendar() {
        signInCalendar.setFontSize(14);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12; the empty list means no days
        // are marked until the record arrives.
        signInCalendar.setYearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, new ArrayList<Integer>());
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, SignInAct.class, bundle);
    }

    @OnClick({R.id.tv_sign_in, R.id.ll_date, R.id.tv_set_default_address, R.id.tv_get_gift_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_in:
                signInUtil.requestSignIn(getSessionId(), new XPSignInUtil.RequestSignInCallback() {
                    @Override
                    public void success() {
                        // After a successful sign-in, the month's record is fetched again so the
                        // new day shows up on the calendar.
                        requestSignInRecord();
                    }
                });
                break;
            case R.id.ll_date:
                showNoConsumeView();
                break;
            case R.id.tv_set_default_address:
                ChooseAddressAct.actionStart(this);
                break;
            case R.id.tv_get_gift_record:
                GiftRecordAct.actionStart(this);
                break;
        }
    }

    private void showNoConsumeView() {
        BasePopupWindow popupWindow = new BasePopupWindow(this);
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_no_consume, null);
        initPopView(popView);
        popupWindow.setContentView(popView);
        // The popup is the screen width minus 128 dp; on a 1080 px screen at density 3 that is
        // 1080 − 384 = 696 px, centred.
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth() - PixelsTools.dip2Px(this, 128));
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
    }

    private void initPopView(View popView) {
        TextView tvTitle = popView.findViewById(R.id.tv_title);
        TextView tvMessage = popView.findViewById(R.id.tv_message);
        TextView tvLeft = popView.findViewById(R.id.tv_left);
        TextView tvRight = popView.findViewById(R.id.tv_right);
        View lineHorizontal = popView.findViewById(R.id.view_line_horizontal);
        View lineVertical = popView.findViewById(R.id.view_center);
        tvTitle.setVisibility(View.GONE);
        tvMessage.setText(getString(R.string.no_consume_tip));
        tvLeft.setText(getString(R.string.consume));
        tvRight.setText(getString(R.string.sure));
        // Color.WHITE here is a colour value, not a resource id, and is applied directly.
        setBackgroundWhiteColor(Color.WHITE, lineHorizontal, lineVertical);
        setTextWhiteColor(Color.WHITE, tvMessage, tvLeft, tvRight);
    }

    /**
     * colorId is an ARGB colour value applied to every view passed in.
     */
    private void setBackgroundWhiteColor(int colorId, View... childViews) {
        for (View childView : childViews) {
            childView.setBackgroundColor(colorId);
        }
    }

    private void setTextWhiteColor(int colorId, TextView... childViews) {
        for (TextView childView : childViews) {
            childView.setTextColor(colorId);
        }
    }
}
