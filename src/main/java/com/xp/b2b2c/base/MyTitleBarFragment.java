/*
 * Wraps each subclass layout in the shared title-bar layout and binds ButterKnife against the
 * whole view, so both title-bar and content views resolve. titleBar is assigned before initTitle
 * runs, so the setTitle helpers work from initTitle and init onward. The calls run in the order
 * initData, initTitle, init, so arguments are already read when the title and content are set up.
 */
package com.xp.b2b2c.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.xp.api.bean.UserData;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.toast.MyToast;
import com.xp.core.framework.TitleBar;

/**
 * 带标题栏的 Fragment：标题栏下放 layoutResID() 的布局，绑定 ButterKnife 后依次调用
 * initData(参数)、initTitle()、init(View)；对用户可见时调用 onLazyLoad()
 */
public abstract class MyTitleBarFragment extends Fragment {

    protected TitleBar titleBar;

    protected abstract int layoutResID();

    protected abstract void initTitle();

    protected abstract void init(View view);

    protected void initData(Bundle bundle) {
    }

    protected void onLazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_title_bar, container, false);
        titleBar = view.findViewById(R.id.title_bar);
        // Starts with an empty title and showLeft false until the subclass sets its own in
        // initTitle.
        titleBar.setTitle(false, "");
        // With attachToRoot true the content goes straight into title_content and that container
        // is returned, so the outer view is kept as the root instead.
        inflater.inflate(layoutResID(), view.findViewById(R.id.title_content), true);
        ButterKnife.bind(this, view);
        initData(getArguments());
        initTitle();
        init(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null until onCreateView has run, so a visibility hint that arrives early
        // does not load. onLazyLoad runs again each time the hint turns true with a view present.
        if (isVisibleToUser && getView() != null) {
            onLazyLoad();
        }
    }

    protected void setTitle(String title) {
        titleBar.setTitle(false, title);
    }

    /**
     * Unlike the boolean overloads, this one always passes false for showLeft and puts text on the
     * left instead.
     */
    protected void setTitle(String left, String title, String right) {
        titleBar.setTitle(false, title);
        titleBar.setLeftText(left);
        titleBar.setRightText(right);
    }

    protected void setTitle(boolean showLeft, String title, String right) {
        titleBar.setTitle(showLeft, title);
        titleBar.setRightText(right);
    }

    protected void setTitle(boolean showLeft, String title, int rightImageId) {
        titleBar.setTitle(showLeft, title);
        titleBar.setRightImageResource(rightImageId);
    }

    protected void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    protected void setLeftClick(View.OnClickListener listener) {
        titleBar.setLeftClick(listener);
    }

    protected void setRightClick(View.OnClickListener listener) {
        titleBar.setRightClick(listener);
    }

    protected String getSessionId() {
        return UserData.getInstance().getSessionId();
    }

    protected void showToast(String msg) {
        // getActivity() returns null once the fragment is detached, so a late callback passes null
        // to MyToast.
        MyToast.showToast(getActivity(), msg);
    }
}
