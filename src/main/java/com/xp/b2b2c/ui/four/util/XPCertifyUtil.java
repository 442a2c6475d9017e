/*
 * Collects three identity photos and submits them with a real name and ID number, and sets up the
 * certification status labels. takeCamera or chooseGallery starts a capture through PhotoUtil. The
 * screen's result is then fed to selectImg with a slot index, which stores the returned file in
 * imgsFile and gives back a scaled bitmap for preview. httpUserCertify later sends whatever the
 * three slots hold at that moment. checkAuthenticState maps a numeric state to label texts and
 * visibility, and to a click handler that opens CertifyAct.
 */
package com.xp.b2b2c.ui.four.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.xp.api.http.HttpCenter;
import com.xp.api.util.PhotoUtil;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.four.act.CertifyAct;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.listener.OnPhotoBackListener;
import com.xp.core.common.tools.image.BitmapUtil;

import java.io.File;

import org.json.JSONObject;

public class XPCertifyUtil extends XPBaseUtil{

    private PhotoUtil photoUtil;
    /**
     * Slots 0 to 2, filled by selectImg; httpUserCertify sends them in the order 1, 2, 0.
     */
    private File[] imgsFile = new File[3];

    public XPCertifyUtil(Context context) {
        super(context);
        photoUtil = new PhotoUtil(context);
    }

    public void takeCamera() {
        if (photoUtil == null)
            photoUtil = new PhotoUtil(context);
        // The camera path always asks for cropping, unlike chooseGallery, where the caller
        // decides.
        photoUtil.takeCamera(true);
    }

    public void chooseGallery(boolean isCut) {
        if (photoUtil == null)
            photoUtil = new PhotoUtil(context);
        photoUtil.choosePhoto(isCut);
    }

    /**
     * index must be 0, 1 or 2, or the store into imgsFile throws; a later pick for the same index
     * replaces the earlier file.
     */
    public void selectImg(int requestCode, int resultCode, Intent data, final int index, final SelectImgCallBack imgCallBack)
    {
        if (photoUtil != null)
        {
            photoUtil.onActivityResult(requestCode, resultCode, data, new OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap photo, File file) {
                    imgsFile[index] = file;
                    // The callback gets the bitmap produced by BitmapUtil.matrixBitmap with 640,
                    // while the stored file is the one PhotoUtil returned, not this scaled copy.
                    imgCallBack.success(BitmapUtil.matrixBitmap(photo,640));
                }
            });
        }

    }


    public void checkAuthenticState(TextView tvCertified, TextView tvNoCertify, TextView tvCertify, int authenticState) {
        // 0 leaves the texts as they are and makes tvCertify open CertifyAct; 3 does the same
        // after setting tvNoCertify to the not-approved text; 1 and 2 hide the prompts and show
        // "certified" or "in review"; any other value changes nothing.
        switch (authenticState) {
            case 0:
                tvCertify.setOnClickListener(new CertifyingClickListener());
                break;
            case 1:
                setCertified(tvCertified, tvNoCertify, tvCertify, "已认证");
                break;
            case 2:
                setCertified(tvCertified, tvNoCertify, tvCertify, "认证中");
                break;
            case 3:
                tvNoCertify.setText("认证不通过");
                tvCertify.setOnClickListener(new CertifyingClickListener());
                break;

        }
    }

    /**
     * Hides both prompt views and shows tvCertified with the given state text, so the view
     * carrying the CertifyAct click handler is no longer visible.
     */
    private void setCertified(TextView tvCertified, TextView tvNoCertify, TextView tvCertify, String strState) {
        tvNoCertify.setVisibility(View.GONE);
        tvCertify.setVisibility(View.GONE);
        tvCertified.setVisibility(View.VISIBLE);
        tvCertified.setText(strState);
    }

    /**
     * Non-static so it can reach the outer util's context when starting CertifyAct.
     */
    class CertifyingClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            CertifyAct.actionStart(context);
        }
    }


    /**
     * On success the description is shown and the inherited finish() is called; no callback or
     * event reports the result.
     */
    public void httpUserCertify(String sessionId, String realName, String idNum) {
        HttpCenter.getInstance(context).getUserHttpTool()
                    .httpUserCertify(sessionId, realName, idNum,
                        new LoadingErrorResultListener(context) {

                            @Override
                            public void normal(int id, JSONObject obj, Object data) {
                                showDesc(obj);
                                XPCertifyUtil.this.finish();
                            }
                        },
                        imgsFile[1], imgsFile[2], imgsFile[0]
                    );

    }

    public interface SelectImgCallBack {
        void success(Bitmap bitmap);
    }


}
