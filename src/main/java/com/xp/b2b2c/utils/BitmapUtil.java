package com.xp.b2b2c.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.xp.core.common.widget.toast.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存到相册
 */
public class BitmapUtil {

    /**
     * Writes the bitmap as dirName/fileName.png under the app's pictures folder and toasts
     * toastText followed by the file's path (or that saving failed).
     */
    public static void saveBitmapToSdk(Bitmap bitmap, Context context, String dirName, String fileName, String toastText) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), dirName);
        File file = new File(dir, fileName + ".png");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("no folder " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            MyToast.showToast(context, "图片保存失败");
            return;
        }
        MyToast.showToast(context, toastText + file.getPath());
    }
}
