package com.xp.b2b2c.ui.main.fgm;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyBaseFragment;
import com.xp.b2b2c.bean.AdvertisementBean;
import com.xp.b2b2c.bean.GoodsRoot;
import com.xp.b2b2c.bean.SortData;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.ui.common.act.StoresInfoAct;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.ui.main.util.SortUtil;
import com.xp.b2b2c.ui.main.util.XPMainUtil;
import com.xp.b2b2c.ui.one.act.DiscountAreaAct;
import com.xp.b2b2c.ui.one.act.FullReductionAreaAct;
import com.xp.b2b2c.ui.one.act.HotSaleAreaAct;
import com.xp.b2b2c.ui.one.act.MessageCenterAct;
import com.xp.b2b2c.ui.one.act.TodayRecommendAct;
import com.xp.b2b2c.ui.two.act.SearchGoodsAct;
import com.xp.b2b2c.utils.GuideIndex2Util;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.b2b2c.utils.xp.XPUserUtil;
import com.xp.core.common.tools.ViewPagerViewUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.tools.utils.UnReadUtil;
import com.xp.core.common.widget.listview.AlphaTitleScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置主页面其他主体静态模块
 */
public class MainFgm extends MyBaseFragment {

    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerviewGoods;
    @BindView(R.id.scrollView)
    AlphaTitleScrollView scrollView;
    @BindView(R.id.viewpager_advertisement)
    ViewPager viewpagerAdvertisement;
    @BindView(R.id.ll_dots)
    LinearLayout llDots;
    @BindView(R.id.tv_notification_dot)
    TextView tvNotificationDot;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.ll_search_root)
    LinearLayout llSearchRoot;
    Unbinder unbinder;
    @BindView(R.id.rv_discount)
    RecyclerView rvDiscount;
    @BindView(R.id.rv_full_reduction)
    RecyclerView rvFullReduction;
    @BindView(R.id.iv_hot_sale)
    ImageView ivHotSale;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;

    private List<View> views = new ArrayList<>();
    private View view;
    private GoodsRoot goodsRoot;
    private SortUtil sortUtil;
    private XPMainUtil mainUtil;
    private ViewPagerViewUtil pagerViewUtil;
    private GuideIndex2Util guideIndex2Util;

    @Override
    protected View layoutView() {
        return inflateLayout(R.layout.fragment_main);
    }

    @Override
    protected void initView(View view) {
        sortUtil = new SortUtil(getActivity());
        mainUtil = new XPMainUtil(getActivity());
        mainUtil.initDiscountRecyclerView(rvDiscount);
        mainUtil.initFullReductionRecyclerView(rvFullReduction);
        mainUtil.initRecyclerViewGoods(recyclerviewGoods);
        requestAdvertisement();
        scrollView.setTitleAndHead(llSearchRoot, rlImg);
        llSearchRoot.setBackgroundColor(Color.argb(0, 34, 34, 34));
        mainUtil.requestIndexData(ivHotSale);
        requestSortData();
    }

    /**
     * 获取分类信息
     */
    private void requestSortData() {
        sortUtil.requestGoodsLabelList(new XPGoodsUtil.RequestGoodsLabelListCallBack() {
            @Override
            public void getLabelList(List<SortData> sortDataList) {
                for (int i = 0; i < sortDataList.size(); i++) {
                    TextView tvName;
                    switch (i) {
                        case 0:
                            tvName = tvOne;
                            break;
                        case 1:
                            tvName = tvTwo;
                            break;
                        case 2:
                            tvName = tvThree;
                            break;
                        case 3:
                            tvName = tvFour;
                            break;
                        default:
                            return;
                    }
                    if (tvName != null) {
                        tvName.setText(NullUtil.checkNull(sortDataList.get(i).getName()));
                    }
                }
            }
        });
    }

    /**
     * 请求广告栏数据
     */
    private void requestAdvertisement() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainUtil.requestAdvertisement(new XPMainUtil.RequestAdvertiseCallBack() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void success(List<AdvertisementBean> beanList) {
                        setBanner(beanList);
                    }
                });
            }
        }, 300);
    }

    private void setBanner(List<AdvertisementBean> advertisementBeans) {
        getBannerView(advertisementBeans);
        setViewPagerView(advertisementBeans);
    }

    /**
     * 设置viewpager
     * 设置viewpager点击事件
     *
     * @param advertisementBeans
     */
    private void setViewPagerView(final List<AdvertisementBean> advertisementBeans) {
        if (advertisementBeans != null) {
            Iterator<AdvertisementBean> iterator = advertisementBeans.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.isEmpty(iterator.next().getImage())) {
                    iterator.remove();
                }
            }
            if (pagerViewUtil != null) {
                pagerViewUtil.stopScroll();
            }
            guideIndex2Util = new GuideIndex2Util(getActivity(), llDots, R.drawable.fillet_all_white_50, R.drawable.fillet_all_6f1d1a_50,
                    advertisementBeans != null ? advertisementBeans.size() : 0);
            guideIndex2Util.setIndexWidthHeight(30, 6);
            guideIndex2Util.setIndexMargin(0);
            if (2 < advertisementBeans.size()) {
                pagerViewUtil = new ViewPagerViewUtil(viewpagerAdvertisement, views);
            } else {
                pagerViewUtil = new ViewPagerViewUtil(viewpagerAdvertisement, views, advertisementBeans.size());
            }
            pagerViewUtil.setScrollTime(3888);
            pagerViewUtil.setPageSelectedListener(new ViewPagerViewUtil.PageSelectedListener() {
                @Override
                public void onPageSelected(int selectPosition) {
                    guideIndex2Util.selectIndex(selectPosition);
                }
            });
            pagerViewUtil.setPagerClickListener(new ViewPagerViewUtil.PagerClickListener() {
                @Override
                public void onClick(int selectPosition) {
                    int type = advertisementBeans.get(selectPosition).getType();//广告类型（1链接 2商品 3商家）
                    int id = advertisementBeans.get(selectPosition).getIds();//广告ID（商品ID或商家ID）
                    if (1 == type) {
                        String link = advertisementBeans.get(selectPosition).getLink();
                        if (!TextUtils.isEmpty(link)) {
                            IntentUtil.intentToBrowser(getActivity(), advertisementBeans.get(selectPosition).getLink());
                        }
                    } else if (2 == type) {
                        GoodsInfoAct.actionStart(getActivity(), id);
                    } else if (3 == type) {
                        String businessName = advertisementBeans.get(selectPosition).getMerchantName();
                        StoresInfoAct.actionStart(getActivity(), id,
                                TextUtils.isEmpty(businessName) ? "" : businessName);
                    }
                }
            });
            pagerViewUtil.initViewPager();
            guideIndex2Util.initGuideIndex();
        }
    }

    /**
     * 设置viewpager的view
     *
     * @param advertisementBeans
     */
    private void getBannerView(List<AdvertisementBean> advertisementBeans) {
        views.clear();
        if (getActivity() != null) {
            for (AdvertisementBean bean : advertisementBeans) {
                if (!TextUtils.isEmpty(bean.getImage())) {
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.item_advertisement_img, null);
                    ImageView img = view.findViewById(R.id.img_guide_vp);
                    GlideUtil.loadImage(getActivity(),
                            BaseCloudApi.SERVLET_URL_IMAGE2 + bean.getImage(),
                            R.mipmap.default_logo, R.mipmap.default_logo, img);
                    views.add(view);
                }
            }
            switch (views.size()) {
                case 1:
                    for (int i = 0; i < 3; i++) {
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_advertisement_img, null);
                        ImageView img = view.findViewById(R.id.img_guide_vp);
                        GlideUtil.loadImage(getActivity(),
                                BaseCloudApi.SERVLET_URL_IMAGE2 + advertisementBeans.get(0).getImage(),
                                R.mipmap.default_logo, R.mipmap.default_logo, img);
                        views.add(view);
                    }
                    break;
                case 2:
                    for (int i = 0; i < 2; i++) {
                        for (int j = 0; j < advertisementBeans.size(); j++) {
                            view = LayoutInflater.from(getActivity()).inflate(R.layout.item_advertisement_img, null);
                            ImageView img = view.findViewById(R.id.img_guide_vp);
                            GlideUtil.loadImage(getActivity(),
                                    BaseCloudApi.SERVLET_URL_IMAGE2 + advertisementBeans.get(j).getImage(),
                                    R.mipmap.default_logo, R.mipmap.default_logo, img);
                            views.add(view);
                        }
                    }
                    break;
            }

        }
    }


    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);//解除注册EventBus
        if (pagerViewUtil != null) {
            pagerViewUtil.stopScroll();
        }
        super.onDestroy();
    }

    @OnClick({2131755619, 2131755618, 2131755620, 2131755493, 2131755623, 2131755625, 2131755627, 2131755389,
            2131755393, 2131755397, 2131755401, 2131755617
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                changeViewPagerIndex(0);
                break;
            case R.id.ll_two:
                changeViewPagerIndex(1);
                break;
            case R.id.ll_three:
                changeViewPagerIndex(2);
                break;
            case R.id.ll_four:
                changeViewPagerIndex(3);
                break;
            case R.id.tv_full_reduction:
                FullReductionAreaAct.actionStart(getActivity());//跳转至满减专区界面
                break;
            case R.id.ll_all:
                changeViewPagerIndex(-1);
                break;
            case R.id.tv_hot_sale:
                HotSaleAreaAct.actionStart(getActivity());//跳转至热卖专区界面
                break;
            case R.id.tv_discount:
                DiscountAreaAct.actionStart(getActivity());//跳转至折扣专区界面
                break;
            case R.id.tv_today:
                TodayRecommendAct.actionStart(getActivity());//跳转至今日推荐界面
                break;
            case R.id.left_layout:
                if (checkUserLogin()) {
                    MessageCenterAct.actionStart(getActivity());//跳转至消息中心界面
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MSG_UNREAD_NUM, 0));
                }
                break;
            case R.id.ll_search_layout:
                SearchGoodsAct.actionStart(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * 校验用户登录
     *
     * @return true 已登录
     */
    private boolean checkUserLogin() {
        XPUserUtil xpUserUtil = new XPUserUtil(getActivity());
        return xpUserUtil.checkUserLogin(getActivity(),
                new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun() {

                    }

                    @Override
                    public void onRightBtnFun() {
                        LoginAct.actionStart(getActivity());
                    }
                });
    }

    /**
     * 修改主界面中viewpager的当前选中position
     *
     * @param position
     */
    private void changeViewPagerIndex(final int position) {
        if ((getActivity()) instanceof MainAct) {
            ((MainAct) getActivity()).changeViewPagerIndex(1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MessageEvent(
                            MessageEvent.SELECT_SORT, position));
                }
            }, 300);

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pagerViewUtil != null) {
            if (isVisibleToUser) {
                pagerViewUtil.startScroll();
            } else {
                pagerViewUtil.stopScroll();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * 接收未读消息数和刷新首页数据事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getId() == MessageEvent.MSG_UNREAD_NUM) {
            int unreadNum = (int) event.getMessage()[0];
            UnReadUtil.setUnReadText(tvNotificationDot, unreadNum + MainAct.ryChatUnReadNum);
        }
        if (event.getId() == MessageEvent.REFRESH_HOME_DATA) {
            if (mainUtil != null) mainUtil.requestIndexData();
        }
    }
}
