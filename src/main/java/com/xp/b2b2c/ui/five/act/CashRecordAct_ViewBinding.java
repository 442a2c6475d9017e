/*
 * Binds CashRecordAct's recyclerview and refreshLayout and clears them on unbind; nothing here is
 * clickable.
 */
package com.xp.b2b2c.ui.five.act;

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

public class CashRecordAct_ViewBinding implements Unbinder {
  private CashRecordAct target;

  @UiThread
  public CashRecordAct_ViewBinding(CashRecordAct target) {
    // Delegates with the window decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRecordAct_ViewBinding(CashRecordAct target, View source) {
    this.target = target;

    // The field and id are spelled recyclerview in lower case, unlike the recyclerView used by
    // most other bindings here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Uses the refresh_layout id; each lookup throws if its view is absent or of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordAct target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
