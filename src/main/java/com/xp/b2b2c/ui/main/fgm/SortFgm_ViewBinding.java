package com.xp.b2b2c.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SortFgm_ViewBinding implements Unbinder {
  private SortFgm target;

  private View view2131755872;

  private View view2131755920;

  @UiThread
  public SortFgm_ViewBinding(final SortFgm target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if either id is missing or not a RecyclerView.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // No field is assigned for these two views; they are kept here only so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view2131755872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_half_goods_price, "method 'onViewClicked'");
    view2131755920 = view;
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
    // A second call throws; otherwise nulls both lists and removes both listeners.
    SortFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.rvGoods = null;

    view2131755872.setOnClickListener(null);
    view2131755872 = null;
    view2131755920.setOnClickListener(null);
    view2131755920 = null;
  }
}
