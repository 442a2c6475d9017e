/*
 * Binds and releases the views that MyCollectionAct reads through its fields. The constructor
 * looks up the collection RecyclerView and the SmartRefreshLayout by id under a root view and
 * assigns them. unbind clears both fields so the activity stops holding them.
 */
package com.xp.b2b2c.ui.four.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;

public class MyCollectionAct_ViewBinding implements Unbinder {
  private MyCollectionAct target;

  @UiThread
  public MyCollectionAct_ViewBinding(MyCollectionAct target) {
    // With no explicit root, the search runs under the window's decor view, so this must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionAct_ViewBinding(MyCollectionAct target, View source) {
    this.target = target;

    target.recyclerviewCollect = Utils.findRequiredViewAsType(source, R.id.recyclerview_collect, "field 'recyclerviewCollect'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAct target = this.target;
    // target is nulled on the first call, so calling unbind twice throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCollect = null;
    target.refreshLayout = null;
  }
}
