/*
 * Connects a MyWalletAct to its layout: the balance TextView becomes a field, and six other views
 * get click listeners that all forward to the activity's onViewClicked with the clicked view. The
 * six views are held in private fields only so that unbind can detach their listeners later.
 * Unbind nulls the target first, clears tvMoney, then removes each listener; it throws if called
 * twice.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyWalletAct_ViewBinding implements Unbinder {
  private MyWalletAct target;

  /**
   * The six private View fields below hold the clickable views, and none of them is exposed to the
   * activity.
   */
  private View view2131755780;

  private View view2131755781;

  private View view2131755782;

  private View view2131755783;

  private View view2131755784;

  private View view2131755785;

  @UiThread
  public MyWalletAct_ViewBinding(MyWalletAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletAct_ViewBinding(final MyWalletAct target, View source) {
    this.target = target;

    // Reused for each clickable view; its current value is copied to a field before the next
    // lookup overwrites it.
    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view2131755780 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets a single activity method tell the six sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    view2131755781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'onViewClicked'");
    view2131755782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_info, "method 'onViewClicked'");
    view2131755783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_info, "method 'onViewClicked'");
    view2131755784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenditure, "method 'onViewClicked'");
    view2131755785 = view;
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
    MyWalletAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so the views
    // no longer reference the activity.
    view2131755780.setOnClickListener(null);
    view2131755780 = null;
    view2131755781.setOnClickListener(null);
    view2131755781 = null;
    view2131755782.setOnClickListener(null);
    view2131755782 = null;
    view2131755783.setOnClickListener(null);
    view2131755783 = null;
    view2131755784.setOnClickListener(null);
    view2131755784 = null;
    view2131755785.setOnClickListener(null);
    view2131755785 = null;
  }
}
