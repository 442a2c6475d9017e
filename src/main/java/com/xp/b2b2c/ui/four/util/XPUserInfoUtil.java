/*
 * Drives the user-profile screen: it fills views from a list dialog, a date picker and a sex
 * popup, and it captures or picks a head photo, scales it, uploads it and spreads the new image
 * URL. The photo flow needs a set order: takeCamera or chooseGallery first, then the host activity
 * forwards its onActivityResult to upLoadHead on this same instance, because the shared photoUtil
 * handles the result. Profile edits go through alterUserInfoUtil and are announced as EventBus
 * MessageEvents. Three fetch methods copy server profile fields into the UserData singleton before
 * calling back, and requestShareLink fetches a share description.
 */
package com.xp.b2b2c.ui.four.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xp.api.bean.UserData;
import com.xp.api.bean.UserDataInfo;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.PhotoUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.UserInfoBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.utils.TimePickerUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPSelectDialogUtil;
import com.xp.core.common.http.okhttp.SimpleErrorResultListener;
import com.xp.core.common.listener.OnPhotoBackListener;
import com.xp.core.common.tools.image.BitmapUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.popupwindow.BasePopupWindow;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class XPUserInfoUtil extends XPBaseUtil {
    private TimePickerUtil pickerUtil;
    private XPSelectDialogUtil xpSelectDialogUtil;
    private PhotoUtil photoUtil;
    /**
     * Holds the last scaled head image after a pick, and headFile holds the file it was saved
     * into; both are overwritten on each successful pick.
     */
    private Bitmap headBitmap;
    private File headFile;
    private XPCertifyUtil certifyUtil;
    private XPAlterUserInfoUtil alterUserInfoUtil;


    public XPUserInfoUtil(Context context) {
        super(context);
        pickerUtil = new TimePickerUtil(context);
        xpSelectDialogUtil = new XPSelectDialogUtil(context);
        photoUtil = new PhotoUtil(context);
        certifyUtil = new XPCertifyUtil(context);
        alterUserInfoUtil = new XPAlterUserInfoUtil(context);
    }

    /**
     * Must run before show, since show only displays the dialog built here from the given strings
     * and wires the click listener.
     */
    public void initDialog(List<String> strings, XPSelectDialogUtil.OnDeliverClickListener onDeliverClickListener) {
        xpSelectDialogUtil.initDialog(strings);
        xpSelectDialogUtil.setOnDeliverClickListener(onDeliverClickListener);
    }

    public void show() {
        xpSelectDialogUtil.show();
    }

    public void takeCamera() {
        // photoUtil is rebuilt lazily when null, but a fresh instance here means upLoadHead uses
        // the same object that started the capture.
        if (photoUtil == null) {
            photoUtil = new PhotoUtil(context);
        }
        photoUtil.takeCamera(true);
    }

    public void chooseGallery() {
        if (photoUtil == null) {
            photoUtil = new PhotoUtil(context);
        }
        photoUtil.choosePhoto(true);
    }

    /**
     * Does nothing when photoUtil is null; otherwise photoUtil decides from requestCode and
     * resultCode whether this result is its own and calls onSuccess only for a delivered image.
     */
    public void upLoadHead(int requestCode, int resultCode, Intent data, ImageView ivHead) {
        if (photoUtil != null) {
            photoUtil.onActivityResult(requestCode, resultCode, data, new OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    // The picked image is scaled through BitmapUtil.matrixBitmap with 640 and
                    // written back over the same file, so the uploaded file holds the scaled
                    // image, not the original pick.
                    headBitmap = BitmapUtil.matrixBitmap(bitmap, 640);
                    BitmapUtil.saveBitmapFile(headBitmap, file);
                    headFile = file;
                    ivHead.setImageBitmap(headBitmap);
                    // The upload uses the current session id from UserData and sends the scaled
                    // file, not the original bitmap.
                    if (alterUserInfoUtil == null) {
                        alterUserInfoUtil = new XPAlterUserInfoUtil(context);
                    }
                    alterUserInfoUtil.alterUserHead(UserData.getInstance().getSessionId(), headFile, new XPAlterUserInfoUtil.AlterUserInfoCallBack() {
                        @Override
                        public void success(String imgUrl) {
                            // Listeners get the relative imgUrl from the server in the event,
                            // while RongIM below gets it prefixed with
                            // BaseCloudApi.SERVLET_URL_IMAGE2, e.g. imgUrl "x.jpg" becomes
                            // SERVLET_URL_IMAGE2 + "x.jpg".
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_HEAD_IMG_SUCCESS, imgUrl));
                            UserInfo userInfo = new UserInfo(String.valueOf(UserData.getInstance().getId()),
                                    UserData.getInstance().getUsername(), Uri.parse(BaseCloudApi.SERVLET_URL_IMAGE2 + imgUrl));
                            // Refreshing RongIM's cache with the user's id as a string, username
                            // and new URL lets chat views show the new head without a refetch.
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                            // The shared map is only updated when it already exists; a null map is
                            // left as is.
                            if (MainAct.userInfoHashMap != null) {
                                MainAct.userInfoHashMap.put(userInfo.getUserId(), userInfo);
                            }
                        }
                    });
                }
            });
        }
    }

    public void selectTime(Date date, TextView textView) {
        // Each call replaces the picker's listener, so only the TextView from the latest call
        // receives the picked date; the inner date parameter shadows the outer one, which only
        // seeds the picker's initial value.
        pickerUtil.setTimePickerSelectListener(new TimePickerUtil.TimePickerSelectListener() {
            @Override
            public void onTimeSelect(Date date, String strDate, View v) {
                textView.setText(strDate);
            }
        });
        pickerUtil.showTimePicker(date);
    }

    /**
     * 选择性别
     *
     * @param tvSex
     */
    public void selectSex(TextView tvSex) {
        BasePopupWindow popupWindow = new BasePopupWindow(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_select_sex, null);
        initPopView(popupWindow, popView, tvSex);
        popupWindow.setContentView(popView);
        // The context must be an Activity or this cast throws; the popup is the screen width minus
        // 128dp, e.g. 360dp wide leaves 232dp.
        popupWindow.setWidth(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - PixelsTools.dip2Px(context, 128));
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
    }

    private void initPopView(final BasePopupWindow popupWindow, View popView, final TextView tvSex) {
        TextView tvTitle = popView.findViewById(R.id.tv_title);
        TextView tvLeft = popView.findViewById(R.id.tv_left);
        TextView tvRight = popView.findViewById(R.id.tv_right);
        final RadioButton cbWomen = popView.findViewById(R.id.cb_women);
        final RadioButton cbMan = popView.findViewById(R.id.cb_man);

        tvTitle.setVisibility(View.GONE);
        tvLeft.setText(context.getString(R.string.cancel));
        tvRight.setText(context.getString(R.string.sure));
        // Man is preselected only when the text equals the localized male string; any other text,
        // including empty, preselects woman.
        if (context.getString(R.string.male).equals(tvSex.getText().toString())) {
            cbMan.setChecked(true);
        } else {
            cbWomen.setChecked(true);
        }

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view only changes on confirm; cancel just dismisses, leaving tvSex
                // untouched.
                if (cbWomen.isChecked()) {
                    tvSex.setText("女");
                } else if (cbMan.isChecked()) {
                    tvSex.setText("男");
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 更新用户信息（昵称、性别、生日）
     */
    public void requestUpdateUserInfo(final String nickName, final int sex, final String birthDate) {
        // The null argument leaves the head image out, so only nickname, sex and birth date are
        // sent with the session id.
        alterUserInfoUtil.alterUserInfo(UserData.getInstance().getSessionId(), nickName, null,
                sex, birthDate, new XPAlterUserInfoUtil.AlterUserInfoCallBack() {
                    @Override
                    public void success(String imgUrl) {
                        // The success callback's imgUrl is ignored; the event carries the values
                        // passed in, not a server echo.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_NICK_SUCCESS,
                                nickName, sex, birthDate));
                    }
                });
    }

    public interface RequestUserInfoCallBack{
        void success(UserInfoBean userInfo);
    }

    /**
     * 获取用户信息
     *
     * @param sessionId
     */
    public void requestUserInfo(String sessionId, final RequestUserInfoCallBack callBack) {
        // Same parsing as requestUserInfoSimple; the two differ only in the listener class used
        // for the request.
        HttpCenter.getInstance(context).getUserHttpTool().httpUserInfo(sessionId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // The payload under "data" is parsed with Gson; if that yields null, no UserData
                // field changes and the callback is not called.
                UserInfoBean userInfoBean = GsonUtil.gsonToBean(obj.optJSONObject("data").toString(), UserInfoBean.class);
                if (userInfoBean != null) {
                    UserData userData = UserData.getInstance();
                    // A blank phone from the server keeps the stored mobile, while the head URL is
                    // overwritten even when empty.
                    if (!TextUtils.isEmpty(userInfoBean.getPhone())) {
                        userData.setMobile(userInfoBean.getPhone());
                    }
                    userData.setHeadImgUrl(userInfoBean.getHead());
                    // A fresh UserDataInfo carrying only the nick is handed to setInfo, so setInfo
                    // gets no other info fields from this response.
                    UserDataInfo info = new UserDataInfo();
                    info.setNick(userInfoBean.getNick());
                    userData.setInfo(info);
                    if (callBack != null){
                        callBack.success(userInfoBean);
                    }
                }
            }

            @Override
            public void error(int id, JSONObject obj, Object data) {
                // Failures go only to the base listener; callBack is never told about an error.
                super.error(id, obj, data);
            }
        });
    }

    /**
     * Body matches requestUserInfo step for step, copying phone, head and nick before the
     * callback.
     */
    public void requestUserInfoSimple(String sessionId, final RequestUserInfoCallBack callBack) {
        HttpCenter.getInstance(context).getUserHttpTool().httpUserInfo(sessionId, new SimpleErrorResultListener() {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                UserInfoBean userInfoBean = GsonUtil.gsonToBean(obj.optJSONObject("data").toString(), UserInfoBean.class);
                if (userInfoBean != null) {
                    UserData userData = UserData.getInstance();
                    if (!TextUtils.isEmpty(userInfoBean.getPhone())) {
                        userData.setMobile(userInfoBean.getPhone());
                    }
                    userData.setHeadImgUrl(userInfoBean.getHead());
                    UserDataInfo info = new UserDataInfo();
                    info.setNick(userInfoBean.getNick());
                    userData.setInfo(info);
                    if (callBack != null){
                        callBack.success(userInfoBean);
                    }
                }
            }

            @Override
            public void error(int id, JSONObject obj, Object data) {
                super.error(id, obj, data);
            }
        });
    }

    /**
     * Only the phone is copied into UserData here; head and nick stay as they were, and errors use
     * the listener's default handling.
     */
    public void requestUserInfoNoLoadingDialog(String sessionId, final RequestUserInfoCallBack callBack) {
        HttpCenter.getInstance(context).getUserHttpTool().httpUserInfo(sessionId, new SimpleErrorResultListener() {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                UserInfoBean userInfoBean = GsonUtil.gsonToBean(obj.optJSONObject("data").toString(), UserInfoBean.class);
                if (userInfoBean != null) {
                    UserData userData = UserData.getInstance();
                    if (!TextUtils.isEmpty(userInfoBean.getPhone())) {
                        userData.setMobile(userInfoBean.getPhone());
                    }
                    if (callBack != null) {
                        callBack.success(userInfoBean);
                    }
                }
            }
        });
    }

    public interface RequestShareLinkCallBack {
        void success(String shareDesc);
    }

    public void requestShareLink(String invitationCode, final RequestShareLinkCallBack callBack) {
        // The invitation code is sent as given; no session id is attached.
        HttpCenter.getInstance(context).getUserHttpTool().httpUserShare(invitationCode, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // showDesc from the base class runs before the callback, which then gets the
                // "desc" string, or an empty string when the key is absent.
                showDesc(obj);
                if (callBack != null){
                    callBack.success(obj.optString("desc"));
                }
            }
        });
    }
}
