package com.xp.b2b2c.ui.one.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class DiscountAreaAct_ViewBinding implements Unbinder {
  private DiscountAreaAct target;

  @UiThread
  public DiscountAreaAct_ViewBinding(DiscountAreaAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountAreaAct_ViewBinding(DiscountAreaAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws IllegalStateException on a repeated call.
    DiscountAreaAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to both views.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
