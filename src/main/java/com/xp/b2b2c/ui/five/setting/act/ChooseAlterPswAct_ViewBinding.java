/*
 * Makes two views of a ChooseAlterPswAct, tv_alter_pay_psw and tv_alter_login_psw, clickable
 * through the activity's onViewClicked with the clicked view, and assigns no activity fields. Both
 * views are stored privately so that unbind can detach their listeners.
 */
package com.xp.b2b2c.ui.five.setting.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ChooseAlterPswAct_ViewBinding implements Unbinder {
  private ChooseAlterPswAct target;

  private View view2131230896;

  private View view2131230895;

  @UiThread
  public ChooseAlterPswAct_ViewBinding(ChooseAlterPswAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAlterPswAct_ViewBinding(final ChooseAlterPswAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_alter_pay_psw, "method 'onViewClicked'");
    view2131230896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity must branch on p0 to tell the pay-password view from the login-password
        // view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_login_psw, "method 'onViewClicked'");
    view2131230895 = view;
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
    // Reads the field directly; a second unbind throws here because the line below nulls it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // No activity fields were set, so only the listeners are removed.
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}
