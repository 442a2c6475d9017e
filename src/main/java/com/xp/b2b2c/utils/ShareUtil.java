/*
 * Shares web links, bitmaps or plain text to a chosen platform through the Umeng share SDK. Each
 * share builds a ShareAction on a context cast to Activity, so a non-Activity context throws
 * ClassCastException. All shares report to one listener, which shows a long toast on success or
 * error and ignores start and cancel.
 */
package com.xp.b2b2c.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xp.core.common.tools.utils.AndroidShare;

public class ShareUtil {

    /**
     * Used for toasts, app checks and UMImage creation; it is also the Activity behind every share
     * except sharePicToPlatform.
     */
    private Context context;

    public ShareUtil(Context ctx) {
        context = ctx;
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Uses the stored context to ask AndroidShare whether the package is installed.
     */
    public boolean checkAppInstall(String packageName) {
        return AndroidShare.isAppInstall(context, packageName);
    }

    /**
     * Turns a drawable resource id into a UMImage thumbnail, then hands off to the UMImage
     * overload.
     */
    public void shareUrl(SHARE_MEDIA share_media, String webUrl, String title, int imageId, String desc) {
        shareUrl(share_media, webUrl, title, getUMImage(imageId), desc);
    }

    /**
     * Turns an image path or URL into a UMImage thumbnail, then hands off to the UMImage overload.
     */
    public void shareUrl(SHARE_MEDIA share_media, String webUrl, String title, String imageUrl, String desc) {
        shareUrl(share_media, webUrl, title, getUMImage(imageUrl), desc);
    }

    /**
     * Wraps the link in a UMWeb card with a title, thumbnail and description before sharing.
     */
    public void shareUrl(SHARE_MEDIA share_media, String webUrl, String title, UMImage umImage, String desc) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(desc);//描述
        new ShareAction((Activity) context).setPlatform(share_media)//传入平台
                .withMedia(web)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * The context parameter hides the field here: it supplies the Activity and the image, while
     * the listener's toasts still use the constructor's context.
     */
    public void sharePicToPlatform(SHARE_MEDIA platform, Context context, Bitmap bm) {
        new ShareAction((Activity) context).setPlatform(platform)//传入平台
                .withMedia(new UMImage(context, bm))
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * 获取友盟分享照片
     *
     * @param imagePath 图片路径
     */
    public UMImage getUMImage(String imagePath) {
        return new UMImage(context, imagePath);
    }

    /**
     * 获取友盟分享照片
     *
     * @param iconId 图片id
     */
    public UMImage getUMImage(int iconId) {
        return new UMImage(context, iconId);
    }

    public void shareText(SHARE_MEDIA share_media, String msg) {
        new ShareAction((Activity) context).setPlatform(share_media)//传入平台
                .withText(msg)//分享内容
                .setCallback(umShareListener)//回调监听器
                .share();
    }
}
