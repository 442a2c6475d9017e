/*
 * Stores the inflater and container before calling layoutView(), so a subclass can build its root
 * through inflateLayout. It then binds ButterKnife to that root before initData and initView run,
 * so bound fields are already set in both.
 */
package com.xp.b2b2c.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.xp.api.bean.UserData;

/**
 * 无标题栏的 Fragment：layoutView() 给出布局，绑定 ButterKnife 后调用 initData(参数)、initView(View)
 */
public abstract class MyBaseFragment extends Fragment {

    private LayoutInflater inflater;
    private ViewGroup container;

    protected abstract View layoutView();

    protected abstract void initView(View view);

    protected void initData(Bundle extras) {
    }

    /**
     * Works only while onCreateView has stored the inflater, that is from layoutView() onward;
     * called earlier, inflater is null. Passing false leaves the view unattached, because the
     * fragment attaches the view it returns itself.
     */
    protected View inflateLayout(int layoutId) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        View view = layoutView();
        ButterKnife.bind(this, view);
        initData(getArguments());
        initView(view);
        return view;
    }

    protected String getSessionId() {
        return UserData.getInstance().getSessionId();
    }
}
