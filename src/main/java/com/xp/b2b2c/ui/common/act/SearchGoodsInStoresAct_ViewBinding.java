/*
 * Binds SearchGoodsInStoresAct's search field, list and refresh layout, and sends taps on two
 * views to its onViewClicked. The tapped view is passed along, so one handler can tell the two
 * apart. The constructor does every lookup up front, and unbind undoes them in the same order.
 */
package com.xp.b2b2c.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SearchGoodsInStoresAct_ViewBinding implements Unbinder {
  private SearchGoodsInStoresAct target;

  /**
   * Kept so unbind can detach the listener on the left_layout2 view, which has no field in the
   * target.
   */
  private View view2131755794;

  /**
   * Same purpose for the iv_search view.
   */
  private View view2131755855;

  @UiThread
  public SearchGoodsInStoresAct_ViewBinding(SearchGoodsInStoresAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsInStoresAct_ViewBinding(final SearchGoodsInStoresAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has the
    // wrong class, so a layout change fails here at bind time.
    target.editGoods = Utils.findRequiredViewAsType(source, R.id.edit_goods, "field 'editGoods'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_layout2, "method 'onViewClicked'");
    view2131755794 = view;
    // The debouncing listener drops a further tap that arrives too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler with the tapped view, which is its only way to know
        // which one was hit.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131755855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsInStoresAct target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editGoods = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131755794.setOnClickListener(null);
    view2131755794 = null;
    view2131755855.setOnClickListener(null);
    view2131755855 = null;
  }
}
