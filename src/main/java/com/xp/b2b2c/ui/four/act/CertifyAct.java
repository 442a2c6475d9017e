/*
 * Identity-verification screen: the user enters a real name and ID number and picks three photos.
 * Tapping a photo slot records its index in currentIndex and opens the gallery. onActivityResult
 * hands the result and that index to XPCertifyUtil.selectImg, which reports a bitmap back. The
 * bitmap is shown in the matching slot and the slot is marked in loadedImgs. Submitting calls
 * checkInfo, which needs both text fields and all three slots filled, and then sends the name and
 * ID number through httpUserCertify.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.four.util.XPCertifyUtil;

public class CertifyAct extends MyTitleBarActivity {
    @BindView(R.id.ed_real_name)
    EditText edRealName;
    @BindView(R.id.ed_id_number)
    EditText edIdNumber;
    @BindView(R.id.img3_id)
    ImageView img3Id;
    @BindView(R.id.img1_id)
    ImageView img1Id;
    @BindView(R.id.img2_id)
    ImageView img2Id;
    @BindView(R.id.ll_img1)
    LinearLayout llImg1;
    @BindView(R.id.img_default_photo1)
    ImageView imgDefaultPhoto1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_default_photo2)
    ImageView imgDefaultPhoto2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img_default_photo3)
    ImageView imgDefaultPhoto3;
    private XPCertifyUtil certifyUtil;
    /**
     * Slot (0 to 2) whose picker is open; onActivityResult reads it, so it must still hold the
     * tapped slot when the picker returns.
     */
    private int currentIndex;
    /**
     * One flag per slot, indexed like currentIndex; a slot stays true once an image has been
     * loaded into it.
     */
    private boolean[] loadedImgs = new boolean[]{false, false, false};


    @Override
    protected int layoutResID() {
        return R.layout.activity_user_certify;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.certifition));
    }

    @Override
    protected void init() {
        certifyUtil = new XPCertifyUtil(this);
    }

    /**
     * @desc	 ：页面跳转
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context,CertifyAct.class,bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Skipped if init has not yet created certifyUtil; the result is then only passed to
        // super.
        if (null != certifyUtil) {
            certifyUtil.selectImg(requestCode, resultCode, data, currentIndex, new XPCertifyUtil.SelectImgCallBack() {
                @Override
                public void success(Bitmap bitmap) {
                    // Uses currentIndex at callback time to choose the slot, so slot 0 fills
                    // img3Id, slot 1 img1Id and slot 2 img2Id, and each hides its own placeholder
                    // views.
                    loadedImgs[currentIndex] = true;
                    switch (currentIndex) {
                        case 0://正面
                            img3Id.setImageBitmap(bitmap);
                            llImg1.setVisibility(View.GONE);
                            imgDefaultPhoto1.setVisibility(View.GONE);
                            break;
                        case 1:
                            img1Id.setImageBitmap(bitmap);
                            img2.setVisibility(View.GONE);
                            imgDefaultPhoto2.setVisibility(View.GONE);
                            break;
                        case 2:
                            img2Id.setImageBitmap(bitmap);
                            img3.setVisibility(View.GONE);
                            imgDefaultPhoto3.setVisibility(View.GONE);
                            break;
                    }
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.img3_id, R.id.img1_id, R.id.img2_id, R.id.tv_certify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_certify:

                // Only the typed name and ID number are passed here, as untrimmed text.
                if (checkInfo()) {
                    if (null == certifyUtil) {
                        certifyUtil = new XPCertifyUtil(this);
                    }
                    certifyUtil.httpUserCertify(getSessionId(), edRealName.getText().toString(), edIdNumber.getText().toString());
                }
                break;
            case R.id.img3_id:
                // Each photo view sets its slot index before the gallery opens, so the returned
                // image lands in that slot.
                currentIndex = 0;
                certifyUtil.chooseGallery(false);
                break;
            case R.id.img1_id:
                currentIndex = 1;
                certifyUtil.chooseGallery(false);
                break;
            case R.id.img2_id:
                currentIndex = 2;
                certifyUtil.chooseGallery(false);
                break;
        }
    }

    /**
     * Only the first missing item is toasted, in order: name, ID number, then slots 0, 1 and 2.
     * The text checks reject only empty input, so spaces alone pass.
     */
    private boolean checkInfo() {
        boolean flag = false;
        if (0 == edRealName.length()) {
            showToast("请填写真实姓名");
        } else if (0 == edIdNumber.length()) {
            showToast("请填写身份证号");
        } else if (!loadedImgs[0]) {
            showToast("请选择手持身份证正面照");
        } else if (!loadedImgs[1]) {
            showToast("请选择身份证正面照");
        } else if (!loadedImgs[2]) {
            showToast("请选择身份证反面照");
        } else {
            flag = true;
        }
        return flag;
    }
}
