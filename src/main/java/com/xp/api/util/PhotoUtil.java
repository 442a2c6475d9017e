package com.xp.api.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.xp.core.common.listener.OnPhotoBackListener;
import com.xp.core.common.tools.image.BitmapUtil;
import com.xp.core.common.widget.toast.MyToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照、从相册选图。Starts the camera or the gallery for a result on the Activity it was made with;
 * that Activity's onActivityResult hands the result to onActivityResult here, which saves the picture
 * into a file of the app's cache (cut to a centred square when isCut) and gives both to the listener.
 */
public class PhotoUtil {

    public static final int REQUEST_CAMERA = 0x601;
    public static final int REQUEST_GALLERY = 0x602;

    private final Context context;
    private boolean isCut;

    public PhotoUtil(Context context) {
        this.context = context;
    }

    /**
     * The camera answers with its picture in the result's "data" extra.
     */
    public void takeCamera(boolean isCut) {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA, isCut);
    }

    /**
     * The gallery answers with the picked picture's Uri.
     */
    public void choosePhoto(boolean isCut) {
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY, isCut);
    }

    private void start(Intent intent, int requestCode, boolean isCut) {
        this.isCut = isCut;
        try {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            MyToast.showToast(context, "没有可用的应用");
        }
    }

    /**
     * Results of other requests, cancelled picks and unreadable pictures never reach the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, OnPhotoBackListener listener) {
        if (resultCode != Activity.RESULT_OK || data == null
                || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)) {
            return;
        }
        Bitmap bitmap = requestCode == REQUEST_CAMERA ? (Bitmap) data.getParcelableExtra("data") : read(data.getData());
        if (bitmap == null) {
            MyToast.showToast(context, "图片读取失败");
            return;
        }
        if (isCut) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        try {
            File file = File.createTempFile("photo", ".jpg", context.getCacheDir());
            if (BitmapUtil.saveBitmapFile(bitmap, file)) {
                listener.onSuccess(bitmap, file);
            }
        } catch (IOException e) {
            MyToast.showToast(context, "图片保存失败");
        }
    }

    private Bitmap read(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
