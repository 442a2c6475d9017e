/*
 * Base Activity that wraps every screen in a shared frame. onCreate sets the frame layout,
 * inflates the subclass's layoutResID() into its content area under the TitleBar, registers the
 * activity with ActivitiesManager and binds ButterKnife. It then makes the left title-bar views go
 * back and calls initData with the launch extras, initTitle and init, in that order, so subclasses
 * can rely on bound views and launch data in the last two. The setTitle forms and click setters
 * forward to the TitleBar.
 */
package com.xp.core.framework;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.xp.b2b2c.R;
import com.xp.core.common.tools.utils.ActivitiesManager;

/**
 * 带标题栏的 Activity：标题栏下放 layoutResID() 的布局，绑定 ButterKnife 后依次调用
 * initData(启动参数)、initTitle()、init()
 */
public abstract class TitleBarActivity extends AppCompatActivity {

    protected TitleBar titleBar;

    protected abstract int layoutResID();

    protected abstract void initTitle();

    protected abstract void init();

    protected void initData(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_bar);
        titleBar = findViewById(R.id.title_bar);
        ViewGroup content = findViewById(R.id.title_content);
        // attachToRoot true puts the subclass layout inside title_content.
        LayoutInflater.from(this).inflate(layoutResID(), content, true);
        ActivitiesManager.getInstance().pushActivity(this);
        // Binding must come after the inflate above, or ButterKnife would not find the subclass's
        // views.
        ButterKnife.bind(this);
        // Default back action; a subclass can replace it by calling setLeftClick in initTitle or
        // init, which run later.
        setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // getExtras returns null when the intent carries no extras, so initData overrides must
        // accept null.
        initData(getIntent().getExtras());
        initTitle();
        init();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, matching the push in onCreate.
        ActivitiesManager.getInstance().popActivity(this);
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * A title without a right action (the 3-arg forms add theirs after)
     */
    protected void setTitle(boolean showBack, String title) {
        titleBar.setTitle(showBack, title);
        // Null text hides both the right text and the right image, clearing any earlier right
        // action.
        titleBar.setRightText(null);
    }

    protected void setTitle(boolean showBack, String title, String rightText) {
        setTitle(showBack, title);
        titleBar.setRightText(rightText);
    }

    /**
     * The two-argument form empties the right slot first, so only this image remains.
     */
    protected void setTitle(boolean showBack, String title, int rightImageId) {
        setTitle(showBack, title);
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
}
