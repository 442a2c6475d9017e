/*
 * Connects AllGoodsFgm's annotated fields and click handler to its inflated view tree. The
 * constructor looks each id up under source and assigns the typed view to the fragment field. It
 * attaches a DebouncingOnClickListener that forwards to onViewClicked on the four clickable views,
 * and keeps those views here so unbind can detach their listeners. unbind clears the fragment's
 * view fields and the listeners, and calling it a second time throws.
 */
package com.xp.b2b2c.ui.common.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;

public class AllGoodsFgm_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AllGoodsFgm target;

  /**
   * Views carrying click listeners, kept so unbind can remove them. llPriceView has no matching
   * fragment field.
   */
  private View tvTotalView;
  private View tvSaleView;
  private View tvNewView;
  private View llPriceView;

  @UiThread
  public AllGoodsFgm_ViewBinding(final AllGoodsFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'onViewClicked'");
    target.tvTotal = Utils.castView(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
    tvTotalView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers a single reload.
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
    // These views get no click handler and are only looked up and cast.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.imgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'imgBottom'", ImageView.class);
    target.viewPrice = Utils.findRequiredView(source, R.id.view_price, "field 'viewPrice'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The price tab's click target is the ll_price view rather than tvPrice, so onViewClicked
    // receives ll_price's id for that tab.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    llPriceView = view;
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
    AllGoodsFgm target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the discarded layout.
    target.tvTotal = null;
    target.viewTotal = null;
    target.tvSale = null;
    target.viewSale = null;
    target.tvNew = null;
    target.viewNew = null;
    target.tvPrice = null;
    target.imgTop = null;
    target.imgBottom = null;
    target.viewPrice = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners removes their references back to the fragment.
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
    tvSaleView.setOnClickListener(null);
    tvSaleView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
  }
}
