/*
 * Binds ten views of a ConfirmOrderAct, among them address and money text views, an EditText and
 * the goods list, plus an address row that is also clickable. Clicks on that row and on the
 * submit-order view go to onViewClicked(View). The two clicked views are kept in fields so unbind
 * can detach their listeners after it nulls the eleven bound fields.
 */
package com.xp.b2b2c.ui.three.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ConfirmOrderAct_ViewBinding implements Unbinder {
  private ConfirmOrderAct target;

  /**
   * Keeps the rl_address view, which is also target.rlAddress, so unbind can still remove its
   * listener after that field is nulled.
   */
  private View view2131755768;

  /**
   * Keeps the submit-order view; it has no field on the activity, so this is the only reference
   * used to detach it.
   */
  private View view2131755778;

  @UiThread
  public ConfirmOrderAct_ViewBinding(ConfirmOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderAct_ViewBinding(final ConfirmOrderAct target, View source) {
    this.target = target;

    View view;
    target.llDefaultAddress = Utils.findRequiredViewAsType(source, R.id.ll_default_address, "field 'llDefaultAddress'", LinearLayout.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Bound as EditText so the activity can read its text without a cast.
    target.edLeaveWords = Utils.findRequiredViewAsType(source, R.id.ed_leave_words, "field 'edLeaveWords'", EditText.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvNeedPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_money, "field 'tvNeedPayMoney'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.rlChooseAddress = Utils.findRequiredViewAsType(source, R.id.rl_choose_address, "field 'rlChooseAddress'", RelativeLayout.class);
    // rl_address is bound as a RelativeLayout field and also receives clicks, so one lookup serves
    // both; a view with this id that is not a RelativeLayout makes castView throw.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131755768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "method 'onViewClicked'");
    view2131755778 = view;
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
    ConfirmOrderAct target = this.target;
    // The null check comes before any clearing, so a repeated unbind throws without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDefaultAddress = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.edLeaveWords = null;
    target.tvPostage = null;
    target.tvGoodsNumber = null;
    target.tvNeedPayMoney = null;
    target.recyclerview = null;
    target.tvGoodsMoney = null;
    target.rlChooseAddress = null;
    target.rlAddress = null;

    view2131755768.setOnClickListener(null);
    view2131755768 = null;
    view2131755778.setOnClickListener(null);
    view2131755778 = null;
  }
}
