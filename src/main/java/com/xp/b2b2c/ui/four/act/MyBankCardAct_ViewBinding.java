/*
 * Binds and releases the two views that MyBankCardAct reads through its fields. The constructor
 * looks up the bank-card RecyclerView and the SmartRefreshLayout by id under a root view and
 * assigns them. unbind clears both fields so the activity no longer holds them.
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

public class MyBankCardAct_ViewBinding implements Unbinder {
  private MyBankCardAct target;

  @UiThread
  public MyBankCardAct_ViewBinding(MyBankCardAct target) {
    // With no explicit root, the search runs under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardAct_ViewBinding(MyBankCardAct target, View source) {
    this.target = target;

    target.recyclerviewBankCard = Utils.findRequiredViewAsType(source, R.id.recyclerview_bank_card, "field 'recyclerviewBankCard'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardAct target = this.target;
    // The field is nulled on the first call, so a second unbind call throws and release happens
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewBankCard = null;
    target.refreshLayout = null;
  }
}
