/*
 * Assigns the refund list and its refresh container, found in the given root view, to RefundFgm,
 * and clears both on unbind. The only constructor takes the root view explicitly.
 */
package com.xp.b2b2c.ui.four.fgm;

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

public class RefundFgm_ViewBinding implements Unbinder {
  private RefundFgm target;

  @UiThread
  public RefundFgm_ViewBinding(RefundFgm target, View source) {
    this.target = target;

    // Fails with an error naming the field when the view is missing or of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundFgm target = this.target;
    // Clearing the target first means any repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
  }
}
