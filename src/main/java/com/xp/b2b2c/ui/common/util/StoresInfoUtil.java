/*
 * Drives a store page: fills the name, background and logo images and the collect icon from a
 * StoresInfoBean, and forwards collect requests to a lazily created XPStoresUtil. It also styles a
 * row of TextView tabs to follow a fragment ViewPager. Its share popup dims the Activity while
 * open, and routes every button to one listener. That listener checks the target app is installed,
 * then shares a store link built from the store's user id, with its name and HTML-stripped
 * details. The context must be an Activity for the popup, because it is cast to change the window
 * alpha.
 */
package com.xp.b2b2c.ui.common.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.StoresInfoBean;
import com.xp.b2b2c.utils.RegularUtil;
import com.xp.b2b2c.utils.ShareUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPStoresUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.tools.utils.ViewPagerFgmUtil;
import com.xp.core.common.widget.popupwindow.BasePopupWindow;

import java.util.List;

/**
 * 显示店铺等相关信息,
 * 需传入的View:
 * 1)ViewPager与ViewPager对应的切换View,用于店铺商品的显示
 */
public class StoresInfoUtil extends XPBaseUtil {

    /**
     * Created on the first requestMerchantCollect and reused afterwards.
     */
    private XPStoresUtil storesUtil;
    private ViewPagerFgmUtil viewPagerFgmUtil;
    /**
     * Set by initViewPager; changeViewStyle casts every entry to TextView, so each must be one.
     */
    private List<View> viewList;
    /**
     * Created lazily; the share click listener uses it without a null check and relies on
     * showSharePopView having created it.
     */
    private ShareUtil shareUtil;
    /**
     * Replaced on each showSharePopView call, so the close button dismisses only the window shown
     * last.
     */
    private BasePopupWindow popupWindow;

    public StoresInfoUtil(Context context) {
        super(context);
        viewPagerFgmUtil = new ViewPagerFgmUtil(getContext());
    }

    /**
     * Only sends the request; the icon is redrawn separately through setCollectState.
     */
    public void requestMerchantCollect(String sessionId, int mUserId) {
        if (storesUtil == null) {
            storesUtil = new XPStoresUtil(context);
        }
        storesUtil.requestMerchantCollect(sessionId, mUserId);

    }

    /**
     * Takes the state from before a collect or uncollect that has just succeeded, so it draws the
     * new one: true (the store could be collected, and now is) shows a_54, as refreshStoreInfo
     * does for false.
     */
    public void setCollectState(boolean canCollect, ImageView imgCollect) {
        if (canCollect) {
            imgCollect.setImageResource(R.drawable.a_54);
        } else {
            imgCollect.setImageResource(R.drawable.a_96);
        }
    }

    public void refreshStoreInfo(StoresInfoBean storesInfoBean, TextView tvName,
                                 ImageView imgBgStore, ImageView imgStore, ImageView imgCollect) {

        // Each empty field is skipped, so that view keeps whatever it showed before instead of
        // being cleared.
        if (!TextUtils.isEmpty(storesInfoBean.getName())) {
            tvName.setText(storesInfoBean.getName());
        }
        if (!TextUtils.isEmpty(storesInfoBean.getBgImage())) {
            GlideUtil.loadImage(context, BaseCloudApi.SERVLET_URL_IMAGE2 + storesInfoBean.getBgImage(),
                    R.mipmap.default_logo, R.mipmap.default_logo, imgBgStore);
        }
        if (!TextUtils.isEmpty(storesInfoBean.getLogo())) {
            GlideUtil.loadImage(context, BaseCloudApi.SERVLET_URL_IMAGE2 + storesInfoBean.getLogo(),
                    R.mipmap.default_logo, R.mipmap.default_logo, imgStore);
        }

        // canCollect true (not collected yet) shows a_96; setCollectState takes the state from
        // before a toggle and so draws the reverse.
        if (storesInfoBean.isCanCollect()) {//能收藏
            imgCollect.setImageResource(R.drawable.a_96);
        } else {
            imgCollect.setImageResource(R.drawable.a_54);
        }
    }

    /**
     * viewList order must match fragmentList, because a page index highlights the tab at the same
     * index.
     */
    public void initViewPager(ViewPager viewPager, List<View> viewList, List<Fragment> fragmentList) {
        this.viewList = viewList;
        viewPagerFgmUtil.initFragments(viewPager, fragmentList, viewList, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                changeViewStyle(position);
            }
        });
        //默认点击第一页
        changeViewStyle(0);
    }

    //修改TextView的样式
    private void changeViewStyle(int curPage) {
        TextView textView;
        // Exactly one tab, the one at curPage, gets the E9E9E9 background with 6F1D1A text, and
        // the rest get white with 222222; with curPage 1 of 3 only the second tab is highlighted,
        // and an index out of range leaves all tabs plain.
        for (int i = 0; i < viewList.size(); i++) {
            textView = (TextView) viewList.get(i);
            if (curPage == i) {//当前点击
                textView.setBackgroundColor(getContext().getResources().getColor(R.color.colorE9E9E9));
                textView.setTextColor(getContext().getResources().getColor(R.color.color6F1D1A));
            } else {
                textView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                textView.setTextColor(getContext().getResources().getColor(R.color.color222222));
            }
        }
    }

    /**********************************************分享****************************************************/

    /**
     * 显示分享的PopupWindow
     */
    public void showSharePopView(StoresInfoBean storesInfoBean) {
        if (shareUtil == null) {
            shareUtil = new ShareUtil(context);
        }
        // A new window is built on every call, and the share buttons are rewired to the given bean
        // each time.
        popupWindow = new BasePopupWindow(context);
        //半透明效果
        setBackgroundAlpha((Activity) context, 0.6f);
        //监听PopupWindow弹出窗口消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The guard avoids the cast on a null context; any non-null context is still cast
                // to Activity.
                if (context != null) {
                    setBackgroundAlpha((Activity) context, 1.0f);
                }
            }
        });
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        initShareClick(storesInfoBean, popView);
        // Measures the content with unspecified constraints before it becomes the window content
        // and is shown at the bottom edge.
        popView.measure(0, 0);
        popupWindow.setContentView(popView);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置手机屏幕的透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Any alpha other than exactly 1 also turns on dimming behind the window; 0.6 gives 60%
        // opacity with dim, and 1.0 restores full opacity and removes it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exact float comparison; the dismiss listener passes exactly 1.0f, so it always takes the
        // clearing branch.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The alpha change on lp only takes effect once the attributes are written back here.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 初始化弹出PopupWindow上的点击事件
     */
    private void initShareClick(StoresInfoBean storesInfoBean, View shareView) {
        ImageView imgClose = shareView.findViewById(R.id.img_close);
        RelativeLayout rlWechat = shareView.findViewById(R.id.rl_wechat);
        RelativeLayout rlWechatMoments = shareView.findViewById(R.id.rl_wechat_moments);
        RelativeLayout rlSina = shareView.findViewById(R.id.rl_sina);
        RelativeLayout rlQQ = shareView.findViewById(R.id.rl_QQ);
        RelativeLayout rlQQzone = shareView.findViewById(R.id.rl_qq_zone);

        // One listener serves every button and tells them apart by view id in onClick.
        StoreShareClickListener clickListener = new StoreShareClickListener(storesInfoBean);
        imgClose.setOnClickListener(clickListener);
        rlWechat.setOnClickListener(clickListener);
        rlWechatMoments.setOnClickListener(clickListener);
        rlSina.setOnClickListener(clickListener);
        rlQQ.setOnClickListener(clickListener);
        rlQQzone.setOnClickListener(clickListener);
    }

    private void shareCommonAction(SHARE_MEDIA share_media, StoresInfoBean storesInfoBean) {
        if (shareUtil == null) {
            shareUtil = new ShareUtil(context);
        }
        // The link carries the store's user id as storeId.
        String targetUrl = "http://www.shop.example/dist/index.html#/Store/Introduce?storeId=" +
                storesInfoBean.getUserId();
        // A null name or null details are passed through NullUtil.checkNull before sharing, and
        // HTML tags are stripped from the details.
        shareUtil.shareUrl(share_media, targetUrl, NullUtil.checkNull(storesInfoBean.getName()),
                R.drawable.logo_all_white, RegularUtil.delHTMLTag(NullUtil.checkNull(storesInfoBean.getDetails())));
    }

    /**
     * Inner, not static, so it can reach popupWindow, shareUtil and showToast of the outer
     * instance; it keeps the bean that was given when the popup opened.
     */
    class StoreShareClickListener implements View.OnClickListener {
        StoresInfoBean storesInfoBean;

        public StoreShareClickListener(StoresInfoBean storesInfoBean) {
            this.storesInfoBean = storesInfoBean;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    // Null check guards a close click when no popup was ever created.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.rl_wechat://微信
                    // Each platform case first checks the installed package named here, with the
                    // two Tencent chat cases sharing one package and the two QQ cases another; if
                    // the app is missing it shows a toast and shares nothing.
                    if (shareUtil.checkAppInstall("com.tencent.mm")) {
                        shareCommonAction(SHARE_MEDIA.WEIXIN, storesInfoBean);
                    } else {
                        showToast("请先安装微信!");
                    }
                    break;
                case R.id.rl_wechat_moments://微信朋友圈
                    if (shareUtil.checkAppInstall("com.tencent.mm")) {
                        shareCommonAction(SHARE_MEDIA.WEIXIN_CIRCLE, storesInfoBean);
                    } else {
                        showToast("请先安装微信!");
                    }
                    break;
                case R.id.rl_sina:
                    if (shareUtil.checkAppInstall("com.sina.weibo")) {
                        shareCommonAction(SHARE_MEDIA.SINA, storesInfoBean);
                    } else {
                        showToast("请先安装微博!");
                    }
                    break;
                case R.id.rl_QQ:
                    if (shareUtil.checkAppInstall("com.tencent.mobileqq")) {
                        shareCommonAction(SHARE_MEDIA.QQ, storesInfoBean);
                    } else {
                        showToast("请先安装QQ!");
                    }
                    break;
                case R.id.rl_qq_zone:
                    if (shareUtil.checkAppInstall("com.tencent.mobileqq")) {
                        shareCommonAction(SHARE_MEDIA.QZONE, storesInfoBean);
                    } else {
                        showToast("请先安装QQ!");
                    }
                    break;
            }
        }
    }

}
