/*
 * Checks for a session id before a login-only action and, when none is found, shows a login prompt
 * from a static dialog shared by all instances.
 */
package com.xp.b2b2c.utils.xp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xp.api.bean.UserData;
import com.xp.api.widget.MySpecificDialog;

public class XPUserUtil extends XPBaseUtil {
    /**
     * Static, so one prompt shows at a time. It is built again with each caller's context and
     * callback whenever it is not showing.
     */
    private static MySpecificDialog mySpecificDialog;
    public XPUserUtil(Context context) {
        super(context);
    }

    /**
     * Returns true only for a live activity with a non-empty session id; a null or finishing
     * activity returns false and shows nothing.
     */
    public boolean checkUserLogin(Activity activity, MySpecificDialog.MyDialogCallBack myDialogCallBack){
        boolean islogin = false;
        if(activity != null && !activity.isFinishing()){
            if (TextUtils.isEmpty(UserData.getInstance().getSessionId())) {
                if(mySpecificDialog == null || !mySpecificDialog.isShowing()){
                    mySpecificDialog = new MySpecificDialog(getContext());
                    mySpecificDialog.initDialog("请先登录","取消","确定",myDialogCallBack);
                }
                // A dialog from an earlier call that is still showing is left as is, keeping that
                // caller's callback.
                if(!mySpecificDialog.isShowing()) {
                    mySpecificDialog.showDialogOutSideNoClose();
                }
            }else{
                islogin = true;
            }
        }
        return islogin;
    }
}
