/*
 * Binds six views of CommissionsAct and attaches debounced listeners to the start-time, end-time
 * and search texts, each passing the tapped view to onViewClicked(View). The three listener views
 * are kept in private fields so unbind can remove their listeners after nulling the screen's
 * fields. Calling unbind twice throws.
 */
package com.xp.b2b2c.ui.two.act;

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
import java.lang.IllegalStateException;
import java.lang.Override;

public class CommissionsAct_ViewBinding implements Unbinder {
  private CommissionsAct target;

  /**
   * Holds tv_start_time for listener removal; the next two fields do the same for tv_end_time and
   * tv_search.
   */
  private View view2131755756;

  private View view2131755757;

  private View view2131755758;

  @UiThread
  public CommissionsAct_ViewBinding(CommissionsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionsAct_ViewBinding(final CommissionsAct target, View source) {
    this.target = target;

    View view;
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // The description string covers both the field and the method, so the exception for a missing
    // tv_start_time reports both.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131755756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three targets share onViewClicked, so it must tell start time, end time and search
        // apart by the view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131755757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131755758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // refreshLayout is bound as a SmartRefreshLayout; any other type under this id fails the cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Uses the stored views because the screen's tvStartTime and the related fields were set to
    // null just above.
    view2131755756.setOnClickListener(null);
    view2131755756 = null;
    view2131755757.setOnClickListener(null);
    view2131755757 = null;
    view2131755758.setOnClickListener(null);
    view2131755758 = null;
  }
}
