/*
 * Binds a MyOrderAct's TabLayout and ViewPager from the window's view tree into the activity, and
 * releases both references on unbind, which is allowed only once per binding.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyOrderAct_ViewBinding implements Unbinder {
  private MyOrderAct target;

  @UiThread
  public MyOrderAct_ViewBinding(MyOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderAct_ViewBinding(MyOrderAct target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is absent or the view is not of the given class, so the
    // layout and the field types must match.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
