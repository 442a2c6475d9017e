/*
 * Binds a SignInAct's calendar and one text view, and routes clicks on four views to the
 * activity's single onViewClicked(View), which receives the clicked view so it can tell them
 * apart. Each clickable view is kept in its own field so unbind can detach its listener. unbind
 * clears target first, then the two activity fields, then removes the four listeners.
 */
package com.xp.b2b2c.ui.one.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.calendar.MyCalendar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SignInAct_ViewBinding implements Unbinder {
  private SignInAct target;

  /**
   * Holds a clicked view so unbind can remove its listener; the other three View fields below
   * serve the same role.
   */
  private View view2131755758;

  private View view2131755756;

  private View view2131755759;

  private View view2131755760;

  @UiThread
  public SignInAct_ViewBinding(SignInAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInAct_ViewBinding(final SignInAct target, View source) {
    this.target = target;

    // Reused for each click view; its value is copied into a field before the next lookup
    // overwrites it.
    View view;
    target.signInCalendar = Utils.findRequiredViewAsType(source, R.id.sign_in_calendar, "field 'signInCalendar'", MyCalendar.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClicked'");
    view2131755758 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    view2131755756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is both an activity field and a click target, so it is found once as a plain View
    // and then cast, which throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_set_default_address, "field 'tvSetDefaultAddress' and method 'onViewClicked'");
    target.tvSetDefaultAddress = Utils.castView(view, R.id.tv_set_default_address, "field 'tvSetDefaultAddress'", TextView.class);
    view2131755759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_gift_record, "method 'onViewClicked'");
    view2131755760 = view;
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
    SignInAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInCalendar = null;
    target.tvSetDefaultAddress = null;

    view2131755758.setOnClickListener(null);
    view2131755758 = null;
    view2131755756.setOnClickListener(null);
    view2131755756 = null;
    view2131755759.setOnClickListener(null);
    view2131755759 = null;
    view2131755760.setOnClickListener(null);
    view2131755760 = null;
  }
}
