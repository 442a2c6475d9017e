/*
 * Checks the share-download screen: the QR code shown, and the one shared, must both decode with
 * ZXing to the configured share value. Saving writes a file whose path follows a fixed prefix in
 * the toast. Sharing to the chat app is refused with a toast until its package is installed, and
 * afterwards ShareAction.lastShare records the platform and image.
 */
package com.xp.b2b2c.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.five.act.ShareDownloadAct;

import java.io.File;

import org.junit.Test;

import shop.Db;

/** Job 28: share the app: the download link's QR code, saved to a file, shared through the Umeng stand-in. */
public class ShareDownloadTest extends AppTest {

    /**
     * Copies the bitmap's ARGB pixels into an RGBLuminanceSource, binarizes them with
     * HybridBinarizer and decodes a QR code; the reader throws if it finds none.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void drawsTheDownloadLinksQrCodeSavesItAndSharesIt() throws Exception {
        ShareDownloadAct act = start(ShareDownloadAct.class);
        Bitmap qr = ((BitmapDrawable) ((ImageView) act.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap();
        assertEquals(Db.find("configure", "name", "share").get("value"), decode(qr));

        click(act, R.id.tv_save_album);
        assertTrue(toast(), toast().startsWith("已将图片海报保存至"));
        // The saved file's path is the toast text after its fixed prefix.
        File saved = new File(toast().substring("已将图片海报保存至".length()));
        assertTrue(saved.length() > 0);

        click(act, R.id.tv_share);
        PopupWindow sheet = shadowOf(application()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.rl_wechat).performClick();
        assertEquals("请先安装微信!", toast());
        // Installing a package under that name is what lets the moments share go through instead
        // of the install toast.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(application().getPackageManager()).installPackage(wechat);
        sheet.getContentView().findViewById(R.id.rl_wechat_moments).performClick();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.lastShare.platform);
        // The shared media wraps a bitmap that must decode to the same share value as the one on
        // screen.
        Bitmap shared = (Bitmap) ((UMImage) ShareAction.lastShare.media).source;
        assertEquals(Db.find("configure", "name", "share").get("value"), decode(shared));
    }
}
