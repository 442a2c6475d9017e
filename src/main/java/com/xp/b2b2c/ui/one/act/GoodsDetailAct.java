/*
 * Shows one goods item's detail page. initData reads goodsBean and goodsId from the launch extras,
 * and init builds the banner and the price, both only when a goodsBean arrived. The bottom bar
 * opens a share popup above itself, switches the collect icon, opens the shopping cart, or shows
 * one shared bottom dialog labelled for add-to-cart or buy-now. That dialog and its view are made
 * once and reused, and each showing looks up their child views and rewires the action button
 * again.
 */
package com.xp.b2b2c.ui.one.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.GoodsBean;
import com.xp.b2b2c.ui.three.act.ShoppingCardAct;
import com.xp.b2b2c.utils.GuideIndex2Util;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.core.common.tools.ViewPagerViewUtil;
import com.xp.core.common.widget.dialog.MyUniversalDialog;
import com.xp.core.common.widget.popupwindow.BasePopupWindow;
import com.xp.core.common.widget.textview.LineTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailAct extends MyTitleBarActivity {

    @BindView(R.id.vp_advertise_goods)
    ViewPager vpAdvertiseGoods;
    @BindView(R.id.ll_dots_goods)
    LinearLayout llDotsGoods;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.ll_shopping_card)
    LinearLayout llShoppingCard;
    @BindView(R.id.img_shopping_card)
    ImageView imgShoppingCard;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    LineTextView tvOldPrice;
    @BindView(R.id.tv_saled)
    TextView tvSaled;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    private List<View> views = new ArrayList<>();
    private GuideIndex2Util guideIndex2Util;
    private ViewPagerViewUtil pagerViewUtil;
    private GoodsBean goodsBean;
    /**
     * Stays 0 when neither extra is present, since Bundle.getInt defaults to 0.
     */
    private int goodsId;
    /**
     * Created on the first add-to-cart or buy-now click and reused for both after that.
     */
    private MyUniversalDialog dialog;
    private ImageView imgGoods;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private TextView tvGoodsCount;
    private TextView tvGoodsSubtract;
    private TextView tvGoodsPlus;
    private TextView tvGoodsMoney;
    private TextView tvGoodsAction;
    private XPGoodsUtil goodsUtil;
    /**
     * Inflated once and shared by both dialog actions; initDialogView relabels and rewires it each
     * time.
     */
    private View dialogView;

    @Override
    protected int layoutResID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "商品详情");
    }

    @Override
    protected void init() {
        // Created in init so the dialog's add-to-cart click can use it.
        goodsUtil = new XPGoodsUtil(this);
        setGoodsBanner();
        setUI();
    }

    /**
     * Reads goodsBean from the launch extras that the Bundle overload of actionStart sets, and the
     * goods id from it or, for the other overload, from the "goodsId" extra.
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if(null != bundle) {
            goodsBean = bundle.getParcelable("goodsBean");
            // A goodsBean extra takes priority over goodsId; launched through actionStart(context,
            // 42), goodsBean is null and goodsId becomes 42.
            goodsId = null == goodsBean ? bundle.getInt("goodsId") : goodsBean.getId();
        }
    }

    private void setGoodsBanner() {
        if(null != goodsBean) {
            setViewPagerView();
        }
    }

    private void setViewPagerView() {
        //圆点初始化
        guideIndex2Util = new GuideIndex2Util(act, llDotsGoods, R.drawable.oval_white,
                R.drawable.oval_232317, views.size());
        // The pager and the dots are both built over views, so the page count and the dot count
        // come from the same list.
        pagerViewUtil = new ViewPagerViewUtil(vpAdvertiseGoods, views);
        pagerViewUtil.setScrollTime(3888);
        pagerViewUtil.initViewPager();
        guideIndex2Util.initGuideIndex();

        // Keeps the highlighted dot in step with the page on screen.
        pagerViewUtil.setPageSelectedListener(new ViewPagerViewUtil.PageSelectedListener() {
            @Override
            public void onPageSelected(int pos) {
                guideIndex2Util.selectIndex(pos);
            }
        });
    }

    private void setUI() {
        if(null != goodsBean) {
            tvPrice.setText("¥" + goodsBean.getPrice());
        }
    }

    /**
     * 分享弹出
     */
    private void showSharePopView() {
        BasePopupWindow popupWindow = new BasePopupWindow(this);
        View popView= LayoutInflater.from(this).inflate(R.layout.popwindow_goods_share,null);
        // Measured with unspecified specs before showing, because the position below uses
        // popView's measured width and height, which are 0 until measured.
        popView.measure(0,0);

        popupWindow.setContentView(popView);

        int[] location=new int[2];

        // The popup is anchored to the bottom bar ll_bottom.
        View bottomView = findViewById(R.id.ll_bottom);
        bottomView.getLocationOnScreen(location);

        // The x value centres the popup over the bar, and the y value puts the popup's bottom edge
        // on the bar's top edge; a bar at x 0 and 1080 wide with a popup 400 wide gives x = 0 +
        // 540 - 200 = 340.
        popupWindow.showAtLocation(bottomView,
                Gravity.NO_GRAVITY,
                location[0]+bottomView.getWidth()/2  -  popView.getMeasuredWidth()/2,
                location[1] - popView.getMeasuredHeight());

        // Dims the whole window behind the popup until the popup closes.
        setWindowBackgroundAlpha(0.7f);
        // Restores full opacity however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackgroundAlpha(1f);
            }
        });
    }

    /**
     * The alpha applies to the whole activity window, not only to the popup.
     */
    private void setWindowBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=alpha;//alpha该变量范围在0到1之间。
        getWindow().setAttributes(lp);
    }

    /**
     * 跳转
     *
     * @param context
     */
    public static void actionStart(Context context,Bundle bundle) {
        IntentUtil.intentToActivity(context, GoodsDetailAct.class, bundle);
    }

    /**
     * 跳转
     *
     * @param context
     */
    public static void actionStart(Context context, int goodsId) {
        Bundle bundle=new Bundle();
        // Only the id is passed, so goodsBean stays null and the banner and price are not filled
        // in.
        bundle.putInt("goodsId", goodsId);
        IntentUtil.intentToActivity(context, GoodsDetailAct.class, bundle);
    }

    @OnClick({R.id.ll_share, R.id.ll_collect, R.id.ll_shopping_card, R.id.tv_add_card,
            R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                showSharePopView();
                break;
            case R.id.ll_collect:
                // Only swaps the icon; nothing is sent, and clicking again sets the same icon.
                imgCollect.setImageResource(R.mipmap.a_38);
                break;
            case R.id.ll_shopping_card:
                ShoppingCardAct.actionStart(this);
                break;
            case R.id.tv_add_card:
                // tv_add_card and tv_buy_now share one dialog and one view and differ only in the
                // action text passed below.
                if(null == dialog) {
                    dialog = new MyUniversalDialog(this);
                }
                if(null == dialogView) {
                    dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_goods_buy_or_add_to_card
                            , null);
                }
                // Relabels and rewires the shared view for this action before it is placed and
                // shown.
                initDialogView(getString(R.string.add_shopping_card));
                dialog.setLayoutGravity(dialogView, MyUniversalDialog.DialogGravity.CENTERBOTTOM);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.tv_buy_now:
                if(null == dialog) {
                    dialog = new MyUniversalDialog(this);
                }
                if(null == dialogView) {
                    dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_goods_buy_or_add_to_card
                            , null);
                }
                initDialogView(getString(R.string.buy_now));
                dialog.setLayoutGravity(dialogView, MyUniversalDialog.DialogGravity.CENTERBOTTOM);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
        }
    }

    private void initDialogView(String actionTextString) {
        // The lookups run on every call; after the first inflation they find the same views in the
        // reused dialogView.
        imgGoods = dialogView.findViewById(R.id.img_goods);
        tvGoodsName = dialogView.findViewById(R.id.tv_goods_name);
        tvGoodsPrice = dialogView.findViewById(R.id.tv_goods_price);
        tvGoodsCount = dialogView.findViewById(R.id.ed_goods_count);
        tvGoodsSubtract = dialogView.findViewById(R.id.tv_subtract);
        tvGoodsPlus = dialogView.findViewById(R.id.tv_plus);
        tvGoodsMoney = dialogView.findViewById(R.id.tv_total_money);
        tvGoodsAction = dialogView.findViewById(R.id.tv_action);

        tvGoodsAction.setText(actionTextString);
        // Adding to the cart waits for this button and takes the count the user set (empty means 1).
        tvGoodsAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen from the button's current text, so the buy-now label sends
                // no request here.
                if (getString(R.string.add_shopping_card).equals(tvGoodsAction.getText().toString())) {
                    // Trimming first makes whitespace-only input count as empty as well.
                    String count = tvGoodsCount.getText().toString().trim();
                    goodsUtil.requestShoppingCardAdd(getSessionId(), goodsId, TextUtils.isEmpty(count) ? 1 : Integer.valueOf(count));
                    // The dialog closes right after the request is sent, without waiting for its
                    // result.
                    dialog.dismiss();
                }
            }
        });
    }

}
