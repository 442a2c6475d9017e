/*
 * Fetches a download link from the server, renders it as a QR code and lets the user save or share
 * a snapshot of the QR area. init starts the request, and its callback sets link and draws the
 * code. Saving to the album and sharing both capture llQrCode into cutBitmap on first use and
 * reuse that capture afterwards. Sharing opens a bottom popup with one listener for all its
 * targets; the window is dimmed while the popup shows and restored when it is dismissed.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.BitmapUtil;
import com.xp.b2b2c.utils.CutPicUtil;
import com.xp.b2b2c.utils.ShareUtil;
import com.xp.core.common.tools.code.QRCode;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.popupwindow.BasePopupWindow;

import org.json.JSONObject;

public class ShareDownloadAct extends MyTitleBarActivity {
    @BindView(R.id.tv_save_album)
    TextView tvSaveAlbum;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    /**
     * Points to the most recently shown share popup, because each share tap builds a new one. The
     * close button dismisses whichever popup this field holds.
     */
    private BasePopupWindow popupWindow;
    /**
     * Created in init and used both for checking that a target app is installed and for sending
     * the picture.
     */
    private ShareUtil shareUtil;
    /**
     * Snapshot of the QR area, taken on the first save or share and reused after that; dropped
     * when the QR code is drawn, so the next save or share captures it.
     */
    private Bitmap cutBitmap=null;
    /**
     * Stays null until the link request answers.
     */
    private String link;

    @Override
    protected void initTitle() {
        // The shared title bar is hidden, so going back is handled by the left_layout_1 tap in
        // onViewClicked.
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_share_download;
    }

    @Override
    protected void init() {
        shareUtil=new ShareUtil(this);
        // The request runs asynchronously. A save or share tapped before it answers captures the
        // area without a code, and setQrCode later drops that capture.
        requestDownloadLink();
    }

    private void requestDownloadLink() {
        HttpCenter.getInstance(this).getUserHttpTool().httpDownloadShareLink(new LoadingErrorResultListener(this) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // If the response has no data field, optString yields no text, and setQrCode then
                // leaves the current image as it is.
                link = obj.optString("data");
                setQrCode();
            }
        });
    }

    private void setQrCode() {
        Bitmap qrCodeBitmap = null;
        // When there is no link, both the image and the cached snapshot stay untouched.
        if (!TextUtils.isEmpty(link)) {
            try {
                // The size is 280dp converted to pixels for this screen's density, so the code's
                // pixel size varies between devices.
                qrCodeBitmap = QRCode.createQRCode(
                        link,
                        PixelsTools.dip2Px(this, 280));
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // If encoding failed, qrCodeBitmap is still null here, and setImageBitmap(null) clears
            // the image view.
            imgQrCode.setImageBitmap(qrCodeBitmap);
            cutBitmap = null;
        }
    }

    public static void actionStart(Context context){
           // The bundle carries no extras; the screen gets its data from the server instead.
           Bundle bundle=new Bundle();
           IntentUtil.intentToActivity(context, ShareDownloadAct.class, bundle);
    }

    @OnClick({R.id.left_layout_1, R.id.tv_save_album, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout_1:
                finish();
                break;
            case R.id.tv_save_album:/*保存到相册*/
                 // Reuses the capture already taken for a share, if there is one.
                 if (cutBitmap==null){
                     cutBitmap= CutPicUtil.getCacheBitmapFromView(llQrCode);
                 }
                BitmapUtil.saveBitmapToSdk(cutBitmap,this,"示例商城", "download_qr_code",
                        "已将图片海报保存至");
                break;
            case R.id.tv_share:/*分享*/
                showSharePopView();
                break;
        }
    }

    public void showSharePopView(){
        // A fresh popup is built on every share tap and replaces the one stored in the field.
        popupWindow = new BasePopupWindow(this);
        // The window is dimmed before the popup shows, and the dismiss listener below sets it back
        // to 1.
        setBackgroundAlpha(0.6f);
        //设置弹窗消失时背景变亮
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (this != null) {
                    setBackgroundAlpha(1f);
                }
            }
        });
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        initShareClick(popView);
        // Both measure specs are 0, which is UNSPECIFIED with size 0, so the content view measures
        // to the size it asks for.
        popView.measure(0,0);
        popupWindow.setContentView(popView);
        // Shown against the bottom edge of the window with no offset.
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    /*
     * 1f是正常状态，小于1f是灰暗模糊状态.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's window. FLAG_DIM_BEHIND is added for any value
        // other than exactly 1 and cleared at 1. For example, 0.6 draws the window at 60% opacity
        // with dimming on, and 1 makes it fully opaque with dimming off.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The edited LayoutParams take effect only once they are written back here.
        getWindow().setAttributes(lp);
    }

    /**
     * 初始化分享弹框
     */
    private void initShareClick(View shareView){
        // The close icon and the five platform rows all share one ShareClickListener, which tells
        // them apart by view id.
        ImageView imgClose = shareView.findViewById(R.id.img_close);
        RelativeLayout rlWechat = shareView.findViewById(R.id.rl_wechat);
        RelativeLayout rlWechatMoments = shareView.findViewById(R.id.rl_wechat_moments);
        RelativeLayout rlSina = shareView.findViewById(R.id.rl_sina);
        RelativeLayout rlQQ = shareView.findViewById(R.id.rl_QQ);
        RelativeLayout rlQQzone = shareView.findViewById(R.id.rl_qq_zone);
        ShareClickListener clickListener = new ShareClickListener();
        imgClose.setOnClickListener(clickListener);
        rlWechat.setOnClickListener(clickListener);
        rlWechatMoments.setOnClickListener(clickListener);
        rlSina.setOnClickListener(clickListener);
        rlQQ.setOnClickListener(clickListener);
        rlQQzone.setOnClickListener(clickListener);

    }
    /**
     * 分享点击监听
     */
    class ShareClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Each platform branch first checks that the matching app package is installed. If it
            // is not, a toast asks the user to install it and nothing is shared. The two targets
            // in each pair check the same package, and the popup stays open after a share starts.
            switch (v.getId()) {
                case R.id.img_close:
                    if (popupWindow!=null){
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.rl_wechat:
                    if (shareUtil.checkAppInstall("com.tencent.mm")){
                        shareCommonAction(SHARE_MEDIA.WEIXIN);
                    }else {
                        showToast("请先安装微信!");
                    }
                    break;
                case R.id.rl_wechat_moments:
                    if (shareUtil.checkAppInstall("com.tencent.mm")){
                        shareCommonAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }else {
                        showToast("请先安装微信!");
                    }
                    break;
                case R.id.rl_sina:
                    if (shareUtil.checkAppInstall("com.sina.weibo")){
                        shareCommonAction(SHARE_MEDIA.SINA);
                    }else {
                        showToast("请先安装微博!");
                    }
                    break;
                case R.id.rl_QQ:
                    if (shareUtil.checkAppInstall("com.tencent.mobileqq")){
                        shareCommonAction(SHARE_MEDIA.QQ);
                    }else {
                        showToast("请先安装QQ!");
                    }
                    break;
                case R.id.rl_qq_zone:
                    if (shareUtil.checkAppInstall("com.tencent.mobileqq")){
                        shareCommonAction(SHARE_MEDIA.QZONE);
                    }else {
                        showToast("请先安装QQ!");
                    }
                    break;
            }
        }
    }

    private void shareCommonAction(SHARE_MEDIA shareType) {
        // Captures lazily, exactly as the save button does, so saving and sharing send the same
        // snapshot until the QR code is redrawn.
        if (cutBitmap==null){
            cutBitmap=CutPicUtil.getCacheBitmapFromView(llQrCode);
        }

        // Hands the captured bitmap and the chosen SHARE_MEDIA target to ShareUtil, which does the
        // actual sending.
        shareUtil.sharePicToPlatform(shareType,this,cutBitmap);
    }
}
