/*
 * Screen that requests a verification code for a mobile number, then either binds that number to a
 * third-party login stored in SharedAccount or changes the signed-in user's number. actionStart
 * passes the mode as a bundle int, and initData stores it in type, which initTitle and submit
 * read. onClick validates the number before any request. On success, both paths write the number
 * to SharedAccount, post an event and finish the screen.
 */
package com.xp.b2b2c.ui.five.setting.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.api.util.SharedAccount;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.config.change.DataConfig;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.EventBusUtil;
import com.xp.core.common.tools.utils.EditUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.StringUtil;

import org.json.JSONObject;

/**
 * 绑定手机号：type 0 为第三方登录（保存在本地的账号）绑定手机号后登录，type 1 为更改当前用户的手机号
 */
public class BindMobileAct extends MyTitleBarActivity implements View.OnClickListener {

    public static final int TYPE_BIND = 0;
    public static final int TYPE_ALTER = 1;

    private EditText edMobile;
    private EditText edCode;
    /**
     * Holds TYPE_BIND or TYPE_ALTER; both checks treat any other value like TYPE_ALTER.
     */
    private int type;

    @Override
    protected int layoutResID() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initData(Bundle bundle) {
        // A bundle without the key yields 0, which is TYPE_BIND.
        type = bundle.getInt("type");
    }

    @Override
    protected void initTitle() {
        setTitle(true, TYPE_BIND == type ? "绑定手机号" : "更换手机号");
    }

    @Override
    protected void init() {
        edMobile = findViewById(R.id.ed_mobile);
        edCode = findViewById(R.id.ed_code);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String mobile = EditUtil.getEditString(edMobile);
        // Checked first for both buttons, so an invalid number blocks the code request and the
        // submit alike.
        if (!StringUtil.isMobile(mobile)) {
            showToast("请检查输入的手机号");
        } else if (v.getId() == R.id.tv_get_code) {
            HttpCenter.getInstance(this).getUserHttpTool().httpGetCode(mobile, new LoadingErrorResultListener(this) {
                @Override
                public void normal(int id, JSONObject obj, Object data) {
                    // Shows the desc text from the response.
                    showToast(obj.optString("desc"));
                }
            });
        } else if (EditUtil.getEditsString(this, edCode) != null) {
            submit(mobile, EditUtil.getEditString(edCode));
        }
    }

    private void submit(final String mobile, String code) {
        final SharedAccount account = SharedAccount.getInstance(this);
        if (TYPE_BIND == type) {
            // Binding sends the third-party identity saved in SharedAccount along with the number
            // and the code.
            HttpCenter.getInstance(this).getUserHttpTool().httpAuthorizeBindMobile(account.getUnionId(), account.getOtherHeadFilePath(),
                    account.getOtherNick(), account.getOtherLoginType(), mobile, code, new LoadingErrorResultListener(this) {
                        @Override
                        public void normal(int id, JSONObject obj, Object data) {
                            // Stores the user parsed from the response's data object, then updates
                            // the saved number before the login refresh event and the jump to the
                            // main screen.
                            UserData.getInstance().save(GsonUtil.gsonToBean(obj.optJSONObject("data"), UserData.class));
                            account.alterMobile(mobile);
                            EventBusUtil.postEvent(MessageEvent.LOGIN_REFRESH_DATA);
                            DataConfig.turnToMain(BindMobileAct.this);
                            finish();
                        }
                    });
        } else {
            HttpCenter.getInstance(this).getUserHttpTool().httpUpdateMobile(getSessionId(), mobile, code, new LoadingErrorResultListener(this) {
                @Override
                public void normal(int id, JSONObject obj, Object data) {
                    UserData.getInstance().setMobile(mobile);
                    account.alterMobile(mobile);
                    // The new number is posted as the event payload.
                    EventBusUtil.postEvent(MessageEvent.BIND_MOBILE_SUCCESS, mobile);
                    finish();
                }
            });
        }
    }

    /**
     * Call with TYPE_BIND or TYPE_ALTER; this int is the only extra the screen reads.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, BindMobileAct.class, bundle);
    }
}
