/*
 * Wraps the helpers for the merchant application screen: a selection dialog, camera or gallery
 * capture, and the final apply request. A caller sets up the dialog with initDialog and shows it.
 * On a choice it calls takeCamera or chooseGallery, then feeds the activity result to upLoadHead.
 * upLoadHead scales the picture, shows it in the given ImageView and records its file in the
 * four-slot array returned by getIvFile. businessApply sends the collected strings and files; on a
 * normal response it shows the server message and finishes the hosting activity.
 */
package com.xp.b2b2c.ui.five.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.xp.api.http.HttpCenter;
import com.xp.api.util.PhotoUtil;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPSelectDialogUtil;
import com.xp.core.common.listener.OnPhotoBackListener;
import com.xp.core.common.tools.image.BitmapUtil;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class BusinessApplyUtil extends XPBaseUtil {

    private XPSelectDialogUtil xpSelectDialogUtil;
    private PhotoUtil photoUtil;
    //头像
    private Bitmap headBitmap;

    /**
     * Returns the live array rather than a copy, so slots filled later by upLoadHead are visible
     * to the caller; slots never filled stay null.
     */
    public File[] getIvFile() {
        return ivFile;
    }

    //商家入驻图片数组
    private File[] ivFile = new File[4];

    public BusinessApplyUtil(Context context) {
        super(context);
        xpSelectDialogUtil = new XPSelectDialogUtil(context);
        photoUtil = new PhotoUtil(context);
    }

    /**
     * 初始化dialog
     *
     * @param strList
     * @param onDeliverClickListener
     */
    public void initDialog(List<String> strList, XPSelectDialogUtil.OnDeliverClickListener onDeliverClickListener) {
        xpSelectDialogUtil.initDialog(strList);
        // With the cancel entry hidden, the dialog offers only the strings passed in.
        xpSelectDialogUtil.hideCancel();
        xpSelectDialogUtil.setOnDeliverClickListener(onDeliverClickListener);
    }

    /**
     * 显示dialog
     */
    public void show() {
        xpSelectDialogUtil.show();
    }

    /**
     * 拍照
     */
    public void takeCamera() {
        if (photoUtil == null) {
            photoUtil = new PhotoUtil(context);
        }

        // cut is only ever false in this class, so every capture request here is made without a
        // crop step.
        photoUtil.takeCamera(cut);
    }

    /**
     * 从相册中选取图片
     */
    public void chooseGallery() {
        if (photoUtil == null) {
            photoUtil = new PhotoUtil(context);
        }

        photoUtil.choosePhoto(cut);
    }

    private boolean cut = false;

    /**
     * 上传头像图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void upLoadHead(int requestCode, int resultCode, Intent data, ImageView ivHead, int clickIndex) {
        // photoUtil is created in the constructor, so results are normally handled here;
        // clickIndex must lie in 0..3, otherwise the write to ivFile throws
        // ArrayIndexOutOfBoundsException.
        if (photoUtil != null) {
            photoUtil.onActivityResult(requestCode, resultCode, data, new OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    headBitmap = BitmapUtil.matrixBitmap(bitmap, 640);//压缩图片
                    // The scaled bitmap is handed to saveBitmapFile with the callback's file
                    // before that file is recorded, so the slot and the ImageView both refer to
                    // the scaled picture.
                    BitmapUtil.saveBitmapFile(headBitmap, file);

                    // Choosing again for the same index overwrites that slot, and headBitmap
                    // always holds the most recent picture.
                    ivFile[clickIndex] = file;//添加到文件数组
                    ivHead.setImageBitmap(headBitmap);//显示出照片
                }
            });
        }
    }

    /**
     * 商家入驻请求
     *
     * @param sessionId
     * @param inputStr
     * @param inputFile
     * @param regionId
     */
    public void businessApply(String sessionId, String[] inputStr, File[] inputFile, int regionId) {
        // On success the context is cast to Activity and finished, so this util must be built with
        // an Activity context.
        HttpCenter.getInstance(context).getMerchantHttpTool().httpMerchantApply(sessionId, inputStr, inputFile, regionId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int type, JSONObject obj, Object bean) {
                showDesc(obj);
                ((Activity) context).finish();
            }
        });
    }
}
