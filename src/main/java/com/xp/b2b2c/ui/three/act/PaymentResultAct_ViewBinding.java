/*
 * Binds a PaymentResultAct's result image, result text and success layout, and forwards clicks on
 * tv_look_order and tv_hang_out to onViewClicked(View), which receives the clicked view so it can
 * tell the two apart. unbind nulls the three fields, then detaches both listeners through the two
 * stored View fields.
 */
package com.xp.b2b2c.ui.three.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PaymentResultAct_ViewBinding implements Unbinder {
  private PaymentResultAct target;

  private View view2131755852;

  private View view2131755853;

  @UiThread
  public PaymentResultAct_ViewBinding(PaymentResultAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultAct_ViewBinding(final PaymentResultAct target, View source) {
    this.target = target;

    View view;
    target.imgPayment = Utils.findRequiredViewAsType(source, R.id.img_payment, "field 'imgPayment'", ImageView.class);
    target.tvPaymentResult = Utils.findRequiredViewAsType(source, R.id.tv_payment_result, "field 'tvPaymentResult'", TextView.class);
    target.llPaymentSuccessful = Utils.findRequiredViewAsType(source, R.id.ll_payment_successful, "field 'llPaymentSuccessful'", LinearLayout.class);
    // These two views are click targets only, with no activity field, so their View objects are
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'onViewClicked'");
    view2131755852 = view;
    // A tap that arrives before the debounce re-enable has run after another debounced click is
    // dropped, not delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hang_out, "method 'onViewClicked'");
    view2131755853 = view;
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
    PaymentResultAct target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the already
    // nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPayment = null;
    target.tvPaymentResult = null;
    target.llPaymentSuccessful = null;

    view2131755852.setOnClickListener(null);
    view2131755852 = null;
    view2131755853.setOnClickListener(null);
    view2131755853 = null;
  }
}
