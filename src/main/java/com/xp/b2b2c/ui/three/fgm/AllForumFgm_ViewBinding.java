/*
 * Binds the recycler list and SmartRefreshLayout of AllForumFgm to its fields and clears them in
 * unbind. There is no window-based constructor, so the caller supplies the root view, such as the
 * fragment's inflated layout.
 */
package com.xp.b2b2c.ui.three.fgm;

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

public class AllForumFgm_ViewBinding implements Unbinder {
  private AllForumFgm target;

  @UiThread
  public AllForumFgm_ViewBinding(AllForumFgm target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllForumFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently succeeding.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
