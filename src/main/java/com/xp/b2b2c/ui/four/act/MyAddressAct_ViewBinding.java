/*
 * Wires the address-list activity's views to its fields and routes clicks on the add-address text
 * to onViewClicked. unbind nulls those fields and detaches the click listener, so it must follow
 * the constructor and runs only once.
 */
package com.xp.b2b2c.ui.four.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;

public class MyAddressAct_ViewBinding implements Unbinder {
  private MyAddressAct target;

  /**
   * Kept only so unbind can remove the click listener set on the add-address view.
   */
  private View view2131755408;

  @UiThread
  public MyAddressAct_ViewBinding(MyAddressAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressAct_ViewBinding(final MyAddressAct target, View source) {
    this.target = target;

    View view;
    // The one view serves both as a field and as a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    view2131755408 = view;
    // Butter Knife's debouncing listener ignores further clicks arriving in quick succession after
    // the first, so a fast double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerviewAddressList = Utils.findRequiredViewAsType(source, R.id.recyclerview_address_list, "field 'recyclerviewAddressList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddAddress = null;
    target.recyclerviewAddressList = null;
    target.refreshLayout = null;

    view2131755408.setOnClickListener(null);
    view2131755408 = null;
  }
}
