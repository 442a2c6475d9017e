/*
 * Backs the main screen: it sends HTTP requests through HttpCenter for chat user info, carousel
 * ads, goods lists and the index data, and binds the results to RecyclerView adapters and an
 * ImageView. Each of the three lists on screen has an adapter backed by a list owned here. The
 * init…RecyclerView methods create those adapters, and requestIndexData(ImageView) later refills
 * the lists in place and notifies the adapters, so the init methods must run first. The index
 * response also sets the static isConsume flag and posts the shop-cart count on EventBus. A
 * version check can be scheduled after a delay, and its must-update dialog can be closed.
 */
package com.xp.b2b2c.ui.main.util;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.AdvertisementBean;
import com.xp.b2b2c.bean.GoodsDetailBean;
import com.xp.b2b2c.bean.IndexDataBean;
import com.xp.b2b2c.config.change.DataConfig;
import com.xp.b2b2c.listener.LoadingCodeResultListener;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.ui.one.util.ChatUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.b2b2c.utils.xp.XPStoresUtil;
import com.xp.b2b2c.utils.xp.XPVersionUtil;
import com.xp.core.common.http.okhttp.SimpleErrorResultListener;
import com.xp.core.common.listener.OnCycleCallBack;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.tools.utils.ReciprocalUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class XPMainUtil extends XPBaseUtil {
    /**
     * The adapters and their lists are paired: each adapter is built over the list field beside
     * it. The init methods refill these lists with clear and addAll rather than replacing them,
     * because replacing a list would leave its adapter showing the old one.
     */
    private RecyclerAdapter<GoodsDetailBean> adapterDiscount;
    private List<GoodsDetailBean> listDiscount = new ArrayList<>();
    private RecyclerAdapter<GoodsDetailBean> adapterFullReduction;
    private List<GoodsDetailBean> listFullReduction = new ArrayList<>();
    private List<GoodsDetailBean> goodsBeans = new ArrayList<>();//商品列表数据
    private RecyclerAdapter<GoodsDetailBean> goodsBeanRecyclerAdapter;

    private XPVersionUtil xpVersionUtil;
    /**
     * Static, so every instance and any other class share one value. It stays false until an index
     * response arrives, and either requestIndexData overload overwrites it.
     */
    public static boolean isConsume;//消费标识
    private IndexDataBean indexDataBean;
    private XPGoodsUtil goodsUtil;
    private XPStoresUtil storesUtil;

    public XPMainUtil(Context context) {
        super(context);
        this.goodsUtil = new XPGoodsUtil(context);
        this.storesUtil = new XPStoresUtil(context);
    }

    /**
     * Calls back only when the response's data field is non-empty. The UserInfo is built from
     * userId and nick, plus the head path appended to the image base URL. Other responses, and a
     * null callback, produce no call.
     */
    public void requestChatUserInfo(String targetId, final ChatUtil.RequestChatUserInfoCallback callback) {
        HttpCenter.getInstance(context).getChatHttpTool().httpChatUserInfo(targetId, new SimpleErrorResultListener() {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (callback != null) {
                    // optString returns an empty string when the key is missing, so this check
                    // skips responses with no data before optJSONObject is read.
                    if (!TextUtils.isEmpty(obj.optString("data"))) {
                        JSONObject dataJsonObject = obj.optJSONObject("data");
                        UserInfo userInfo = new UserInfo(dataJsonObject.optString("userId"), dataJsonObject.optString("nick"), Uri.parse(BaseCloudApi.SERVLET_URL_IMAGE2 + dataJsonObject.optString("head")));
                        callback.getRyUserInfo(userInfo);
                    }
                }
            }
        });

    }

    public interface RequestChatUserInfoCallback {
        void getRyUserInfo(UserInfo userInfo);
    }

    /**
     * Nothing happens unless DataConfig.AUTO_CHECK_VERSION is set. When it is, the check runs once
     * the configured delay ends, not at once, so it does not compete with the screen's first load.
     */
    public void checkUpdate() {
        if (DataConfig.AUTO_CHECK_VERSION) {
            //延时版本更新
            new ReciprocalUtil().cycle(DataConfig.CHECK_VERSION_DELAY_TIME, new OnCycleCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCycle() {
                    // The version helper is created at the first check and kept, so
                    // closeMustUpdateDialog can reach the dialog opened by that same instance.
                    if (xpVersionUtil == null) {
                        xpVersionUtil = new XPVersionUtil(context, context.getResources().getString(R.string.app_name), false, false);
                    }
                    xpVersionUtil.checkVersion();
                }
            });
        }
    }

    /**
     * Before the delayed check has fired, no helper exists yet and this call does nothing.
     */
    public void closeMustUpdateDialog() {
        if (xpVersionUtil != null) {
            xpVersionUtil.closeMustUpdateDialog();
        }
    }

    /*请求轮播图数据*/
    public void requestAdvertisement(RequestAdvertiseCallBack callBack) {
        HttpCenter.getInstance(context).getUserHttpTool()
                .httpCarousel(new LoadingCodeResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            JSONObject jsonObject = obj.optJSONObject("data");
                            if (jsonObject != null) {
                                JSONArray jsonArray = jsonObject.optJSONArray("list");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    List<AdvertisementBean> beans = GsonUtil.gsonToList(jsonArray, AdvertisementBean.class);
                                    callBack.success(beans);
                                }
                            }
                        }
                    }

                    @Override
                    public void error(int id, JSONObject obj, Object data) {

                    }
                });
    }

    public interface RequestAdvertiseCallBack {
        void success(List<AdvertisementBean> beans);
    }

    /**
     * Forwards to the XPGoodsUtil created in the constructor; paging values and the callback pass
     * through unchanged.
     */
    public void requestGoodsList(int type, int labelId, int pageNumber, int pageSize, XPGoodsUtil.RequestGoodsListCallBack requestGoodsListCallBack) {
        goodsUtil.requestGoodsList(type, labelId, pageNumber, pageSize, requestGoodsListCallBack);
    }

    /**
     * 限时折扣集合
     *
     * @param rvDiscount 限时折扣集合
     */
    public void initDiscountRecyclerView(RecyclerView rvDiscount) {
        // The list scrolls horizontally, and 14 dp of right padding is converted to pixels for
        // this screen's density.
        LayoutManagerTool.linearLayoutMgr(context, rvDiscount, LinearLayout.HORIZONTAL, false, 0);
        LayoutManagerTool.setPaddingRight(PixelsTools.dip2Px(context, 14), rvDiscount);
        adapterDiscount = new RecyclerAdapter<GoodsDetailBean>(context, R.layout.item_discount_goods, listDiscount) {
            @Override
            public void convert(ViewHolder holder, final GoodsDetailBean goodsBean, int position) {
                ImageView imgGoods = holder.getView(R.id.img_goods);
                // Images come from the image base URL plus the item's image path, with the default
                // logo used while loading and on failure.
                GlideUtil.loadImage(context, BaseCloudApi.SERVLET_URL_IMAGE2 + goodsBean.getImage(), R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a card opens the goods detail screen for that item's id.
                        GoodsInfoAct.actionStart(getActivity(), goodsBean.getId());
                    }
                });
            }
        };
        rvDiscount.setAdapter(adapterDiscount);
        requestDiscountData();
    }

    /**
     * 满减集合
     *
     * @param rvFullReduction 满减集合
     */
    public void initFullReductionRecyclerView(RecyclerView rvFullReduction) {
        // Same horizontal layout and 14 dp right padding as the discount list, so the two rows
        // line up.
        LayoutManagerTool.linearLayoutMgr(context, rvFullReduction, LinearLayout.HORIZONTAL, false, 0);
        LayoutManagerTool.setPaddingRight(PixelsTools.dip2Px(context, 14), rvFullReduction);
        adapterFullReduction = new RecyclerAdapter<GoodsDetailBean>(context, R.layout.item_full_reduction_goods, listFullReduction) {
            @Override
            public void convert(ViewHolder holder, final GoodsDetailBean goodsBean, int position) {
                ImageView imgGoods = holder.getView(R.id.img_goods);
                GlideUtil.loadImage(context, BaseCloudApi.SERVLET_URL_IMAGE2 + goodsBean.getImage(), R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoAct.actionStart(getActivity(), goodsBean.getId());
                    }
                });
            }
        };
        rvFullReduction.setAdapter(adapterFullReduction);
        requestFullReductionData();
    }


    private void requestDiscountData() {
    }

    private void requestFullReductionData() {
    }

    /*首页的相关数据*/
    public void requestIndexData(final ImageView ivHotSale) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpShopGoodsIndexData(UserData.getInstance().getSessionId(),
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (obj != null) {
                            JSONObject jsonObject = obj.optJSONObject("data");
                            indexDataBean = GsonUtil.gsonToBean(jsonObject, IndexDataBean.class);
                            if (indexDataBean != null) {
                                // These calls notify adapters created by the init…RecyclerView
                                // methods, so each of those methods must have been called before
                                // the response arrives.
                                initFullReduction(indexDataBean.getFullcount());
                                initDiscount(indexDataBean.getDiscount());
                                initGoods(indexDataBean.getTodayRecommend());
                                GoodsDetailBean goodsDetailBean = indexDataBean.getHotsale();
                                if (goodsDetailBean != null) {
                                    ivHotSale.setVisibility(View.VISIBLE);
                                    GlideUtil.loadImage(context, BaseCloudApi.SERVLET_URL_IMAGE2 + goodsDetailBean.getImage(), R.mipmap.default_logo, R.mipmap.default_logo, ivHotSale);
                                } else {
                                    ivHotSale.setVisibility(View.GONE);
                                }
                                // The listener opens the hot-sale item of this response, the one
                                // the image shows; without one the image is hidden.
                                ivHotSale.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GoodsInfoAct.actionStart(getContext(), goodsDetailBean.getId());
                                    }
                                });
                                isConsume = indexDataBean.isConsume();
                                // Subscribers on the default EventBus receive the cart count under
                                // REFRESH_SHOP_CARD_NUM, so other screens can update their badge
                                // without holding a reference to this helper.
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_SHOP_CARD_NUM, indexDataBean.getShopcardNum()));
                            }

                        }
                    }
                });
    }

    /*首页的相关数据,不请求爆款*/
    public void requestIndexData() {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpShopGoodsIndexData(UserData.getInstance().getSessionId(),
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (obj != null) {
                            JSONObject jsonObject = obj.optJSONObject("data");
                            indexDataBean = GsonUtil.gsonToBean(jsonObject, IndexDataBean.class);
                            if (indexDataBean != null) {
                                isConsume = indexDataBean.isConsume();
                            }
                        }
                    }
                });
    }

    /**
     * A null list leaves the current items on screen, while an empty list clears them. The same
     * rule holds for the other two init methods below.
     */
    private void initDiscount(List<GoodsDetailBean> discount) {
        if (discount != null) {
            listDiscount.clear();
            listDiscount.addAll(discount);
            adapterDiscount.notifyDataSetChanged();
        }
    }

    private void initFullReduction(List<GoodsDetailBean> fullcount) {
        if (fullcount != null) {
            listFullReduction.clear();
            listFullReduction.addAll(fullcount);
            adapterFullReduction.notifyDataSetChanged();
        }
    }


    private void initGoods(List<GoodsDetailBean> dayRecommend) {
        if (dayRecommend != null) {
            goodsBeans.clear();
            goodsBeans.addAll(dayRecommend);
            goodsBeanRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the recommended goods as a two-column grid. Each cell shows an image, a name, a
     * formatted price and a sold count.
     */
    public void initRecyclerViewGoods(RecyclerView recyclerviewGoods) {
        LayoutManagerTool.gridLayoutMgr(getContext(), recyclerviewGoods, 2, 0, false);
        goodsBeanRecyclerAdapter = new RecyclerAdapter<GoodsDetailBean>(getContext(), R.layout.item_goods, goodsBeans) {
            @Override
            public void convert(ViewHolder holder, final GoodsDetailBean goodsBean, int position) {
                ImageView imgGoods = holder.getView(R.id.img_goods);
                GlideUtil.loadImage(getContext(), BaseCloudApi.SERVLET_URL_IMAGE2 + goodsBean.getImage(), R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoAct.actionStart(getContext(), goodsBean.getId());
                    }
                });
                holder.setText(R.id.tv_goods_name, goodsBean.getName());
                // The price is formatted by DoubleUtil and prefixed with the yuan sign.
                holder.setText(R.id.tv_goods_price, "¥" + DoubleUtil.toFormatString(goodsBean.getPrice()));
                // For example, a sellCount of 12 is shown as "已售12件".
                holder.setText(R.id.tv_goods_saled, "已售" + goodsBean.getSellCount() + "件");
            }
        };
        recyclerviewGoods.setAdapter(goodsBeanRecyclerAdapter);
    }

    /**
     * Stores a position and, at click time, opens the goods at that index in goodsBeans. The item
     * is looked up when the click happens, not when the listener is made, so a refilled list
     * yields whatever item now sits at that index.
     */
    class GoodsItemClickListener implements View.OnClickListener {
        int position;

        public GoodsItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            GoodsInfoAct.actionStart(getContext(), goodsBeans.get(position).getId());
        }
    }
}
