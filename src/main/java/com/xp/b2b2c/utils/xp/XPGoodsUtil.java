package com.xp.b2b2c.utils.xp;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.api.bean.UserData;
import com.xp.api.http.HttpCenter;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.GoodsBean;
import com.xp.b2b2c.bean.GoodsEvaluateBean;
import com.xp.b2b2c.bean.GoodsInfoBean;
import com.xp.b2b2c.bean.GoodsRoot;
import com.xp.b2b2c.bean.SortData;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.four.util.XPAddressUtil;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.ui.three.act.ConfirmOrderAct;
import com.xp.b2b2c.utils.ShareUtil;
import com.xp.core.common.http.okhttp.SimpleErrorResultListener;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.widget.dialog.MyUniversalDialog;
import com.xp.core.common.widget.popupwindow.BasePopupWindow;

import java.util.List;

import org.json.JSONObject;

public class XPGoodsUtil extends XPBaseUtil {
    private ShareUtil shareUtil;

    private MyUniversalDialog dialog;
    private BasePopupWindow popupWindow;

    private XPShoppingCardUtil cardUtil;
    private XPOrderUtil orderUtil;
    private XPAddressUtil addressUtil;

    public XPGoodsUtil(Context context) {
        super(context);
    }

    public void showToLoginDialog() {
        MySpecificDialog specificDialog = new MySpecificDialog(context);
        showToLoginDialog(specificDialog, new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun() {
                specificDialog.dismiss();
            }

            @Override
            public void onRightBtnFun() {
                LoginAct.actionStart(context);
                finish();
            }
        });
    }

    public void showToLoginDialogCenter() {
        MySpecificDialog specificDialog = new MySpecificDialog(context);
        showToLoginDialogCenter(specificDialog, new MySpecificDialog.MyDialogCenterCallBack() {
            @Override
            public void onCenterBtnFun() {
                LoginAct.actionStart(context);
                finish();
            }
        });
    }

    public void showShareDialog() {
        if (shareUtil == null) {
            shareUtil = new ShareUtil(context);
        }
        dialog = new MyUniversalDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.popwindow_goods_share, null);
        initShareDialogView(dialogView);

        dialog.setLayoutGravity(dialogView, MyUniversalDialog.DialogGravity.CENTERBOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void initShareDialogView(View dialogView) {
        ImageView imgClose = dialogView.findViewById(R.id.img_close);
        RelativeLayout rlWechat = dialogView.findViewById(R.id.rl_wechat);
        RelativeLayout rlWechatMoments = dialogView.findViewById(R.id.rl_wechat_moments);
        RelativeLayout rlSina = dialogView.findViewById(R.id.rl_sina);
        RelativeLayout rlLink = dialogView.findViewById(R.id.rl_link);

        GoodsDetailDialogViewClickListener listener = new GoodsDetailDialogViewClickListener();
        imgClose.setOnClickListener(listener);
        rlWechat.setOnClickListener(listener);
        rlWechatMoments.setOnClickListener(listener);
        rlSina.setOnClickListener(listener);
        rlLink.setOnClickListener(listener);
    }

    public void showGoodsBuyOrAddToCardDialog(String actionTextString, GoodsBean goodsBean) {
        MyUniversalDialog dialog = new MyUniversalDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_buy_or_add_to_card, null);
        initBuyOrAddToCardDialogView(dialog, dialogView, actionTextString, goodsBean);
        dialog.setLayoutGravity(dialogView, MyUniversalDialog.DialogGravity.CENTERBOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void initBuyOrAddToCardDialogView(MyUniversalDialog dialog, View dialogView, String actionTextString, GoodsBean goodsBean) {
        ImageView imgGoods = dialogView.findViewById(R.id.img_goods);
        TextView tvGoodsName = dialogView.findViewById(R.id.tv_goods_name);
        TextView tvGoodsPrice = dialogView.findViewById(R.id.tv_goods_price);
        TextView tvGoodsCount = dialogView.findViewById(R.id.tv_goods_count);
        TextView tvGoodsSubtract = dialogView.findViewById(R.id.tv_subtract);
        TextView tvGoodsPlus = dialogView.findViewById(R.id.tv_plus);
        TextView tvGoodsMoney = dialogView.findViewById(R.id.tv_total_money);
        TextView tvGoodsAction = dialogView.findViewById(R.id.tv_action);
        tvGoodsAction.setText(actionTextString);
        if (goodsBean != null) {
            GlideUtil.loadImage(context, BaseCloudApi.SERVLET_URL_IMAGE2 + goodsBean.getImage(),
                    R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
            tvGoodsName.setText(goodsBean.getName());
            tvGoodsPrice.setText("¥" + goodsBean.getPrice());
            tvGoodsMoney.setText("合计：" + goodsBean.getPrice());
        }

        GoodsDetailDialogViewClickListener listener = new GoodsDetailDialogViewClickListener(dialog, tvGoodsCount, tvGoodsMoney, goodsBean, actionTextString);
        tvGoodsSubtract.setOnClickListener(listener);
        tvGoodsPlus.setOnClickListener(listener);
        tvGoodsAction.setOnClickListener(listener);
    }

    public void showSharePopView(LinearLayout llBottom) {
        if (shareUtil == null) {
            shareUtil = new ShareUtil(context);
        }
        popupWindow = new BasePopupWindow(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.popwindow_goods_share, null);
        initShareDialogView(popView);
        popView.measure(0, 0);
        popupWindow.setContentView(popView);
        int[] location = new int[2];
        llBottom.getLocationOnScreen(location);
        //在控件上方显示
        popupWindow.showAtLocation(llBottom, Gravity.NO_GRAVITY,
                location[0] + llBottom.getWidth() / 2 - popView.getMeasuredWidth() / 2,
                location[1] - popView.getMeasuredHeight());
    }

    private void setWindowBackgroundAlpha(float alpha){
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha=alpha;
        if(alpha == 1){
            ((Activity)context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else{
            ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity)context).getWindow().setAttributes(lp);
    }

    public void requestShoppingCardListNum(String sessionId, final TextView tvCardNum) {
        if (cardUtil == null) {
            cardUtil = new XPShoppingCardUtil(context);
        }
    }

    public void requestGoodsLabelList(final RequestGoodsLabelListCallBack callBack) {
        HttpCenter.getInstance(context).getGoodsHttpTool().httpGoodsLabelList(new SimpleErrorResultListener() {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (callBack != null) {
                    List<SortData> sortData = GsonUtil.gsonToList(obj.optJSONArray("data"), SortData.class);
                    callBack.getLabelList(sortData);
                }
            }
        });
    }

    public void requestGoodsList(int type, int labelId, int pageNumber, int pageSize, final RequestGoodsListCallBack callBack) {
        HttpCenter.getInstance(context).getGoodsHttpTool().httpGoodsList(type, labelId, pageNumber, pageSize,
                new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        GoodsRoot root = GsonUtil.gsonToBean(obj.optJSONObject("data"), GoodsRoot.class);
                        if (callBack != null) {
                            JSONObject jsonDataObject = obj.optJSONObject("data");
                            List<GoodsBean> goodsBeans = GsonUtil.gsonToList(jsonDataObject.optJSONArray("list"), GoodsBean.class);
                            callBack.success(goodsBeans, jsonDataObject);
                        }
                    }
                });
    }

    public void requestGoodsDetail(int goodsId, String sessionId, final RequestGoodsDetailCallBack callBack) {
        HttpCenter.getInstance(context).getGoodsHttpTool().httpGoodsDetail(goodsId, sessionId,
                new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            GoodsInfoBean bean = GsonUtil.gsonToBean(obj.optJSONObject("data"), GoodsInfoBean.class);
                            callBack.success(bean);
                        }
                    }
                });
    }

    public void requestGoodsSearchList(String keyword, int type, int pageNumber, int pageSize, final RequestGoodsListCallBack callBack) {
        HttpCenter.getInstance(context).getGoodsHttpTool().httpGoodsSearch(keyword, type, pageNumber, pageSize,
                new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            JSONObject jsonDataObject = obj.optJSONObject("data");
                            List<GoodsBean> goodsBeans = GsonUtil.gsonToList(jsonDataObject.optJSONArray("list"), GoodsBean.class);
                            callBack.success(goodsBeans, jsonDataObject);
                        }
                    }
                });
    }

    public void requestGoodsRecommendList(int pageNumber, int pageSize, final RequestGoodsListCallBack callBack) {
        HttpCenter.getInstance(context).getGoodsHttpTool().httpGoodsRecommend(pageNumber, pageSize,
                new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            JSONObject jsonDataObject = obj.optJSONObject("data");
                            List<GoodsBean> goodsBeans = GsonUtil.gsonToList(jsonDataObject.optJSONArray("list"), GoodsBean.class);
                            callBack.success(goodsBeans, jsonDataObject);
                        }
                    }
                });
    }

    public void requestGoodsCommentList(int goodsId, int pageNumber, int pageSize, final RequestGoodsCommentCallBack callBack) {
        HttpCenter.getInstance(context).getGoodsHttpTool().httpGoodsComment(goodsId, pageNumber, pageSize,
                new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            JSONObject jsonDataObject = obj.optJSONObject("data");
                            List<GoodsEvaluateBean> goodsEvaluateBeans = GsonUtil.gsonToList(jsonDataObject.optJSONArray("list"), GoodsEvaluateBean.class);
                            callBack.success(goodsEvaluateBeans, jsonDataObject);
                        }
                    }
                });
    }

    public void requestGoodsCollectList(String sessionId, int pageNumber, int pageSize, final RequestGoodsCollectListCallBack callBack) {
        HttpCenter.getInstance(context).getGoodsHttpTool().httpGoodsCollectList(sessionId, pageNumber, pageSize,
                new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            JSONObject jsonDataObject = obj.optJSONObject("data");
                            List<GoodsBean> goodsBeans = GsonUtil.gsonToList(jsonDataObject.optJSONArray("list"), GoodsBean.class);
                            callBack.getGoodsCollectList(goodsBeans, jsonDataObject);
                        }
                    }
                });
    }

    public void requestGoodsCollectOrCancel(String sessionId, int goodsId, final RequestGoodsCollectOrCancelCallBack callBack) {
        HttpCenter.getInstance(context).getGoodsHttpTool().httpGoodsCollectOrCancel(sessionId, goodsId,
                new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        showDesc(obj);
                        if (callBack != null) {
                            callBack.success();
                        }
                    }
                });
    }

    public void requestCollectDelete(String sessionId, int collectListId, final RequestCollectDeleteCallBack callBack) {
        HttpCenter.getInstance(context).getGoodsHttpTool().httpGoodsCollectDelete(sessionId, collectListId,
                new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        showDesc(obj);
                        if (callBack != null) {
                            callBack.success();
                        }
                    }
                });
    }

    public interface RequestGoodsLabelListCallBack {
        void getLabelList(List<SortData> sortData);
    }

    public interface RequestGoodsListCallBack {
        void success(GoodsRoot root, JSONObject jsonDataObject);

        void success(List<GoodsBean> goodsBeans, JSONObject jsonDataObject);
    }

    public interface RequestGoodsDetailCallBack {
        void success(GoodsInfoBean goodsInfoBean);
    }

    public interface RequestGoodsCommentCallBack {
        void success(List<GoodsEvaluateBean> goodsEvaluateBeans, JSONObject jsonDataObject);
    }

    public interface RequestGoodsCollectListCallBack {
        void getGoodsCollectList(List<GoodsBean> goodsBeans, JSONObject jsonDataObject);
    }

    public interface RequestGoodsCollectOrCancelCallBack {
        void success();
    }

    public interface RequestCollectDeleteCallBack {
        void success();
    }

    public void requestShoppingCardAdd(String sessionId, int goodsId, int num) {
        if (cardUtil == null) {
            cardUtil = new XPShoppingCardUtil(context);
        }
        cardUtil.requestShoppingCardAdd(sessionId, goodsId, num);
    }

    class GoodsDetailDialogViewClickListener implements View.OnClickListener {
        MyUniversalDialog dialog;
        TextView tvGoodsCount, tvGoodsMoney;
        GoodsBean goodsBean;
        String actionTextString;

        public GoodsDetailDialogViewClickListener(MyUniversalDialog dialog, TextView tvGoodsCount, TextView tvGoodsMoney, GoodsBean goodsBean, String actionTextString) {
            this.dialog = dialog;
            this.tvGoodsCount = tvGoodsCount;
            this.tvGoodsMoney = tvGoodsMoney;
            this.goodsBean = goodsBean;
            this.actionTextString = actionTextString;
        }

        public GoodsDetailDialogViewClickListener() {
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    XPGoodsUtil.this.dismissDialog();
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.tv_subtract:
                    int goodsCount = Integer.valueOf(tvGoodsCount.getText().toString().trim());
                    if (1 < goodsCount) {
                        tvGoodsCount.setText(--goodsCount + "");
                        tvGoodsMoney.setText("合计：" + DoubleUtil.toFormatString(goodsBean.getPrice() * goodsCount));
                    }
                    break;
                case R.id.tv_plus:
                    goodsCount = Integer.valueOf(tvGoodsCount.getText().toString().trim());
                    tvGoodsCount.setText(++goodsCount + "");
                    tvGoodsMoney.setText("合计：" + DoubleUtil.toFormatString(goodsBean.getPrice() * goodsCount));
                    break;
                case R.id.tv_action:
                    if (TextUtils.isEmpty(UserData.getInstance().getSessionId())) {
                        showToLoginDialogCenter();
                        break;
                    }

                    goodsCount = Integer.valueOf(tvGoodsCount.getText().toString().trim());
                    if (context.getString(R.string.add_shopping_card).equals(actionTextString)) {
                        requestShoppingCardAdd(UserData.getInstance().getSessionId(), goodsBean.getId(), goodsCount);
                    } else if (context.getString(R.string.buy_now).equals(actionTextString)) {
                        ConfirmOrderAct.actionStart(context,
                                goodsBean,
                                goodsCount,
                                ConfirmOrderAct.TYPE_BUY_NOW
                        );
                    }
                    dialog.dismiss();
                    break;
                case R.id.rl_wechat:
                    if (shareUtil.checkAppInstall("com.tencent.mm")) {
                        shareUtil.shareUrl(SHARE_MEDIA.WEIXIN, "http://shop.example/api/user/share", "优选商城", R.drawable.logo_all_white, "欢迎来到优选商城");
                    } else {
                        showToast("请先安装微信!");
                    }
                    break;
                case R.id.rl_wechat_moments:
                    if (shareUtil.checkAppInstall("com.tencent.mm")) {
                        shareUtil.shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, "http://shop.example/api/user/share", "优选商城", R.drawable.logo_all_white, "欢迎来到优选商城");
                    } else {
                        showToast("请先安装微信!");
                    }
                    break;
                case R.id.rl_sina:
                    if (shareUtil.checkAppInstall("com.sina.weibo")) {
                        showToast("分享到微博功能待完善...");
                    } else {
                        showToast("请先安装微博!");
                    }
                    break;
                case R.id.rl_link:
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText("http://shop.example/api/user/share");
                    showToast("复制分享注册页面的链接成功");
                    break;
            }
        }
    }
}
