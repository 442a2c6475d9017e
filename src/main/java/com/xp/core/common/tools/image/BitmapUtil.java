package com.xp.core.common.tools.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放与保存
 */
public class BitmapUtil {

    /**
     * Scaled down so that its longer side is at most maxSize; a smaller bitmap comes back as it is.
     */
    public static Bitmap matrixBitmap(Bitmap bitmap, int maxSize) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        float scale = (float) maxSize / longer;
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG over the file; false if it could not be written.
     */
    public static boolean saveBitmapFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
