package com.xp.b2b2c.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.b2b2c.R;

public class ForumFgm_ViewBinding implements Unbinder {
  private ForumFgm target;

  private View view2131755681;

  private View view2131755683;

  @UiThread
  public ForumFgm_ViewBinding(final ForumFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_system, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_system, "field 'tvAll'", TextView.class);
    view2131755681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewAll = Utils.findRequiredView(source, R.id.view_system, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvMe' and method 'onViewClicked'");
    target.tvMe = Utils.castView(view, R.id.tv_chat, "field 'tvMe'", TextView.class);
    view2131755683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewMe = Utils.findRequiredView(source, R.id.view_chat, "field 'viewMe'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.viewAll = null;
    target.tvMe = null;
    target.viewMe = null;

    view2131755681.setOnClickListener(null);
    view2131755681 = null;
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
  }
}
