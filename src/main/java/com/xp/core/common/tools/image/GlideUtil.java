package com.xp.core.common.tools.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideUtil {

    /**
     * model: an address, a File or a resource id; placeholderId shows while loading, errorId when
     * the load fails
     */
    public static void loadImage(Context context, Object model, int placeholderId, int errorId, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(model).placeholder(placeholderId).error(errorId).into(imageView);
    }
}
