/*
 * Connects GoodsListFgm's annotated fields to views in its inflated layout and routes clicks on
 * the four sort tabs to its onViewClicked. The constructor fills the fields. unbind clears them
 * and detaches the listeners, after which this object cannot be used again.
 */
package com.xp.b2b2c.ui.two.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;

public class GoodsListFgm_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which makes any later unbind call throw.
   */
  private GoodsListFgm target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvTotalView;
  private View tvSaleView;
  private View tvNewView;
  private View tvPriceView;

  @UiThread
  public GoodsListFgm_ViewBinding(final GoodsListFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, naming the field and method
    // in its message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'onViewClicked'");
    target.tvTotal = Utils.castView(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
    tvTotalView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the tapped
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTotal = Utils.findRequiredView(source, R.id.view_total, "field 'viewTotal'");
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
    tvSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSale = Utils.findRequiredView(source, R.id.view_sale, "field 'viewSale'");
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewNew = Utils.findRequiredView(source, R.id.view_new, "field 'viewNew'");
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPrice = Utils.findRequiredView(source, R.id.view_price, "field 'viewPrice'");
    // Views without click handlers are looked up and type-checked in one call.
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFgm target = this.target;
    // A second unbind is rejected rather than silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the fragment no longer holds references to these views.
    target.tvTotal = null;
    target.viewTotal = null;
    target.tvSale = null;
    target.viewSale = null;
    target.tvNew = null;
    target.viewNew = null;
    target.tvPrice = null;
    target.viewPrice = null;
    target.llPrice = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners stops the kept views from holding a reference to the fragment through
    // them.
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
    tvSaleView.setOnClickListener(null);
    tvSaleView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
  }
}
