/*
 * Binds a ChoosePaymentWayAct's three check boxes and three rows, and sends clicks on those rows
 * and on the submit view to onViewClicked(View). The clicked view is passed through, so the
 * activity can tell the alipay, wechat, balance and submit views apart by that view. Four View
 * fields keep the click targets so unbind can remove each listener. unbind first clears target,
 * then the six activity fields, then the listeners.
 */
package com.xp.b2b2c.ui.three.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ChoosePaymentWayAct_ViewBinding implements Unbinder {
  private ChoosePaymentWayAct target;

  private View view2131755756;

  private View view2131755758;

  private View view2131755760;

  private View view2131755245;

  @UiThread
  public ChoosePaymentWayAct_ViewBinding(ChoosePaymentWayAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePaymentWayAct_ViewBinding(final ChoosePaymentWayAct target, View source) {
    this.target = target;

    View view;
    // The check boxes are bound as fields only and get no listener here; the shown click routing
    // goes through the rows.
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    // Each row is both a field and a click target: it is found once, cast to LinearLayout, and its
    // plain View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    view2131755756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view2131755758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    view2131755760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit gets a listener but no activity field, so the stored View is the only reference
    // unbind has to it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131755245 = view;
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
    ChoosePaymentWayAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAlipay = null;
    target.cbWechat = null;
    target.cbBalance = null;
    target.llAlipay = null;
    target.llWechat = null;
    target.llBalance = null;

    // Setting the listener to null drops the listener's reference to target, so the view no longer
    // calls into the unbound activity.
    view2131755756.setOnClickListener(null);
    view2131755756 = null;
    view2131755758.setOnClickListener(null);
    view2131755758 = null;
    view2131755760.setOnClickListener(null);
    view2131755760 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
  }
}
