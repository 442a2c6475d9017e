/*
 * Builds an image banner: each path gets the image server prefix and is inflated into a
 * zoomable-image item view, which Glide loads with the default logo as placeholder and error
 * image. The views go to a non-cycling pager helper, and a row of dot indicators follows the
 * selected page. setImgBanner must run before selectIndex, because it creates pagerViewUtil.
 */
package com.xp.b2b2c.ui.common.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xp.api.http.api.BaseCloudApi;
import com.xp.b2b2c.R;
import com.xp.b2b2c.utils.GuideIndex2Util;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.NoCycleViewPagerViewUtil;
import com.xp.core.common.tools.image.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowImgUtil extends XPBaseUtil {

    private LinearLayout llGuideIndex;//轮播点
    private GuideIndex2Util guideIndex2Util;//轮播点
    private List<String> imgs;
    private ViewPager viewPager;//轮播的ViewPager
    private NoCycleViewPagerViewUtil pagerViewUtil;
    private List<View> views = new ArrayList<>();//要显示的View

    public ShowImgUtil(Context context) {
        super(context);
    }

    /**
     * Order matters: the pages must be rebuilt before setViewPagerView, since both the dot count
     * and the pager pages come from views.size(). imgs must not be null, or the loop throws.
     */
    public void setImgBanner(List<String> imgs, ViewPager viewPager, LinearLayout llGuideIndex) {
        this.imgs = imgs;
        this.viewPager = viewPager;
        this.llGuideIndex = llGuideIndex;
        initBannerViews();
        setViewPagerView();
    }

    private void initBannerViews() {
        // Clearing stops a second setImgBanner call from appending to the old pages; two calls
        // with 3 urls give 3 pages, not 6.
        views.clear();
        for (String imgUrl : imgs) {
            views.add(getBannerView(BaseCloudApi.SERVLET_URL_IMAGE2 + imgUrl));
        }
    }

    private View getBannerView(String imgUrl) {
        // Inflated without a parent; the pager helper receives it through the views list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_zoom_img, null);
        ImageView img = view.findViewById(R.id.img_zoom);
        GlideUtil.loadImage(context, imgUrl, R.mipmap.default_logo, R.mipmap.default_logo, img);
        return view;
    }

    private void setViewPagerView() {
        // One dot per page, using the two oval drawables for the two dot states, each 5 by 5 as
        // set on the next line.
        guideIndex2Util = new GuideIndex2Util(context, llGuideIndex, R.drawable.oval_white, R.drawable.oval_232317, views.size());
        guideIndex2Util.setIndexWidthHeight(5, 5);
        pagerViewUtil = new NoCycleViewPagerViewUtil(viewPager, views);
        pagerViewUtil.initViewPager();
        guideIndex2Util.initGuideIndex();
        pagerViewUtil.setPageSelectedListener(new NoCycleViewPagerViewUtil
                .PageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // Moves the highlighted dot to each newly selected page.
                guideIndex2Util.selectIndex(position);
            }
        });
    }

    /**
     * Throws if setImgBanner has not run yet, because pagerViewUtil is still null.
     */
    public void selectIndex(int index) {
        pagerViewUtil.setCurrentItem(index);
    }

}
