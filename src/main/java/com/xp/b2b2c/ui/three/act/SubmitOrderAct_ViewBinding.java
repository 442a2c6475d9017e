/*
 * Binds fifteen views of SubmitOrderAct to its fields and routes debounced taps on four views to
 * onViewClicked(View). Three of them, tv_submit_order, rl_address and rl_choose_address, are bound
 * as typed fields and then looked up a second time by id for their listeners. rl_user_coupon gets
 * a listener but no field. unbind clears all fields, removes the four listeners through the stored
 * views, and throws on a second call.
 */
package com.xp.b2b2c.ui.three.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.listview.NoScrollRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SubmitOrderAct_ViewBinding implements Unbinder {
  private SubmitOrderAct target;

  /**
   * These four fields hold the click targets so unbind can remove their listeners; rl_user_coupon
   * is reachable here only through its field.
   */
  private View view_tv_submit_order;

  private View view_rl_user_coupon;

  private View view_rl_address;

  private View view_rl_choose_address;

  @UiThread
  public SubmitOrderAct_ViewBinding(SubmitOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderAct_ViewBinding(final SubmitOrderAct target, View source) {
    this.target = target;

    View view;
    target.imgChooseAddress = Utils.findRequiredViewAsType(source, R.id.img_choose_address, "field 'imgChooseAddress'", ImageView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
    target.rlChooseAddress = Utils.findRequiredViewAsType(source, R.id.rl_choose_address, "field 'rlChooseAddress'", RelativeLayout.class);
    target.llDefaultAddress = Utils.findRequiredViewAsType(source, R.id.ll_default_address, "field 'llDefaultAddress'", LinearLayout.class);
    // The goods list is bound as NoScrollRecyclerView, so the view with this id must be that type
    // or the lookup throws.
    target.noScrollrecyclerviewGoods = Utils.findRequiredViewAsType(source, R.id.no_scrollrecyclerview_goods, "field 'noScrollrecyclerviewGoods'", NoScrollRecyclerView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    // rlCoupon is a plain field; taps are taken from the separate rl_user_coupon id further down.
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.tvNeedPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_money, "field 'tvNeedPayMoney'", TextView.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // This is the second lookup of tv_submit_order. Both lookups search the same root for the same
    // id, so the listener lands on the view already held in tvSubmitOrder.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "method 'onViewClicked'");
    view_tv_submit_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_user_coupon has no field, so if this view is missing, the failure message names only the
    // onViewClicked method.
    view = Utils.findRequiredView(source, R.id.rl_user_coupon, "method 'onViewClicked'");
    view_rl_user_coupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view_rl_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_address, "method 'onViewClicked'");
    view_rl_choose_address = view;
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
    SubmitOrderAct target = this.target;
    // target is nulled first, so any second call hits the throw above instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChooseAddress = null;
    target.tvNamePhone = null;
    target.rlAddress = null;
    target.imgRightArrow = null;
    target.rlChooseAddress = null;
    target.llDefaultAddress = null;
    target.noScrollrecyclerviewGoods = null;
    target.tvGoodsCount = null;
    target.tvGoodsMoney = null;
    target.tvCouponMoney = null;
    target.rlCoupon = null;
    target.tvPostage = null;
    target.tvNeedPayMoney = null;
    target.tvSubmitOrder = null;
    target.tvAddress = null;

    // Listeners are reached through these private copies, since the screen's rlAddress,
    // rlChooseAddress and tvSubmitOrder were set to null just above.
    view_tv_submit_order.setOnClickListener(null);
    view_tv_submit_order = null;
    view_rl_user_coupon.setOnClickListener(null);
    view_rl_user_coupon = null;
    view_rl_address.setOnClickListener(null);
    view_rl_address = null;
    view_rl_choose_address.setOnClickListener(null);
    view_rl_choose_address = null;
  }
}
