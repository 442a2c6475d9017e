/*
 * Lets the user pick a new avatar through a menu dialog, the camera or the gallery, previews it
 * and uploads it at once. initDialog sets the entries and click listener of the menu that show()
 * displays, and takeCamera or chooseGallery starts PhotoUtil. The host's activity result must then
 * be passed to upLoadHead, which previews the scaled bitmap and uploads the file through
 * XPAlterUserInfoUtil.alterUserHead. On a successful upload it posts UPDATE_HEAD_IMG_SUCCESS
 * carrying the image address from the reply.
 */
package com.xp.b2b2c.ui.four.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.util.PhotoUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPSelectDialogUtil;
import com.xp.core.common.listener.OnPhotoBackListener;
import com.xp.core.common.tools.image.BitmapUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XPLookAvatarUtil extends XPBaseUtil {

    private PhotoUtil photoUtil;
    /**
     * The latest picked file, overwritten on each successful pick.
     */
    private File headFile;
    /**
     * The 640-scaled bitmap of the latest pick, also overwritten on each one.
     */
    private Bitmap headBitmap;
    private XPSelectDialogUtil xpSelectDialogUtil;
    /**
     * Created on the first upload and reused for later ones.
     */
    private XPAlterUserInfoUtil alterUserInfoUtil;

    public XPLookAvatarUtil(Context context) {
        super(context);
        photoUtil = new PhotoUtil(context);
        this.xpSelectDialogUtil = new XPSelectDialogUtil(context);
    }

    /**
     * Sets the menu entries and the click listener together; show() displays whatever this last
     * set.
     */
    public void initDialog(List<String> strings, XPSelectDialogUtil.OnDeliverClickListener onDeliverClickListener)
    {
        xpSelectDialogUtil.initDialog(strings);
        xpSelectDialogUtil.setOnDeliverClickListener(onDeliverClickListener);
    }
    public void show()
    {
        xpSelectDialogUtil.show();
    }

    public void takeCamera(boolean isCut) {
        if (photoUtil == null)
            photoUtil = new PhotoUtil(context);
        photoUtil.takeCamera(isCut);
    }

    public void chooseGallery(boolean isCut) {
        if (photoUtil == null)
            photoUtil = new PhotoUtil(context);
        photoUtil.choosePhoto(isCut);
    }

    /**
     * Does nothing if photoUtil is null; otherwise the result is handed to PhotoUtil, and the
     * steps below run only from its onSuccess callback.
     */
    public void upLoadHead(int requestCode, int resultCode, Intent data, final ImageView imgMyHead)
    {

            if (photoUtil != null)
            {
                photoUtil.onActivityResult(requestCode, resultCode, data, new OnPhotoBackListener() {
                    @Override
                    public void onSuccess(Bitmap photo, File file) {
                        headBitmap = BitmapUtil.matrixBitmap(photo,640);
                        headFile = file;
                        // The preview is optional; with a null ImageView the upload still goes
                        // ahead.
                        if (imgMyHead != null)
                            imgMyHead.setImageBitmap(headBitmap);
                        if( alterUserInfoUtil == null){
                            alterUserInfoUtil = new XPAlterUserInfoUtil(context);
                        }
                        // Uses the global session id at upload time and sends the file PhotoUtil
                        // returned, not the scaled bitmap.
                        alterUserInfoUtil.alterUserHead(UserData.getInstance().getSessionId(), headFile,
                                new XPAlterUserInfoUtil.AlterUserInfoCallBack() {
                                    @Override
                                    public void success(String imgUrl) {
                                        // imgUrl is the reply's "data" string from alterUserHead;
                                        // a failed upload never reaches this callback, so no event
                                        // is posted.
                                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_HEAD_IMG_SUCCESS, imgUrl));
                                    }
                                });
                    }
                });
            }

    }
}
