/*
 * Binds a TodayRecommendAct's SmartRefreshLayout and RecyclerView into the activity's fields on
 * the UI thread, and nulls them again in unbind. No click listeners are set, so clearing the two
 * fields is all unbind has to do.
 */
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

public class TodayRecommendAct_ViewBinding implements Unbinder {
  private TodayRecommendAct target;

  @UiThread
  public TodayRecommendAct_ViewBinding(TodayRecommendAct target) {
    // Searches from the window's decor view, which holds the views only after the activity has set
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayRecommendAct_ViewBinding(TodayRecommendAct target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayRecommendAct target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
