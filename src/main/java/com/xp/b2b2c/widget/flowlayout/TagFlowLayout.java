/*
 * A FlowLayout whose children come from a TagAdapter: setAdapter stores the adapter, passes it
 * this layout through setLayout, and builds one child per item through refresh.
 */
package com.xp.b2b2c.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 由 TagAdapter 供给标签的流式布局
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setLayout(this);
        refresh();
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        // Old children are cleared first, so a repeated refresh does not stack duplicates. refresh
        // reads the adapter field, so setAdapter must have run before it.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
