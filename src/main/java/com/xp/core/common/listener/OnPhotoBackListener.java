/*
 * Callback getting a taken or picked picture and its saved file.
 */
package com.xp.core.common.listener;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 拍照或相册选图的结果：图片和它保存成的文件
 */
public interface OnPhotoBackListener {
    void onSuccess(Bitmap bitmap, File file);
}
