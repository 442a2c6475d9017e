/*
 * Supplies the tag views for a TagFlowLayout, which attaches itself through setLayout;
 * notifyDataChanged asks that layout to rebuild and does nothing before one is attached.
 */
package com.xp.b2b2c.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * 标签数据：每个标签的 View 由 getView 给出；数据变了调用 notifyDataChanged 重建标签
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        // A null list counts as zero tags.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.refresh();
        }
    }
}
