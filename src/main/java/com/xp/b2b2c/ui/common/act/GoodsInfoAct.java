/*
 * Shows one product's detail page. init requests the product by goodsId, stores the returned
 * GoodsInfoBean and fills the banner, price block, sales and comment counts, HTML description and
 * one sample review. The stored bean is then shared by the header and bottom-bar clicks, which
 * hand it to GoodsInfoUtil for the buy and add-to-cart dialogs, collecting, sharing and the
 * parameter dialog, or use its merchant for chat and the store page. The star row and review
 * images come from the GoodsEvaluateBean carried on the product.
 */
package com.xp.b2b2c.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.GoodsEvaluateBean;
import com.xp.b2b2c.bean.GoodsInfoBean;
import com.xp.b2b2c.ui.common.util.GoodsInfoUtil;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.core.common.widget.textview.LineTextView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsInfoAct extends MyTitleBarActivity {


    @BindView(R.id.vp_advertise_goods)
    ViewPager vpAdvertiseGoods;
    @BindView(R.id.ll_dots_goods)
    LinearLayout llDotsGoods;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_old_price)
    LineTextView tvOldPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_saled)
    TextView tvSaled;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.webview_goods_detail)
    WebView webviewGoodsDetail;
    @BindView(R.id.ll_good_evaluate)
    LinearLayout llGoodEvaluate;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_star1)
    ImageView imgStar1;
    @BindView(R.id.img_star2)
    ImageView imgStar2;
    @BindView(R.id.img_star3)
    ImageView imgStar3;
    @BindView(R.id.img_star4)
    ImageView imgStar4;
    @BindView(R.id.img_star5)
    ImageView imgStar5;
    @BindView(R.id.tv_evalute_content)
    TextView tvEvaluateContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.ll_shopping_card)
    LinearLayout llShoppingCard;
    @BindView(R.id.img_shopping_card)
    ImageView imgShoppingCard;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.img_share)
    ImageView imgShare;

    /**
     * The product to request. initData reads it from the launch extras under the key goodsId,
     * the same key actionStart writes.
     */
    private int goodsId;
    private GoodsInfoUtil goodsInfoUtil;
    /**
     * Null until the detail request's success callback stores it. Click handlers use it to reach
     * the current product and its collect state.
     */
    private GoodsInfoBean goodsInfoBean;

    @Override
    protected int layoutResID() {
        return R.layout.activity_goods_info;
    }

    @Override
    protected void initTitle() {
        // The layout supplies its own back control (left_layout2), so the shared title bar is
        // hidden.
        hideTitleBar();
    }

    @Override
    protected void init() {
        goodsInfoUtil = new GoodsInfoUtil(this);

        // The success callback both stores the bean in the field and renders it, so later clicks
        // act on the same object that was shown.
        goodsInfoUtil.requestGoodsDetail(goodsId, getSessionId(), new XPGoodsUtil.RequestGoodsDetailCallBack() {
            @Override
            public void success(GoodsInfoBean goodsInfoBean) {
                GoodsInfoAct.this.goodsInfoBean = goodsInfoBean;
                setUI(goodsInfoBean);

            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // When the bundle is null, goodsId keeps its default of 0.
        if (null != bundle) {
            goodsId = bundle.getInt("goodsId");
        }
    }


    private void setUI(GoodsInfoBean goodsInfoBean) {
        // A null bean leaves every view as inflated.
        if (null != goodsInfoBean) {
            // isCanCollect true shows a_96 and false shows a_54. The collect click swaps between
            // the same two drawables.
            if (goodsInfoBean.isCanCollect()) {
                imgCollect.setImageResource(R.drawable.a_96);
            } else {
                imgCollect.setImageResource(R.drawable.a_54);
            }

            tvTitle.setText(NullUtil.checkNull(goodsInfoBean.getName()));
            tvContent.setText(NullUtil.checkNull(goodsInfoBean.getRemark()));

            goodsInfoUtil.setPriceText(goodsInfoBean, tvPrice, tvOldPrice, rlActivity, tvEndTime);

            tvSaled.setText("销量：" + goodsInfoBean.getSellCount());
            tvCommentCount.setText("用户评论（" + goodsInfoBean.getCommentCount() + "）");

            // Adds an inline style with max-width:100% to every <img tag, so description pictures
            // are capped at the WebView's width.
            String goodsDetailHtml = NullUtil.checkNull(goodsInfoBean.getContent());
            goodsDetailHtml = goodsDetailHtml
                    .replace(
                            "<img",
                            "<img style=\"display:        ;max-width:100%;\"");

            // The HTML is loaded as UTF-8 text/html with a null base URL and no history URL.
            webviewGoodsDetail.loadDataWithBaseURL(null, goodsDetailHtml, "text/html", "utf-8", null);

            goodsInfoUtil.setGoodsBanner(goodsInfoBean, vpAdvertiseGoods, llDotsGoods);
            setGoodsEvaluateOne(goodsInfoBean.getGoodsStar());

        }
    }

    /**
     * Hides the whole review block when there is no review. Otherwise the five stars are trimmed
     * from the end by getNum: 4 hides star 5, 3 hides stars 5 and 4, and so on down to 1, which
     * leaves only star 1. Any other value, such as 5 or 0, keeps all five visible.
     */
    private void setGoodsEvaluateOne(GoodsEvaluateBean goodsStar) {
        if (null == goodsStar) {
            llGoodEvaluate.setVisibility(View.GONE);
        } else {
            tvEvaluateContent.setText(goodsStar.getContent());
            tvName.setText(goodsStar.getUserNick());
            // The user head path is appended to SERVLET_URL_IMAGE2, and default_logo is passed in
            // both fallback image slots.
            GlideUtil.loadImage(this, BaseCloudApi.SERVLET_URL_IMAGE2 + goodsStar.getUserHead(), R.mipmap.default_logo, R.mipmap.default_logo, imgHead);

            if (4 == goodsStar.getNum()) {
                imgStar5.setVisibility(View.GONE);
            }

            if (3 == goodsStar.getNum()) {
                imgStar5.setVisibility(View.GONE);
                imgStar4.setVisibility(View.GONE);
            }

            if (2 == goodsStar.getNum()) {
                imgStar5.setVisibility(View.GONE);
                imgStar4.setVisibility(View.GONE);
                imgStar3.setVisibility(View.GONE);
            }

            if (1 == goodsStar.getNum()) {
                imgStar5.setVisibility(View.GONE);
                imgStar4.setVisibility(View.GONE);
                imgStar3.setVisibility(View.GONE);
                imgStar2.setVisibility(View.GONE);

            }

            // Only reached with a non-null review, which setCommentImgs dereferences directly.
            setEvaluatePic(goodsStar);
        }
    }

    /**
     * Lays the review pictures out in a 4-column grid. Tapping one opens ShowImgAct with the whole
     * list and the tapped position, so the viewer can page through all of them.
     */
    private void setEvaluatePic(GoodsEvaluateBean goodsEvaluateBean) {
        LayoutManagerTool.gridLayoutMgr(this, recyclerview, 4, 5, false);
        // Final so the click listeners inside the adapter can capture it.
        final List<String> imgs = new ArrayList<>();
        setCommentImgs(imgs, goodsEvaluateBean);
        RecyclerAdapter<String> recyclerAdapter = new RecyclerAdapter<String>(this, R.layout.item_comment_img, imgs) {
            @Override
            public void convert(ViewHolder holder, String imgUrl, final int position) {
                GlideUtil.loadImage(act, BaseCloudApi.SERVLET_URL_IMAGE2 + imgUrl, R.mipmap.default_logo, R.mipmap.default_logo, holder.getView(R.id.img));
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowImgAct.actionStart(getActivity(), imgs, position);
                    }
                });
            }
        };
        recyclerview.setAdapter(recyclerAdapter);
    }

    /**
     * Adds img1 to img6 in order, skipping null or empty values, so the list holds 0 to 6 URLs
     * with no gaps. Example: if only img2 and img5 are set, the result has two items and img5 sits
     * at position 1.
     */
    private void setCommentImgs(List<String> arrayList, GoodsEvaluateBean goodsEvaluateBean) {
        if (!TextUtils.isEmpty(goodsEvaluateBean.getImg1())) {
            arrayList.add(goodsEvaluateBean.getImg1());
        }

        if (!TextUtils.isEmpty(goodsEvaluateBean.getImg2())) {
            arrayList.add(goodsEvaluateBean.getImg2());
        }

        if (!TextUtils.isEmpty(goodsEvaluateBean.getImg3())) {
            arrayList.add(goodsEvaluateBean.getImg3());
        }

        if (!TextUtils.isEmpty(goodsEvaluateBean.getImg4())) {
            arrayList.add(goodsEvaluateBean.getImg4());
        }

        if (!TextUtils.isEmpty(goodsEvaluateBean.getImg5())) {
            arrayList.add(goodsEvaluateBean.getImg5());
        }

        if (!TextUtils.isEmpty(goodsEvaluateBean.getImg6())) {
            arrayList.add(goodsEvaluateBean.getImg6());
        }
    }


    /**
     * One handler for every clickable control on the page, dispatched by view id. Until the detail
     * request has stored goodsInfoBean, the controls that need the product do nothing.
     */
    @OnClick({R.id.ll_collect, R.id.ll_share, R.id.left_layout2, R.id.tv_parameter, R.id.ll_all_comment, R.id.ll_customer_service, R.id.ll_stores, R.id.rl_add_card, R.id.ll_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_buy_now:
                //立即购买
                if (null == goodsInfoBean) {
                    break;
                }
                goodsInfoUtil.showGoodsBuyOrAddToCardDialog(getString(R.string.buy_now), goodsInfoBean);
                break;
            case R.id.rl_add_card:
                //加入购物车
                goodsInfoUtil.showGoodsBuyOrAddToCardDialog(getString(R.string.add_shopping_card), goodsInfoBean);
                break;
            case R.id.ll_collect:
                //收藏商品
                if (null == goodsInfoBean) {
                    break;
                }
                goodsInfoUtil.collectGoods(getSessionId(), goodsInfoBean.getId(), new XPGoodsUtil.RequestGoodsCollectOrCancelCallBack() {
                    @Override
                    public void success() {
                        //收藏成功
                        if (goodsInfoBean.isCanCollect()) {
                            imgCollect.setImageResource(R.drawable.a_54);
                        } else {
                            imgCollect.setImageResource(R.drawable.a_96);
                        }
                        goodsInfoBean.setCanCollect(!goodsInfoBean.isCanCollect());
                    }
                });
                break;
            case R.id.ll_share:
                //分享商品
                if (null == goodsInfoBean) {
                    break;
                }
                goodsInfoUtil.showSharePopView(goodsInfoBean);
                break;
            case R.id.left_layout2:
                //返回
                finish();
                break;
            case R.id.tv_parameter:
                //商品参数
                if (null == goodsInfoBean) {
                    showToast("该商品无参数！");
                } else {
                    goodsInfoUtil.showParameterDialog(goodsInfoBean);
                }

                break;
            case R.id.ll_all_comment:
                // Opens the full comment list for this product's id, once the product has loaded.
                if (null == goodsInfoBean) {
                    break;
                }
                AllCommentAct.actionStart(this, goodsInfoBean.getId());
                break;
            case R.id.ll_customer_service:
                //客服
                if (null != goodsInfoBean && null != goodsInfoBean.getUserMerchant()) {
                    // Opens a RongIM private chat using the merchant's user id converted to a
                    // string as the target and the merchant name as the title.
                    RongIM.getInstance().startPrivateChat(getActivity(), "" + goodsInfoBean.getUserMerchant().getUserId(), goodsInfoBean.getUserMerchant().getName());
                }
                break;
            case R.id.ll_stores:
                //店铺
                if (null != goodsInfoBean && null != goodsInfoBean.getUserMerchant()) {
                    // Opens the merchant's store using the same user id and name as the chat.
                    StoresInfoAct.actionStart(getActivity(), goodsInfoBean.getUserMerchant().getUserId(), goodsInfoBean.getUserMerchant().getName());
                }
                break;
        }
    }

    /**
     * Puts the id into the bundle under goodsId, which initData reads back.
     */
    public static void actionStart(Context context, int goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        IntentUtil.intentToActivity(context, GoodsInfoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and @OnClick handlers to this activity's views after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }


}
