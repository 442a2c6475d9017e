/*
 * Binds a RechargeSelectPayAct's amount TextView as a field and sends clicks on two views,
 * tv_alipay and tv_wechat, to the activity's onViewClicked with the clicked view, so that method
 * must branch on the view it receives. Both views are stored privately so that unbind can detach
 * their listeners.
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

public class RechargeSelectPayAct_ViewBinding implements Unbinder {
  private RechargeSelectPayAct target;

  private View view2131755790;

  private View view2131755770;

  @UiThread
  public RechargeSelectPayAct_ViewBinding(RechargeSelectPayAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSelectPayAct_ViewBinding(final RechargeSelectPayAct target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'onViewClicked'");
    view2131755790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, and p0 is the only thing that tells the two options
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    view2131755770 = view;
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
    RechargeSelectPayAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first guards against a double unbind through the check above.
    this.target = null;

    target.tvAmount = null;

    // Listeners are removed in the order the views were bound; the order has no effect on the
    // result.
    view2131755790.setOnClickListener(null);
    view2131755790 = null;
    view2131755770.setOnClickListener(null);
    view2131755770 = null;
  }
}
