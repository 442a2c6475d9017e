package com.xp.b2b2c.ui.one.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.textview.LineTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class GoodsDetailAct_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; null marks the binder as cleared.
   */
  private GoodsDetailAct target;

  /**
   * The five clicked views, each also stored as an activity field, kept here so unbind can detach
   * listeners that captured the activity.
   */
  private View view2131755786;

  private View view2131755788;

  private View view2131755790;

  private View view2131755792;

  private View view2131755793;

  @UiThread
  public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and stop at the first missing or mistyped id with
   * IllegalStateException, leaving earlier fields and listeners set on the activity.
   */
  @UiThread
  public GoodsDetailAct_ViewBinding(final GoodsDetailAct target, View source) {
    this.target = target;

    View view;
    target.vpAdvertiseGoods = Utils.findRequiredViewAsType(source, R.id.vp_advertise_goods, "field 'vpAdvertiseGoods'", ViewPager.class);
    target.llDotsGoods = Utils.findRequiredViewAsType(source, R.id.ll_dots_goods, "field 'llDotsGoods'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the llShare field and the click listener; the error text names both
    // roles.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131755786 = view;
    // The debounce is shared across all DebouncingOnClickListener instances, so rapid taps on
    // share and then collect can deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image views carry no listener of their own and are only fields.
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    view2131755788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shopping_card, "field 'llShoppingCard' and method 'onViewClicked'");
    target.llShoppingCard = Utils.castView(view, R.id.ll_shopping_card, "field 'llShoppingCard'", LinearLayout.class);
    view2131755790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShoppingCard = Utils.findRequiredViewAsType(source, R.id.img_shopping_card, "field 'imgShoppingCard'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Must be a LineTextView; any other widget class at tv_old_price throws IllegalStateException.
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", LineTextView.class);
    target.tvSaled = Utils.findRequiredViewAsType(source, R.id.tv_saled, "field 'tvSaled'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'onViewClicked'");
    target.tvAddCard = Utils.castView(view, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
    view2131755792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same single-lookup pattern: tvBuyNow is both a field and the last click source bound.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    view2131755793 = view;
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
    // A second call throws IllegalStateException; this.target is cleared before any field work.
    GoodsDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fourteen activity fields, including the five clickable ones whose listeners are
    // removed below.
    target.vpAdvertiseGoods = null;
    target.llDotsGoods = null;
    target.tvTitle = null;
    target.llShare = null;
    target.imgShare = null;
    target.llCollect = null;
    target.imgCollect = null;
    target.llShoppingCard = null;
    target.imgShoppingCard = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvSaled = null;
    target.tvAddCard = null;
    target.tvBuyNow = null;

    // Detaching each listener releases the activity reference it captured in the constructor.
    view2131755786.setOnClickListener(null);
    view2131755786 = null;
    view2131755788.setOnClickListener(null);
    view2131755788 = null;
    view2131755790.setOnClickListener(null);
    view2131755790 = null;
    view2131755792.setOnClickListener(null);
    view2131755792 = null;
    view2131755793.setOnClickListener(null);
    view2131755793 = null;
  }
}
