/*
 * ScrollView that fades a title bar's background in as the content scrolls; setTitleAndHead
 * supplies the title bar and the header it overlays, and each scroll change recomputes the alpha.
 */
package com.xp.core.common.widget.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * 标题栏随滚动渐显的 ScrollView：滚过头部（如广告栏）的高度时，标题栏背景从透明变为不透明
 */
public class AlphaTitleScrollView extends ScrollView {

    private LinearLayout title;
    private RelativeLayout head;

    public AlphaTitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleAndHead(LinearLayout title, RelativeLayout head) {
        this.title = title;
        this.head = head;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (title != null && head != null) {
            // The fade spans the header height minus the title height, kept at least 1 so a title
            // as tall as the header cannot cause a division by zero.
            int range = Math.max(1, head.getHeight() - title.getHeight());
            // Alpha grows linearly with scroll offset, clamped to 0..255: a 400 px header and a
            // 100 px title give range 300, so t = 150 gives 127 and t of 300 or more gives 255.
            title.setBackgroundColor(Color.argb(Math.min(255, Math.max(0, t * 255 / range)), 34, 34, 34));
        }
    }
}
