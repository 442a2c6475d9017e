/*
 * RecyclerView meant to sit inside another scrolling container: nested scrolling is off and it
 * measures tall enough to show every item.
 */
package com.xp.core.common.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 不滚动的 RecyclerView：高度放得下所有子项，供嵌在可滚动的页面里
 */
public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An AT_MOST spec with a huge size lets the list grow to its full content height; the
        // value is shifted right by 2 because MeasureSpec keeps its mode in the top two bits.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
