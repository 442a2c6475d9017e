/*
 * Builds a row of count dot ImageViews inside a LinearLayout and marks one as selected, for page
 * indicators. Size and spacing are set in dp before initGuideIndex, which converts them to pixels,
 * rebuilds the row and selects dot 0; selectIndex then repaints every dot from the layout's
 * children.
 */
package com.xp.b2b2c.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xp.core.common.tools.utils.PixelsTools;

/**
 * 轮播指示点：count 个点放进 layout，选中的点用 selectRes，其余用 normalRes（宽高、间距单位 dp）
 */
public class GuideIndex2Util {

    private final Context context;
    private final LinearLayout layout;
    private final int normalRes, selectRes, count;
    /**
     * Defaults in dp: 6 by 6 dots with 4 on each side; the setters only take effect on the next
     * initGuideIndex.
     */
    private int width = 6, height = 6, margin = 4;

    public GuideIndex2Util(Context context, LinearLayout layout, int normalRes, int selectRes, int count) {
        this.context = context;
        this.layout = layout;
        this.normalRes = normalRes;
        this.selectRes = selectRes;
        this.count = count;
    }

    public void setIndexWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setIndexMargin(int margin) {
        this.margin = margin;
    }

    public void initGuideIndex() {
        layout.removeAllViews();
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(PixelsTools.dip2Px(context, width), PixelsTools.dip2Px(context, height));
            // The margin goes on both sides, so neighbouring dots sit twice the margin apart, 8 dp
            // with the default.
            lp.leftMargin = lp.rightMargin = PixelsTools.dip2Px(context, margin);
            ImageView dot = new ImageView(context);
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.addView(dot, lp);
        }
        selectIndex(0);
    }

    /**
     * An index outside the row leaves every dot normal; setSelected lets selector drawables follow
     * the same choice.
     */
    public void selectIndex(int index) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            ImageView dot = (ImageView) layout.getChildAt(i);
            dot.setImageResource(i == index ? selectRes : normalRes);
            dot.setSelected(i == index);
        }
    }
}
