package com.xp.core.common.tools.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的布局管理与内边距
 */
public class LayoutManagerTool {

    public static void linearLayoutMgr(Context context, RecyclerView recyclerView) {
        linearLayoutMgr(context, recyclerView, 0);
    }

    /**
     * Vertical list; space: gap in px between items
     */
    public static void linearLayoutMgr(Context context, RecyclerView recyclerView, int space) {
        linearLayoutMgr(context, recyclerView, RecyclerView.VERTICAL, false, space);
    }

    /**
     * Vertical list; space: gap in px between items; nestedScrolling false lets a list inside a
     * scroll view scroll with it (as gridLayoutMgr's). Callers pass 0 or HORIZONTAL (also 0) for
     * the lists of goods in an order or a cart and of a post's comments, all vertical.
     */
    public static void linearLayoutMgr(Context context, RecyclerView recyclerView, int space, boolean nestedScrolling) {
        linearLayoutMgr(context, recyclerView, space);
        recyclerView.setNestedScrollingEnabled(nestedScrolling);
    }

    /**
     * space: gap in px between items
     */
    public static void linearLayoutMgr(Context context, RecyclerView recyclerView, int orientation, boolean reverseLayout, int space) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, reverseLayout));
        addSpace(recyclerView, space);
    }

    public static void gridLayoutMgr(Context context, RecyclerView recyclerView, int spanCount) {
        gridLayoutMgr(context, recyclerView, spanCount, 0);
    }

    public static void gridLayoutMgr(Context context, RecyclerView recyclerView, int spanCount, int space) {
        gridLayoutMgr(context, recyclerView, spanCount, space, true);
    }

    /**
     * nestedScrolling false lets a grid inside a scroll view scroll with it
     */
    public static void gridLayoutMgr(Context context, RecyclerView recyclerView, int spanCount, int space, boolean nestedScrolling) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setNestedScrollingEnabled(nestedScrolling);
        addSpace(recyclerView, space);
    }

    private static void addSpace(RecyclerView recyclerView, final int space) {
        if (space > 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(0, 0, space, space);
                }
            });
        }
    }

    public static void setPadding(int left, int top, int right, int bottom, RecyclerView recyclerView) {
        recyclerView.setPadding(left, top, right, bottom);
        recyclerView.setClipToPadding(false);
    }

    public static void setPaddingVertical(int top, int bottom, RecyclerView recyclerView) {
        setPadding(recyclerView.getPaddingLeft(), top, recyclerView.getPaddingRight(), bottom, recyclerView);
    }

    public static void setPaddingTop(int top, RecyclerView recyclerView) {
        setPaddingVertical(top, recyclerView.getPaddingBottom(), recyclerView);
    }

    public static void setPaddingBottom(int bottom, RecyclerView recyclerView) {
        setPaddingVertical(recyclerView.getPaddingTop(), bottom, recyclerView);
    }

    public static void setPaddingLeft(int left, RecyclerView recyclerView) {
        setPadding(left, recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom(), recyclerView);
    }

    public static void setPaddingRight(int right, RecyclerView recyclerView) {
        setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), right, recyclerView.getPaddingBottom(), recyclerView);
    }
}
