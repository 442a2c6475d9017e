/*
 * Checks the server for a newer app version and prompts an update. checkVersion asks the HTTP
 * layer for version info; the reply's data.version is compared part by part with the installed
 * version name, and when it is newer a dialog offers data.url in the browser. When data.must is 1
 * the dialog has one button and does not close on outside taps, and it is kept so
 * closeMustUpdateDialog can dismiss it.
 */
package com.xp.b2b2c.utils.xp;

import android.content.Context;
import android.text.TextUtils;

import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.api.widget.MySpecificDialog;
import com.xp.core.common.http.okhttp.SimpleErrorResultListener;
import com.xp.core.common.tools.utils.VersionUtil;

import org.json.JSONObject;

/**
 * 版本检查：向服务器要最新版本，比本机新就用对话框提示下载（强制更新的对话框不能关掉，只能去更新）
 */
public class XPVersionUtil extends XPBaseUtil {

    private final String appName;
    /**
     * These only decide whether a toast appears for the no-update and failure cases.
     */
    private final boolean tipLatest, tipFail;
    private MySpecificDialog mustUpdateDialog;

    /**
     * tipLatest：已是最新版本时也提示；tipFail：检查失败时提示
     */
    public XPVersionUtil(Context context, String appName, boolean tipLatest, boolean tipFail) {
        super(context);
        this.appName = appName;
        this.tipLatest = tipLatest;
        this.tipFail = tipFail;
    }

    public void checkVersion() {
        HttpCenter.getInstance(context).getUserHttpTool().httpAppVersion(new SimpleErrorResultListener() {
            @Override
            public void normal(int id, JSONObject obj, Object tag) {
                JSONObject data = obj.optJSONObject("data");
                // A missing data object is treated as no update.
                if (data != null && newer(data.optString("version"), VersionUtil.getAppVersionName(context))) {
                    showUpdateDialog(data);
                } else if (tipLatest) {
                    showToast("已是最新版本");
                }
            }

            @Override
            public void error(int id, JSONObject obj, Object tag) {
                if (tipFail) showToast("检查更新失败");
            }
        });
    }

    /**
     * Compares dotted version names part by part: "1.10" is newer than "1.9"
     */
    private static boolean newer(String server, String local) {
        // Missing or non-digit parts count as 0, so "1.2" equals "1.2.0" and "1.2a" counts as
        // "1.0"; the first differing part decides.
        String[] a = server.split("\\."), b = local.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0, y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x > y;
        }
        // Equal versions are not newer, so no dialog is shown.
        return false;
    }

    private static int parse(String part) {
        return part.matches("\\d+") ? Integer.parseInt(part) : 0;
    }

    private void showUpdateDialog(JSONObject data) {
        final String url = data.optString("url");
        String msg = appName + "有新版本" + data.optString("version")
                + (TextUtils.isEmpty(data.optString("content")) ? "" : "\n" + data.optString("content"));
        MySpecificDialog dialog = new MySpecificDialog(context);
        // Only must equal to 1 forces the update; any other value, or none, gives the two-button
        // dialog.
        if (1 == data.optInt("must")) {
            mustUpdateDialog = dialog.initCenterDialog("版本更新", msg, "立即更新", new MySpecificDialog.MyDialogCenterCallBack() {
                @Override
                public void onCenterBtnFun() {
                    IntentUtil.intentToBrowser(context, url);
                }
            });
            mustUpdateDialog.showDialogOutSideNoClose();
        } else {
            // The left button does nothing beyond closing the dialog.
            dialog.initDialog(msg, "以后再说", "立即更新", new MySpecificDialog.MyDialogCallBack() {
                @Override
                public void onLeftBtnFun() {
                }

                @Override
                public void onRightBtnFun() {
                    IntentUtil.intentToBrowser(context, url);
                }
            }).showDialog();
        }
    }

    public void closeMustUpdateDialog() {
        if (mustUpdateDialog != null && mustUpdateDialog.isShowing()) {
            mustUpdateDialog.dismiss();
        }
    }
}
