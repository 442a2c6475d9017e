package com.xp.b2b2c.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShoppingCardFgm_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; null signals that bindings are already cleared.
   */
  private ShoppingCardFgm target;

  /**
   * The four clicked views, held only so unbind can remove their listeners.
   */
  private View view2131755778;

  private View view2131755863;

  private View view2131755860;

  private View view2131755861;

  @UiThread
  public ShoppingCardFgm_ViewBinding(final ShoppingCardFgm target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llShoppingCard = Utils.findRequiredViewAsType(source, R.id.ll_shopping_card, "field 'llShoppingCard'", LinearLayout.class);
    target.llSubmitOrder = Utils.findRequiredViewAsType(source, R.id.ll_submit_order, "field 'llSubmitOrder'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // Found once and used both as the tvSubmitOrder field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    view2131755778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_money, "field 'llTotalMoney'", LinearLayout.class);
    // The view must be a SmartRefreshLayout from the smartrefresh library, or the cast check
    // throws IllegalStateException.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A click listener, not a checked-change listener, drives this box; CheckBox toggles its own
    // state before the listener runs, so onViewClicked sees the new checked value, and a tap
    // dropped by the debounce still toggles without reaching it.
    view = Utils.findRequiredView(source, R.id.cb_choose_all, "field 'cbChooseAll' and method 'onViewClicked'");
    target.cbChooseAll = Utils.castView(view, R.id.cb_choose_all, "field 'cbChooseAll'", CheckBox.class);
    view2131755863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_personal_center, "method 'onViewClicked'");
    view2131755860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stroll, "method 'onViewClicked'");
    view2131755861 = view;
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
    // Throws IllegalStateException if already unbound; clears this.target before touching the
    // fragment.
    ShoppingCardFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llShoppingCard = null;
    target.llSubmitOrder = null;
    target.tvTotalMoney = null;
    target.tvSubmitOrder = null;
    target.llTotalMoney = null;
    target.refreshLayout = null;
    target.cbChooseAll = null;

    // Removing the listeners releases the fragment captured by each one.
    view2131755778.setOnClickListener(null);
    view2131755778 = null;
    view2131755863.setOnClickListener(null);
    view2131755863 = null;
    view2131755860.setOnClickListener(null);
    view2131755860 = null;
    view2131755861.setOnClickListener(null);
    view2131755861 = null;
  }
}
