/*
 * Shows and edits the user's avatar, nickname, phone, sex and birthday. The profile comes from the
 * launch bundle, or, if none was passed, from a request posted 300 ms after init. setDatas copies
 * it into the views, and saving reads the values back from those views. Avatar uploads come in
 * through onActivityResult and the helper. Changes made on other screens, such as a new avatar or
 * a bound phone, arrive as EventBus events, so the activity registers in onCreate and unregisters
 * in onDestroy.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.UserInfoBean;
import com.xp.b2b2c.ui.five.setting.act.BindMobileAct;
import com.xp.b2b2c.ui.four.util.XPUserInfoUtil;
import com.xp.b2b2c.utils.xp.XPSelectDialogUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoAct extends MyTitleBarActivity {
    @BindView(R.id.img_head_circle)
    CircleImageView imgHeadCircle;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.edit_nick)
    EditText editNick;
    @BindView(R.id.ll_nick)
    LinearLayout llNick;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;

    /**
     * Created in init and used for requests, the photo dialog, the sex and date pickers, and
     * avatar upload.
     */
    private XPUserInfoUtil userInfoUtil;
    /**
     * Set from the launch bundle in initData and replaced by setDatas whenever it is given a
     * non-null profile.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int layoutResID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "", getString(R.string.save));
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A nickname of only spaces is rejected; when it passes, the untrimmed text is
                // sent.
                if ("".equals(editNick.getText().toString().trim())) {
                    showToast("请填写昵称！");
                } else {
                    // The sex code comes from the label: text equal to the male string gives 0 and
                    // any other text gives 1, matching setDatas, where 0 shows male.
                    userInfoUtil.requestUpdateUserInfo(editNick.getText().toString(),
                            getString(R.string.male).equals(tvSex.getText().toString()) ? 0 : 1,
                            tvBirthday.getText().toString());
                }
            }
        });
    }

    @Override
    protected void init() {
        userInfoUtil = new XPUserInfoUtil(getActivity());
        // A profile from the bundle is shown at once; otherwise it is fetched 300 ms later and
        // shown from the callback.
        if (this.userInfoBean == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    userInfoUtil.requestUserInfo(getSessionId(), new XPUserInfoUtil.RequestUserInfoCallBack() {
                        @Override
                        public void success(UserInfoBean bean) {
                            setDatas(bean);
                        }
                    });
                }
            }, 300);
        } else {
            setDatas(this.userInfoBean);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy stops events from reaching a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so it can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(MessageEvent event) {
        // For a new avatar, the first message element is the relative image path. It is stored in
        // UserData and then loaded with the image base URL prepended.
        if (event.getId() == MessageEvent.UPDATE_HEAD_IMG_SUCCESS) {
            String imgHeadUrl = (String) event.getMessage()[0];
            UserData.getInstance().setHeadImgUrl(imgHeadUrl);
            GlideUtil.loadImage(this, BaseCloudApi.SERVLET_URL_IMAGE2 + imgHeadUrl,
                    R.mipmap.default_logo, R.mipmap.default_logo, imgHeadCircle);
        }
        // After a phone is bound, the first message element is the new number.
        if (MessageEvent.BIND_MOBILE_SUCCESS == event.getId()) {
            tvPhoneNumber.setText((String) event.getMessage()[0]);
        }
    }

    /**
     * Copies a profile into the views, and a null profile changes nothing. An empty text value
     * keeps what the view already shows, but an empty avatar falls back to the default image. For
     * sex, 0 shows male and any other value shows female.
     */
    private void setDatas(UserInfoBean bean) {
        if (bean != null) {
            this.userInfoBean = bean;

            if (!TextUtils.isEmpty(bean.getHead())) {
                setUserHead(BaseCloudApi.SERVLET_URL_IMAGE2 + bean.getHead());
            } else {
                setUserHead(null);
            }

            if (!TextUtils.isEmpty(bean.getNick())) {
                editNick.setText(bean.getNick());
                // Puts the cursor at the end of the nickname.
                editNick.setSelection(bean.getNick().length());
            }

            if (!TextUtils.isEmpty(bean.getPhone())) {
                tvPhoneNumber.setText(bean.getPhone());
            }

            if (bean.getSex() == 0) {
                tvSex.setText(R.string.male);
            } else {
                tvSex.setText(R.string.female);
            }

            if (!TextUtils.isEmpty(bean.getBirthday())) {
                tvBirthday.setText(bean.getBirthday());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the helper along with the codes, the intent and the avatar
        // view before the base handling runs.
        userInfoUtil.upLoadHead(requestCode, resultCode, data, imgHeadCircle);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the profile under the key userInfoBean, the same key actionStart writes.
        userInfoBean = bundle.getParcelable("userInfoBean");
    }

    public static void actionStart(Context context, UserInfoBean userInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfoBean", userInfoBean);
        IntentUtil.intentToActivity(context, UserInfoAct.class, bundle);
    }

    @OnClick({R.id.img_head_circle, R.id.tv_upload, R.id.ll_phone, R.id.ll_sex, R.id.ll_birthday})
    public void onViewClicked(View view) {
        // Tapping the avatar or the upload label opens the same photo-source dialog, and the phone
        // row opens BindMobileAct with argument 1.
        switch (view.getId()) {
            case R.id.img_head_circle:
            case R.id.tv_upload:
                selectHeadPhoto();
                break;
            case R.id.ll_phone:
                BindMobileAct.actionStart(this, BindMobileAct.TYPE_ALTER);
                break;
            case R.id.ll_sex:
                userInfoUtil.selectSex(tvSex);
                break;
            case R.id.ll_birthday:
                selectBirthday();
                break;
            default:
                break;
        }
    }

    private void selectHeadPhoto() {
        List<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("从手机中选择");
        // Position 0 is the camera entry and 1 is the gallery entry, matching the order the two
        // labels were added.
        userInfoUtil.initDialog(strings, new XPSelectDialogUtil.OnDeliverClickListener() {
            @Override
            public void deliverClick(String string, int position) {
                switch (position) {
                    case 0:
                        userInfoUtil.takeCamera();
                        break;
                    case 1:
                        userInfoUtil.chooseGallery();
                        break;
                }
            }
        });
        userInfoUtil.show();
    }

    private void selectBirthday() {
        Calendar c = Calendar.getInstance();
        // Expects year-month-day text split on '-'. For example, 1995-07-20 gives year 1995, month
        // index 6 (Calendar months start at 0) and day 20.
        String[] date = tvBirthday.getText().toString().split("-");
        if (3 == date.length) {
            c.set(Calendar.YEAR, Integer.valueOf(date[0]));
            c.set(Calendar.MONTH, Integer.valueOf(date[1]) - 1);
            c.set(Calendar.DAY_OF_MONTH, Integer.valueOf(date[2]));
        } else {
            // Without exactly three parts only the year is set, to 1990, and the month and day
            // stay at today's values.
            c.set(Calendar.YEAR, 1990);
        }
        userInfoUtil.selectTime(c.getTime(), tvBirthday);
    }

    /**
     * 查看头像
     */
    private void lookAvatar() {
        // With no profile bean, the URL is built from the path stored in UserData. With a bean,
        // its head path is used, and an empty path just shows the default image.
        if (userInfoBean == null) {
            LookAvatarAct.actionStart(this, BaseCloudApi.SERVLET_URL_IMAGE2 + UserData.getInstance().getHeadImgUrl());
        } else if (!TextUtils.isEmpty(userInfoBean.getHead())) {
            LookAvatarAct.actionStart(this, BaseCloudApi.SERVLET_URL_IMAGE2 + userInfoBean.getHead());
        } else {
            setUserHead(null);
        }
    }

    /**
     * null shows the default image; any other value goes to GlideUtil.loadImage, with the default
     * image used as the placeholder and the error image.
     */
    private void setUserHead(Object object) {
        if (object == null) {
            imgHeadCircle.setImageResource(R.mipmap.default_logo);
        } else {
            GlideUtil.loadImage(this, object, R.mipmap.default_logo, R.mipmap.default_logo, imgHeadCircle);
        }
    }
}
