/*
 * Binds UseCouponAct's recyclerView and the llNo layout from the activity window, with no click
 * handlers, and clears both on unbind.
 */
package com.xp.b2b2c.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class UseCouponAct_ViewBinding implements Unbinder {
  private UseCouponAct target;

  @UiThread
  public UseCouponAct_ViewBinding(UseCouponAct target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCouponAct_ViewBinding(UseCouponAct target, View source) {
    this.target = target;

    // Both lookups are required; a layout without ll_no makes binding throw after recyclerView has
    // already been set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponAct target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNo = null;
  }
}
