/*
 * Binds a SettingAct's six clickable rows to the activity's onViewClicked with the clicked view,
 * and exposes only the customer-service row as a TextView field. Each row is looked up, given a
 * DebouncingOnClickListener, and kept in a private View field so that unbind can later remove the
 * listener. Unbind nulls target, then the one activity field, then detaches all six listeners; a
 * second unbind throws before anything is touched.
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

public class SettingAct_ViewBinding implements Unbinder {
  private SettingAct target;

  private View view2131230908;

  private View view2131230905;

  private View view2131230906;

  private View view2131230907;

  private View view2131230909;

  private View view2131230910;

  @UiThread
  public SettingAct_ViewBinding(SettingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses: the view is fetched once for the click and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_contact_customer_service, "field 'tvContactCustomerService' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming the field in the message.
    target.tvContactCustomerService = Utils.castView(view, R.id.tv_contact_customer_service, "field 'tvContactCustomerService'", TextView.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity must tell the six rows apart from p0, since they all share this method.
        target.onViewClicked(p0);
      }
    });
    // The rows from here on have no activity field; only the private View fields keep them.
    view = Utils.findRequiredView(source, R.id.tv_alter_psw, "method 'onViewClicked'");
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "method 'onViewClicked'");
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_cooperation, "method 'onViewClicked'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view2131230910 = view;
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
    SettingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This is the only activity field assigned during binding, so it is the only one reset here.
    target.tvContactCustomerService = null;

    // Each setOnClickListener(null) drops the anonymous listener and, with it, the captured
    // target.
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
  }
}
