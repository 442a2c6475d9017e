/*
 * Connects AlterPayPswAct's bound fields to views in the given root and sends clicks on the code
 * button and the submit view to onViewClicked. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and detaches both listeners, and a second call
 * throws.
 */
package com.xp.b2b2c.ui.five.setting.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.b2b2c.R;

public class AlterPayPswAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is what makes a repeat unbind fail.
   */
  private AlterPayPswAct target;

  private View btnGetCodeView;
  /**
   * The submit view has no field on the activity, so it is kept here only so unbind can detach its
   * listener.
   */
  private View tvSubmitView;

  @UiThread
  public AlterPayPswAct_ViewBinding(AlterPayPswAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPayPswAct_ViewBinding(final AlterPayPswAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the root or the view has the wrong
    // type, and the description string names the field in that error.
    target.tvPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd, "field 'tvPayPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // Both clickable views call the same onViewClicked, which tells them apart by view id.
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.tvConfirmPwd = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pwd, "field 'tvConfirmPwd'", TextView.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    target.editOldPsw = Utils.findRequiredViewAsType(source, R.id.edit_old_psw, "field 'editOldPsw'", EditText.class);
    target.llOldPwd = Utils.findRequiredViewAsType(source, R.id.ll_old_pwd, "field 'llOldPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPayPswAct target = this.target;
    // Reading the target before nulling it lets the rest of unbind clear its fields, while any
    // later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayPwd = null;
    target.btnGetCode = null;
    target.editCode = null;
    target.tvPwd = null;
    target.editPsw = null;
    target.tvConfirmPwd = null;
    target.editPsw2 = null;
    target.editOldPsw = null;
    target.llOldPwd = null;

    // Listeners are detached so the views no longer call back into the activity after unbinding.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
