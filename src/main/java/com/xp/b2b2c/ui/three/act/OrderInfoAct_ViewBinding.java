/*
 * Binds twenty views of an OrderInfoAct: order-state text and image, the goods list, store and
 * contact text views, amount, order number and time views, and two action groups. It also sets one
 * click listener on tv_contact. Unlike the other click bindings in this package, that listener
 * calls the activity's no-argument onViewClicked(), since only this one view triggers it. unbind
 * nulls all twenty fields and then removes that listener.
 */
package com.xp.b2b2c.ui.three.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class OrderInfoAct_ViewBinding implements Unbinder {
  private OrderInfoAct target;

  /**
   * The tv_contact view, kept only so unbind can clear its listener; it is not stored on the
   * activity.
   */
  private View viewTvContact;

  @UiThread
  public OrderInfoAct_ViewBinding(OrderInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoAct_ViewBinding(final OrderInfoAct target, View source) {
    this.target = target;

    View view;
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.imgOrderState = Utils.findRequiredViewAsType(source, R.id.img_order_state, "field 'imgOrderState'", ImageView.class);
    // no_scrollrecyclerview_goods is bound as RecyclerView, so any RecyclerView subclass with this
    // id in the layout passes the cast.
    target.noScrollrecyclerviewGoods = Utils.findRequiredViewAsType(source, R.id.no_scrollrecyclerview_goods, "field 'noScrollrecyclerviewGoods'", RecyclerView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvNeedPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_money, "field 'tvNeedPayMoney'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    // These action views are bound as fields only; this binding gives them no listener.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvActionLeft = Utils.findRequiredViewAsType(source, R.id.tv_action_left, "field 'tvActionLeft'", TextView.class);
    target.tvActionRight = Utils.findRequiredViewAsType(source, R.id.tv_action_right, "field 'tvActionRight'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    viewTvContact = view;
    // The listener ignores the clicked view p0 and calls onViewClicked() with no argument; repeat
    // clicks that arrive before the debounce resets are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above instead of
    // reaching viewTvContact, which is null by then.
    this.target = null;

    target.tvOrderState = null;
    target.imgOrderState = null;
    target.noScrollrecyclerviewGoods = null;
    target.tvStore = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvFreight = null;
    target.tvDiscount = null;
    target.tvNeedPayMoney = null;
    target.tvOrderNo = null;
    target.tvOrderCreateTime = null;
    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.llThree = null;
    target.tvOne = null;
    target.tvActionLeft = null;
    target.tvActionRight = null;
    target.llTwo = null;

    // Removing the listener drops its captured reference to target.
    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
  }
}
