/*
 * Supports the goods-detail screen. It sets price text by activity type, builds an image banner
 * with dot indicators, and shows a share popup, a buy or add-to-cart quantity dialog and a
 * parameter dialog. Detail, collect and cart requests go to an XPGoodsUtil instance. For the
 * banner, setGoodsBanner stores the pager and dot layout, rebuilds views and imgUrl through
 * initBannerViews, then passes them to setViewPagerView. The share popup and the quantity dialog
 * both send clicks to one inner listener class, which reads the shared popupWindow, shareUtil and
 * goodsUtil fields. The context must be an Activity, because the popup code and the backdrop
 * dimming cast it to one.
 */
package com.xp.b2b2c.ui.common.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.api.bean.UserData;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.GoodsInfoBean;
import com.xp.b2b2c.bean.ParameterBean;
import com.xp.b2b2c.ui.common.act.ShowImgAct;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.ui.three.act.SubmitOrderAct;
import com.xp.b2b2c.utils.GoodsUtil;
import com.xp.b2b2c.utils.GuideIndex2Util;
import com.xp.b2b2c.utils.RegularUtil;
import com.xp.b2b2c.utils.ShareUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.core.common.tools.ViewPagerViewUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;
import com.xp.core.common.widget.dialog.MyUniversalDialog;
import com.xp.core.common.widget.popupwindow.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：商品相关工具类
 */
public class GoodsInfoUtil extends XPBaseUtil {

    /**
     * Created in the constructor. It is used by requestGoodsDetail, collectGoods and the cart
     * action of the click listener.
     */
    private XPGoodsUtil goodsUtil;

    /**
     * Rebuilt on every setViewPagerView call. The page-selected listener passes the pager position
     * to it.
     */
    private GuideIndex2Util guideIndex2Util;
    /**
     * Set by setGoodsBanner before setViewPagerView runs, which hands it to the dot helper.
     */
    private LinearLayout llDotsGoods;
    private ViewPagerViewUtil pagerViewUtil;

    /**
     * Set by setGoodsBanner. setViewPagerView passes it to the pager helper.
     */
    private ViewPager vpAdvertiseGoods;
    /**
     * Banner page views. setGoodsBanner clears them, and each initBannerViews call appends to
     * them, so padding adds extra copies of the same images.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Raw image paths without the server prefix, one per non-empty image field. They are handed to
     * ShowImgAct when a page is tapped.
     */
    private List<String> imgUrl = new ArrayList<>();

    /**
     * The dialog and its inflated view are created once and reused by every showParameterDialog
     * call.
     */
    private MyUniversalDialog parameterDialog;
    private View parameterDialogView;
    /**
     * Replaced on every showSharePopView call, so the close button dismisses only the popup shown
     * last.
     */
    private BasePopupWindow popupWindow;


    /**
     * Created lazily, either by showSharePopView or by shareCommonAction.
     */
    private ShareUtil shareUtil;

    public GoodsInfoUtil(Context context) {
        super(context);
        goodsUtil = new XPGoodsUtil(context);
    }

    /**
     * 根据参与活动的类型判断显示方式
     *
     * @param goodsInfoBean
     * @param tvPrice
     * @param tvOldPrice
     */
    public void setPriceText(GoodsInfoBean goodsInfoBean, TextView tvPrice, TextView tvOldPrice,
                             RelativeLayout rlActivity, TextView tvEndTime) {
        double newPrice, oldPrice;// 现价、原价

        // 活动优惠类型：-1不参与活动（显示售价+原价）；1参与折扣活动（显示优惠价+原价）；2参与满减活动（显示售价+原价）
        int actType = goodsInfoBean.getActivityType();
        // Example: with activity type 1, price 100 and discountPrice 80, the current price shows
        // 80 and the old price shows 100, each with ¥ and formatted by DoubleUtil. Types -1, 2 and
        // any other value all show price and oldPrice.
        switch (actType) {
            case -1:
                newPrice = goodsInfoBean.getPrice();
                oldPrice = goodsInfoBean.getOldPrice();
                break;
            case 1:
                newPrice = goodsInfoBean.getDiscountPrice();
                oldPrice = goodsInfoBean.getPrice();
                // Only the discount case touches rlActivity and tvEndTime. For other types they
                // keep whatever visibility and text they had before.
                if (TextUtils.isEmpty(goodsInfoBean.getEndTime())) {
                    rlActivity.setVisibility(View.GONE);
                } else {
                    rlActivity.setVisibility(View.VISIBLE);
                    // Drops the last three characters of the end time. Example: a 10-character
                    // value keeps its first 7. A value of three characters or fewer leaves
                    // tvEndTime's old text while the layout is shown.
                    if (3 < goodsInfoBean.getEndTime().length()) {
                        tvEndTime.setText("截止"
                                + goodsInfoBean.getEndTime().substring(0, goodsInfoBean.getEndTime().length() - 3));
                    }
                }

                break;
            case 2:
                newPrice = goodsInfoBean.getPrice();
                oldPrice = goodsInfoBean.getOldPrice();
                break;
            default:
                newPrice = goodsInfoBean.getPrice();
                oldPrice = goodsInfoBean.getOldPrice();
                break;
        }

        tvPrice.setText("¥" + DoubleUtil.toFormatString(newPrice));
        tvOldPrice.setText("¥" + DoubleUtil.toFormatString(oldPrice));
    }

    //点击登录提示对话框
    private void showToLoginDialogCenter() {
        // The center button opens the login screen and then calls the inherited finish().
        MySpecificDialog specificDialog = new MySpecificDialog(context);
        showToLoginDialogCenter(specificDialog, new MySpecificDialog.MyDialogCenterCallBack() {
            @Override
            public void onCenterBtnFun() {
                LoginAct.actionStart(context);
                finish();
            }
        });
    }

    /**
     * 请求商品详情
     */
    public void requestGoodsDetail(int goodsId, String sessionId,
                                   final XPGoodsUtil.RequestGoodsDetailCallBack callBack) {
        // The constructor already sets goodsUtil, so this branch only matters if the field is
        // null.
        if (goodsUtil == null) {
            goodsUtil = new XPGoodsUtil(context);
        }
        goodsUtil.requestGoodsDetail(goodsId, sessionId, callBack);
    }

    public void setGoodsBanner(GoodsInfoBean goodsInfoBean, ViewPager vpAdvertiseGoods, LinearLayout llDotsGoods) {
        this.vpAdvertiseGoods = vpAdvertiseGoods;
        this.llDotsGoods = llDotsGoods;

        // Only views is cleared here. imgUrl is cleared inside initBannerViews because addUrlable
        // is true, so both lists start fresh for the new goods.
        views.clear();
        initBannerViews(goodsInfoBean, true);
        // May append padded copies to views before the pager is built.
        setViewPagerView(goodsInfoBean);
    }


    /**
     * 显示分享列表
     */
    public void showSharePopView(final GoodsInfoBean goodsInfoBean) {
        if (shareUtil == null) {
            shareUtil = new ShareUtil(context);
        }
        // A new popup is made on each call. The previous one is not dismissed here.
        popupWindow = new BasePopupWindow(context);
        // Dims the window to 0.6 before showing. The dismiss listener restores it to 1.
        setBackgroundAlpha(((Activity) context), 0.6f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    setBackgroundAlpha(((Activity) context), 1f);
                }
            }
        });

        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        initShareClick(goodsInfoBean, popView);

        // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0. This gives the popup's natural size
        // before showing, which the placement below needs.
        popView.measure(0, 0);
        popupWindow.setContentView(popView);

        int[] location = new int[2];
        // The activity's layout must contain ll_bottom, because the popup is anchored to it.
        View llBottom = ((Activity) context).findViewById(R.id.ll_bottom);
        llBottom.getLocationOnScreen(location);
        // Centers the popup horizontally over ll_bottom and puts its bottom edge at ll_bottom's
        // top. Example: ll_bottom at x 0, y 1800 and 1080 wide, with a 600 by 400 popup, gives x =
        // 0 + 540 - 300 = 240 and y = 1800 - 400 = 1400.
        popupWindow.showAtLocation(llBottom, Gravity.NO_GRAVITY,
                location[0] + llBottom.getWidth() / 2 - popView.getMeasuredWidth() / 2,
                location[1] - popView.getMeasuredHeight());
    }

    private void initShareClick(final GoodsInfoBean goodsInfoBean, View shareView) {
        ImageView imgClose = shareView.findViewById(R.id.img_close);
        RelativeLayout rlWechat = shareView.findViewById(R.id.rl_wechat);
        RelativeLayout rlWechatMoments = shareView.findViewById(R.id.rl_wechat_moments);
        RelativeLayout rlSina = shareView.findViewById(R.id.rl_sina);
        RelativeLayout rlQQ = shareView.findViewById(R.id.rl_QQ);
        RelativeLayout rlQQzone = shareView.findViewById(R.id.rl_qq_zone);

        // Uses the one-argument constructor, so the dialog and count fields stay null. Only the
        // close and share views are wired to this listener.
        GoodsDetailDialogViewClickListener clickListener = new GoodsDetailDialogViewClickListener(goodsInfoBean);
        imgClose.setOnClickListener(clickListener);
        rlWechat.setOnClickListener(clickListener);
        rlWechatMoments.setOnClickListener(clickListener);
        rlSina.setOnClickListener(clickListener);
        rlQQ.setOnClickListener(clickListener);
        rlQQzone.setOnClickListener(clickListener);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha 透明度
     */
    private void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Any alpha other than exactly 1f adds FLAG_DIM_BEHIND, and 1f clears it. The edited
        // attributes only take effect once setAttributes is called at the end.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    //显示购买或加入购物车对话框
    public void showGoodsBuyOrAddToCardDialog(String actionTextString, GoodsInfoBean goodsInfoBean) {
        // A new dialog and view are inflated on every call, unlike the cached parameter dialog.
        MyUniversalDialog dialog = new MyUniversalDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_buy_or_add_to_card, null);
        initBuyOrAddToCardDialogView(dialog, dialogView, actionTextString, goodsInfoBean);
        dialog.setLayoutGravity(dialogView, MyUniversalDialog.DialogGravity.CENTERBOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void initBuyOrAddToCardDialogView(MyUniversalDialog dialog, View dialogView, String actionTextString,
                                              GoodsInfoBean goodsInfoBean) {
        ImageView imgGoods = dialogView.findViewById(R.id.img_goods);
        TextView tvGoodsName = dialogView.findViewById(R.id.tv_goods_name);
        TextView tvGoodsPrice = dialogView.findViewById(R.id.tv_goods_price);
        EditText edGoodsCount = dialogView.findViewById(R.id.ed_goods_count);
        TextView tvGoodsSubtract = dialogView.findViewById(R.id.tv_subtract);
        TextView tvGoodsPlus = dialogView.findViewById(R.id.tv_plus);
        TextView tvGoodsMoney = dialogView.findViewById(R.id.tv_total_money);
        TextView tvGoodsAction = dialogView.findViewById(R.id.tv_action);
        tvGoodsAction.setText(actionTextString);

        // With a null bean, the image, name and price keep their layout defaults, but the listener
        // is still attached.
        if (null != goodsInfoBean) {
            // 商品图片
            GlideUtil.loadImage(context, BaseCloudApi.SERVLET_URL_IMAGE2
                    + NullUtil.checkNull(goodsInfoBean.getImage()), R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
            tvGoodsName.setText(NullUtil.checkNull(goodsInfoBean.getName()));
            // The total starts equal to the unit price. It is recalculated only when the count
            // changes through the buttons or the keyboard action.
            tvGoodsPrice.setText("¥" + DoubleUtil.toFormatString(GoodsUtil.calculateGoodsPrice(goodsInfoBean)));
            tvGoodsMoney.setText("合计：" + DoubleUtil.toFormatString(GoodsUtil.calculateGoodsPrice(goodsInfoBean)));
        }

        // The five-argument constructor also sets up the count field's keyboard action, so it must
        // run after the views are found.
        GoodsDetailDialogViewClickListener listener = new GoodsDetailDialogViewClickListener(dialog, edGoodsCount, tvGoodsMoney, goodsInfoBean, actionTextString);
        tvGoodsSubtract.setOnClickListener(listener);
        tvGoodsPlus.setOnClickListener(listener);
        tvGoodsAction.setOnClickListener(listener);
    }

    /**
     * The two constructors give two modes. The five-argument one serves the quantity dialog and
     * the one-argument one serves the share popup. Fields a constructor leaves unset stay null, so
     * each instance must only receive clicks from its own views.
     */
    class GoodsDetailDialogViewClickListener implements View.OnClickListener {

        int goodsId;
        GoodsInfoBean goodsInfoBean;
        MyUniversalDialog dialog;
        EditText edGoodsCount;
        TextView tvGoodsMoney;
        String actionTextString;

        public GoodsDetailDialogViewClickListener(MyUniversalDialog dialog, EditText edGoodsCount, TextView tvGoodsMoney, GoodsInfoBean goodsInfoBean, String actionTextString) {

            this.dialog = dialog;
            this.edGoodsCount = edGoodsCount;
            // Puts the cursor after any text already in the field.
            this.edGoodsCount.setSelection(edGoodsCount.length());
            //监听虚拟输入法的完成状态
            this.edGoodsCount.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // The callback reads the constructor arguments directly, so it works even though the
            // matching fields are assigned afterwards.
            this.edGoodsCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // actionId 0 is EditorInfo.IME_ACTION_UNSPECIFIED, so a plain Enter also
                    // triggers the recalculation. Empty input counts as zero, which shows a total
                    // of 0. Example: unit price 12.5 and count 4 gives 50.
                    if (actionId == 0 || actionId == EditorInfo.IME_ACTION_DONE) {
                        tvGoodsMoney.setText("合计：" + DoubleUtil.toFormatString(GoodsUtil.calculateGoodsPrice(goodsInfoBean) * Integer.valueOf(TextUtils.isEmpty(edGoodsCount.getText().toString().trim()) ? "0" : edGoodsCount.getText().toString().trim())));
                        return true;
                    }
                    return false;
                }
            });
            this.tvGoodsMoney = tvGoodsMoney;
            this.goodsInfoBean = goodsInfoBean;
            this.actionTextString = actionTextString;
        }

        public GoodsDetailDialogViewClickListener(GoodsInfoBean goodsInfoBean) {
            this.goodsInfoBean = goodsInfoBean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close://关闭
                    // Dismisses only the latest popup stored by showSharePopView.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.tv_subtract://减去
                    // Empty text is read as 0. The count only drops while it is above 1, so this
                    // button never goes below 1 and leaves the total unchanged at that floor.
                    // Example: 3 becomes 2, and the total shows twice the unit price.
                    int goodsCount = Integer.valueOf(TextUtils.isEmpty(edGoodsCount.getText().toString().trim()) ?
                            "0" : edGoodsCount.getText().toString().trim());
                    if (1 < goodsCount) {
                        edGoodsCount.setText("" + --goodsCount);
                        tvGoodsMoney.setText("合计：" + DoubleUtil.toFormatString(GoodsUtil.calculateGoodsPrice(goodsInfoBean) * goodsCount));
                    }
                    break;
                case R.id.tv_plus://加上
                    // Empty text is read as 0, so plus on an empty field gives 1. No upper limit
                    // is applied here.
                    int plusCount = Integer.valueOf(TextUtils.isEmpty(edGoodsCount.getText().toString().trim()) ?
                            "0" : edGoodsCount.getText().toString().trim());
                    edGoodsCount.setText("" + ++plusCount);
                    tvGoodsMoney.setText("合计：" + DoubleUtil.toFormatString(GoodsUtil.calculateGoodsPrice(goodsInfoBean) * plusCount));
                    break;
                case R.id.tv_action://加入购物车、立即购买
                    // Without a session id, the login prompt appears and this dialog stays open.
                    if (TextUtils.isEmpty(UserData.getInstance().getSessionId())) {
                        showToLoginDialogCenter();
                    } else {
                        // Unlike the plus and minus buttons, an empty count here defaults to 1, so
                        // an empty field still orders one item.
                        int goodsNum = Integer.valueOf(TextUtils.isEmpty(edGoodsCount.getText().toString().trim()) ?
                                "1" : edGoodsCount.getText().toString().trim());
                        // The request is chosen by comparing the action text with string
                        // resources, so callers must pass exactly the add_shopping_card or buy_now
                        // text. Any other text just closes the dialog.
                        if (context.getString(R.string.add_shopping_card).equals(actionTextString)) {
                            // A null bean leaves the switch before dismiss, so the dialog stays
                            // open.
                            if (goodsInfoBean == null) {
                                break;
                            }
                            goodsUtil.requestShoppingCardAdd(UserData.getInstance().getSessionId(),
                                    goodsInfoBean.getId(), goodsNum);
                        } else if (context.getString(R.string.buy_now).equals(actionTextString)) {
                            SubmitOrderAct.actionStart(context, goodsInfoBean, goodsNum, SubmitOrderAct.TYPE_BUY_NOW);
                        }
                        dialog.dismiss();
                    }
                    break;
                case R.id.rl_wechat://微信好友
                    // Each share target first checks that its app package is installed and
                    // otherwise shows a toast. showSharePopView creates shareUtil before these
                    // views are inflated.
                    if (shareUtil.checkAppInstall("com.tencent.mm")) {
                        shareCommonAction(SHARE_MEDIA.WEIXIN, goodsInfoBean);
                    } else {
                        showToast("请先安装微信!");
                    }
                    break;
                case R.id.rl_wechat_moments://微信朋友圈
                    if (shareUtil.checkAppInstall("com.tencent.mm")) {
                        shareCommonAction(SHARE_MEDIA.WEIXIN_CIRCLE, goodsInfoBean);
                    } else {
                        showToast("请先安装微信!");
                    }
                    break;
                case R.id.rl_sina://微博
                    if (shareUtil.checkAppInstall("com.sina.weibo")) {
                        shareCommonAction(SHARE_MEDIA.SINA, goodsInfoBean);
                    } else {
                        showToast("请先安装微博!");
                    }
                    break;
                case R.id.rl_QQ://QQ
                    if (shareUtil.checkAppInstall("com.tencent.mobileqq")) {
                        shareCommonAction(SHARE_MEDIA.QQ, goodsInfoBean);
                    } else {
                        showToast("请先安装QQ!");
                    }
                    break;
                case R.id.rl_qq_zone://QQ空间
                    if (shareUtil.checkAppInstall("com.tencent.mobileqq")) {
                        shareCommonAction(SHARE_MEDIA.QZONE, goodsInfoBean);
                    } else {
                        showToast("请先安装QQ!");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 公共分享操作
     */
    private void shareCommonAction(SHARE_MEDIA shareType, GoodsInfoBean goodsInfoBean) {
        if (shareUtil == null) {
            shareUtil = new ShareUtil(context);
        }
        // Shares an address built by appending the goods id. The name is the title and the
        // content, with HTML tags removed, is the description. A null name or content first goes
        // through NullUtil.checkNull.
        shareUtil.shareUrl(shareType, "http://www.shop.example/dist/index.html#/shopDetail?id=" + goodsInfoBean.getId(),
                NullUtil.checkNull(goodsInfoBean.getName()), R.drawable.logo_all_white,
                RegularUtil.delHTMLTag(NullUtil.checkNull(goodsInfoBean.getContent())));
    }


    /**
     * 收藏或取消收藏商品
     */
    public void collectGoods(String sessionId, int goodsId, XPGoodsUtil.RequestGoodsCollectOrCancelCallBack cancelCallBack) {
        // Uses goodsUtil from the constructor without the null guard that requestGoodsDetail has.
        goodsUtil.requestGoodsCollectOrCancel(sessionId, goodsId, cancelCallBack);
    }

    /**
     * 显示规格参数对话框
     */
    public void showParameterDialog(GoodsInfoBean goodsInfoBean) {
        if (parameterDialog == null) {
            parameterDialog = new MyUniversalDialog(getContext());
        }
        if (parameterDialogView == null) {
            parameterDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_parameter, null);
        }
        // goodsInfoBean must be non-null here, because its parameter string is read directly.
        initParameterDialogView(goodsInfoBean.getParameter());
        parameterDialog.setLayoutGravity(parameterDialogView, MyUniversalDialog.DialogGravity.CENTERBOTTOM);
        parameterDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown even when there are no parameters, right after the toast.
        parameterDialog.show();
    }

    /**
     * 初始化规格参数
     */
    private void initParameterDialogView(String parameters) {
        if (TextUtils.isEmpty(parameters)) {
            showToast("该商品无参数！");
        } else {
            // The listener is set again on every call with parameters. Since parameterDialog is
            // cached, it always closes the same dialog.
            parameterDialogView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parameterDialog.dismiss();
                }
            });

            RecyclerView recyclerView = parameterDialogView.findViewById(R.id.rv_parameter);
            LayoutManagerTool.linearLayoutMgr(getContext(), recyclerView, 0, false);
            // The whole parameter string becomes a single list item, and the adapter shows only
            // its name.
            final List<ParameterBean> beanList = new ArrayList<>();
            RecyclerAdapter<ParameterBean> parameterBeanRecyclerAdapter = new RecyclerAdapter<ParameterBean>(getContext(),
                    R.layout.item_parameter, beanList) {
                @Override
                public void convert(ViewHolder holder, ParameterBean parameterBean, int position) {

                    holder.setText(R.id.tv_name, parameterBean.getName());
                }
            };
            // The adapter is attached before the item is added, so notifyDataSetChanged is needed
            // for the row to appear.
            recyclerView.setAdapter(parameterBeanRecyclerAdapter);

            beanList.add(new ParameterBean(parameters, "SC54654645642"));
            parameterBeanRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks image1 through image5 in order and adds a banner view for each non-empty one, loading
     * it with the SERVLET_URL_IMAGE2 prefix. With addUrlable false it only appends views.
     * setViewPagerView uses this to pad the pager without adding duplicate paths to imgUrl.
     */
    private void initBannerViews(GoodsInfoBean goodsInfoBean, boolean addUrlable) {
        if (addUrlable) {
            imgUrl.clear();
        }
        if (!TextUtils.isEmpty(goodsInfoBean.getImage1())) {
            views.add(getBannerView(BaseCloudApi.SERVLET_URL_IMAGE2 + goodsInfoBean.getImage1()));
            if (addUrlable) {
                imgUrl.add(goodsInfoBean.getImage1());
            }
        }
        if (!TextUtils.isEmpty(goodsInfoBean.getImage2())) {
            views.add(getBannerView(BaseCloudApi.SERVLET_URL_IMAGE2 + goodsInfoBean.getImage2()));
            if (addUrlable) {
                imgUrl.add(goodsInfoBean.getImage2());
            }
        }
        if (!TextUtils.isEmpty(goodsInfoBean.getImage3())) {
            views.add(getBannerView(BaseCloudApi.SERVLET_URL_IMAGE2 + goodsInfoBean.getImage3()));
            if (addUrlable) {
                imgUrl.add(goodsInfoBean.getImage3());
            }
        }
        if (!TextUtils.isEmpty(goodsInfoBean.getImage4())) {
            views.add(getBannerView(BaseCloudApi.SERVLET_URL_IMAGE2 + goodsInfoBean.getImage4()));
            if (addUrlable) {
                imgUrl.add(goodsInfoBean.getImage4());
            }
        }
        if (!TextUtils.isEmpty(goodsInfoBean.getImage5())) {
            views.add(getBannerView(BaseCloudApi.SERVLET_URL_IMAGE2 + goodsInfoBean.getImage5()));
            if (addUrlable) {
                imgUrl.add(goodsInfoBean.getImage5());
            }
        }
    }

    /**
     * Inflates a new view on each call, so the same image can appear as several separate pages.
     */
    private View getBannerView(String imgUrl) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advertisement_img, null);
        ImageView img = view.findViewById(R.id.img_guide_vp);
        GlideUtil.loadImage(context, imgUrl, R.mipmap.default_logo, R.mipmap.default_logo, img);
        return view;
    }

    /**
     * 设置ViewPager的View对象集合
     */
    private void setViewPagerView(GoodsInfoBean goodsInfoBean) {
        // size is read before padding and is used afterwards for the dot count and the pager
        // setup. Example: one image adds three copies, making 4 views while size stays 1. Two
        // images add one copy of both, making 4 views with size 2. Three or more add nothing.
        int size = views.size();
        switch (size) {
            case 1:
                for (int i = 0; i < 3; i++) {
                    initBannerViews(goodsInfoBean, false);
                }
                break;
            case 2:
                initBannerViews(goodsInfoBean, false);
                break;
        }

        //指示点工具类句柄，传入指示点的数量和指示点布局
        guideIndex2Util = new GuideIndex2Util(context, llDotsGoods, R.drawable.oval_white, R.drawable.oval_222222, size);
        guideIndex2Util.setIndexWidthHeight(5, 5);
        //ViewPager工具类句柄，传入 ViewPager和即将要填充ViewPager使用的View的集合
        if (2 < size) {
            pagerViewUtil = new ViewPagerViewUtil(vpAdvertiseGoods, views);
        } else {
            pagerViewUtil = new ViewPagerViewUtil(vpAdvertiseGoods, views, size);
        }
        //ViewPager的滚动时间
        pagerViewUtil.setScrollTime(3888);
        //设置ViewPager
        pagerViewUtil.initViewPager();
        //设置指示点
        guideIndex2Util.initGuideIndex();
        //ViewPager点击事件监听接口
        pagerViewUtil.setPagerClickListener(new ViewPagerViewUtil.PagerClickListener() {
            @Override
            public void onClick(int position) {
                //图片点击跳转页面
                ShowImgAct.actionStart(context, imgUrl, position);
            }
        });
        pagerViewUtil.setPageSelectedListener(new ViewPagerViewUtil.PageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // Highlights the dot for the page the pager reports as selected.
                guideIndex2Util.selectIndex(position);
            }
        });
    }

}
