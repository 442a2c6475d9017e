/*
 * Binds a WithdrawAct's balance TextView, amount EditText and bank-card chooser TextView as
 * fields, and wires the chooser and tv_submit to the activity's onViewClicked with the clicked
 * view. The two clickable views are held privately so that unbind can remove their listeners after
 * clearing the fields.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WithdrawAct_ViewBinding implements Unbinder {
  private WithdrawAct target;

  private View view2131755819;

  private View view2131755245;

  @UiThread
  public WithdrawAct_ViewBinding(WithdrawAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawAct_ViewBinding(final WithdrawAct target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    // The chooser is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_choose_bank_card, "field 'tvChooseBankCard' and method 'onViewClicked'");
    target.tvChooseBankCard = Utils.castView(view, R.id.tv_choose_bank_card, "field 'tvChooseBankCard'", TextView.class);
    view2131755819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit has no field in the activity; only its click is bound.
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
    WithdrawAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a second unbind throws at the check instead of running
    // again.
    this.target = null;

    target.tvBalance = null;
    target.edMoney = null;
    target.tvChooseBankCard = null;

    // Detaching both listeners removes their hold on the captured activity.
    view2131755819.setOnClickListener(null);
    view2131755819 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
  }
}
