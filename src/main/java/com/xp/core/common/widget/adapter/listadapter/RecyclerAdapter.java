/*
 * Base RecyclerView adapter whose rows all share one layout: each row view is inflated into a
 * ViewHolder, and subclasses fill it in convert for the item at that position. The adapter keeps
 * the caller's list itself, so later changes to it show once the caller notifies the adapter.
 */
package com.xp.core.common.widget.adapter.listadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.List;

/**
 * 单一布局的列表适配器；它显示调用者传入的那个 List 本身
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected final Context context;
    private final int layoutId;
    private final List<T> list;

    public RecyclerAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position in it.
        return list == null ? 0 : list.size();
    }
}
