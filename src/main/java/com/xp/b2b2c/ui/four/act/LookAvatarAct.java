/*
 * Shows the user's avatar and lets them replace it. actionStart puts the current image URL in the
 * bundle, and initData reads it before init loads it. The "change" button on the title bar opens a
 * two-option dialog: camera or gallery. Either one returns through onActivityResult, where
 * XPLookAvatarUtil.upLoadHead handles the result and updates imgMyHead. The util is created in
 * init, and both the title button and onActivityResult depend on it.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.four.util.XPLookAvatarUtil;
import com.xp.b2b2c.utils.xp.XPSelectDialogUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.framework.TitleBarActivity;

import java.util.ArrayList;
import java.util.List;

public class LookAvatarAct extends TitleBarActivity {

    @BindView(R.id.img_my_head)
    ImageView imgMyHead;
    private XPLookAvatarUtil xpLookAvatarUtil;
    /**
     * URL of the current avatar, or null/empty when there is none.
     */
    private String imgUrl;


    @Override
    protected int layoutResID() {
        return R.layout.activity_look_avatar;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "查看头像", "更换");
        // Shows the dialog that init sets up; a tap before init would find no util.
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xpLookAvatarUtil.show();
            }
        });
    }

    @Override
    protected void init() {
        xpLookAvatarUtil = new XPLookAvatarUtil(this);
        List<String> dataList = new ArrayList<>();
        dataList.add("拍照");
        dataList.add("从手机中选择");
        // selectIndex follows the order of dataList: 0 takes a photo with the camera and 1 picks
        // one from the gallery. Both pass true, the same flag for each path.
        xpLookAvatarUtil.initDialog(dataList, new XPSelectDialogUtil.OnDeliverClickListener() {
            @Override
            public void deliverClick(String selectStr, int selectIndex) {
                switch (selectIndex) {
                    case 0:
                        xpLookAvatarUtil.takeCamera(true);
                        break;
                    case 1:
                        xpLookAvatarUtil.chooseGallery(true);
                        break;
                }
            }
        });
        // With no URL, the default logo is set directly. With a URL, Glide loads it and shows the
        // same default while loading or on error.
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideUtil.loadImage(this, imgUrl, R.mipmap.default_logo, R.mipmap.default_logo, imgMyHead);
        } else {
            imgMyHead.setImageResource(R.mipmap.default_logo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gives every activity result, whatever its request code, to the util along with the
        // avatar view, so the util decides whether it applies.
        xpLookAvatarUtil.upLoadHead(requestCode, resultCode, data, imgMyHead);
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // Reads the bundle without a null check, so this screen expects to be opened through
        // actionStart, which always sends one.
        imgUrl = bundle.getString("imgUrl");
    }

    /**
     * @desc	 ：页面跳转
     */
    public static void actionStart(Context context, String imgUrl) {
        Bundle bundle = new Bundle();
        // May be null or empty; init then shows the default logo.
        bundle.putString("imgUrl", imgUrl);
        IntentUtil.intentToActivity(context, LookAvatarAct.class, bundle);
    }
}
