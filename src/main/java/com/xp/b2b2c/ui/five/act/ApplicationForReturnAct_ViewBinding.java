/*
 * Finds the activity's views by id, stores them in its fields and routes clicks on the submit text
 * and the reason row to onViewClicked, and unbind undoes all of it. Every lookup is required, so a
 * layout missing any listed id fails during construction with a message naming the field. The two
 * clickable views are kept in fields so that unbind can detach their listeners; after unbind the
 * target reference is null, and a second call throws IllegalStateException.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.b2b2c.R;

public class ApplicationForReturnAct_ViewBinding implements Unbinder {
  private ApplicationForReturnAct target;

  private View view2131755245;
  private View view2131755248;

  @UiThread
  public ApplicationForReturnAct_ViewBinding(ApplicationForReturnAct target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationForReturnAct_ViewBinding(final ApplicationForReturnAct target, View source) {
    this.target = target;

    View view;
    target.tvRefundReson = Utils.findRequiredViewAsType(source, R.id.tv_refund_reson, "field 'tvRefundReson'", TextView.class);
    target.tvRefundReson2 = Utils.findRequiredViewAsType(source, R.id.tv_refund_reson2, "field 'tvRefundReson2'", TextView.class);
    target.edRefundExplain = Utils.findRequiredViewAsType(source, R.id.ed_refund_explain, "field 'edRefundExplain'", EditText.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.llRefundMoney = Utils.findRequiredViewAsType(source, R.id.ll_refund_money, "field 'llRefundMoney'", LinearLayout.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.llSubmitTime = Utils.findRequiredViewAsType(source, R.id.ll_submit_time, "field 'llSubmitTime'", LinearLayout.class);
    target.tvCertifyResult = Utils.findRequiredViewAsType(source, R.id.tv_certify_result, "field 'tvCertifyResult'", TextView.class);
    target.llCertifyResult = Utils.findRequiredViewAsType(source, R.id.ll_certify_result, "field 'llCertifyResult'", LinearLayout.class);
    target.tvCertifySuggest = Utils.findRequiredViewAsType(source, R.id.tv_certify_suggest, "field 'tvCertifySuggest'", TextView.class);
    target.llCertifySuggest = Utils.findRequiredViewAsType(source, R.id.ll_certify_suggest, "field 'llCertifySuggest'", LinearLayout.class);
    target.tvCertifyTime = Utils.findRequiredViewAsType(source, R.id.tv_certify_time, "field 'tvCertifyTime'", TextView.class);
    target.llCertifyTime = Utils.findRequiredViewAsType(source, R.id.ll_certify_time, "field 'llCertifyTime'", LinearLayout.class);
    // tv_submit is both a bound field and a click target, so it is looked up once with
    // findRequiredView and then cast, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131755245 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // rl_select_reason has no field in the activity and is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_select_reason, "method 'onViewClicked'");
    view2131755248 = view;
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
    ApplicationForReturnAct target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundReson = null;
    target.tvRefundReson2 = null;
    target.edRefundExplain = null;
    target.tvRefundMoney = null;
    target.llRefundMoney = null;
    target.tvSubmitTime = null;
    target.llSubmitTime = null;
    target.tvCertifyResult = null;
    target.llCertifyResult = null;
    target.tvCertifySuggest = null;
    target.llCertifySuggest = null;
    target.tvCertifyTime = null;
    target.llCertifyTime = null;
    target.tvSubmit = null;
    target.tvType = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
    view2131755248.setOnClickListener(null);
    view2131755248 = null;
  }
}
