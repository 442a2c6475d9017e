/*
 * Fetches the server's newest app version and compares it with the installed version name. Both
 * checkVersion overloads go through requestVersion, which passes the version object and an
 * is-newer flag to a callback. The label overload only appends a note when the server's version is
 * newer. The no-argument overload either shows a toast or builds an update dialog, and keeps that
 * dialog in updateDialog so closeMustUpdateDialog can dismiss it later.
 */
package com.xp.b2b2c.ui.five.setting.util;

import android.content.Context;
import android.widget.TextView;

import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.VersionUtil;

import org.json.JSONObject;

/**
 * 关于我们的版本检查：asks the server for the newest version (appversion/get: version, content, url,
 * must) and tells the user whether this one is older.
 */
public class XPAboutUsUtil extends XPBaseUtil {

    /**
     * Holds only the dialog from the latest no-argument checkVersion call that found a newer
     * version; it stays null until then.
     */
    private MySpecificDialog updateDialog;

    public XPAboutUsUtil(Context context) {
        super(context);
    }

    /**
     * Adds the newest version to the label when this one is older.
     */
    public void checkVersion(final TextView tvVersion) {
        requestVersion(new NewVersionCallBack() {
            @Override
            public void result(JSONObject version, boolean isNew) {
                if (isNew) {
                    // Appends to the label's current text rather than replacing it, so each call
                    // that finds a newer version adds one more note.
                    tvVersion.setText(tvVersion.getText() + "（新版本 v" + version.optString("version") + "）");
                }
            }
        });
    }

    /**
     * Offers the newest version (a forced one cannot be put off), or says this one is the newest.
     */
    public void checkVersion() {
        requestVersion(new NewVersionCallBack() {
            @Override
            public void result(final JSONObject version, boolean isNew) {
                if (!isNew) {
                    showToast("已是最新版本");
                    return;
                }
                // Only a must value of 1 forces the update; a missing field makes optInt return 0,
                // so the update is optional.
                final boolean must = version.optInt("must") == 1;
                updateDialog = new MySpecificDialog(context).initDialog("发现新版本 v" + version.optString("version")
                        + "\n" + version.optString("content"), must ? "退出" : "以后再说", "更新", new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun() {
                        // For a forced update the left button, labelled 退出, calls finish(); for an
                        // optional one this handler does nothing.
                        if (must) {
                            finish();
                        }
                    }

                    @Override
                    public void onRightBtnFun() {
                        IntentUtil.intentToBrowser(context, version.optString("url"));
                    }
                });
                updateDialog.showDialogOutSideNoClose();
            }
        });
    }

    public void closeMustUpdateDialog() {
        // Does nothing when no dialog has been built yet or the dialog is already hidden.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    private interface NewVersionCallBack {
        void result(JSONObject version, boolean isNew);
    }

    private void requestVersion(final NewVersionCallBack callBack) {
        HttpCenter.getInstance(context).getUserHttpTool().httpAppVersion(new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                JSONObject version = obj.optJSONObject("data");
                // A response without a data object ends here: the callback is not called, so
                // neither the toast nor the dialog appears.
                if (version != null) {
                    callBack.result(version, isNewer(version.optString("version"), VersionUtil.getAppVersionName(context)));
                }
            }
        });
    }

    /**
     * Compares dotted version numbers part by part: "1.10" is newer than "1.9".
     */
    private static boolean isNewer(String version, String current) {
        // Splits on literal dots and compares numerically part by part, e.g. "1.10" against "1.9":
        // 1 equals 1, then 10 > 9, so the result is true.
        String[] a = version.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing part counts as 0, so "2.0" against "2" compares 0 with 0 and is not newer.
            int x = i < a.length ? parse(a[i]) : 0, y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // All parts equal means not newer, which leads to the 已是最新版本 toast.
        return false;
    }

    private static int parse(String s) {
        try {
            // trim lets " 3" parse as 3; a part such as "3b" fails and becomes 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
