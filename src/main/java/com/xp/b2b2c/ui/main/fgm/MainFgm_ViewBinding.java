package com.xp.b2b2c.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.listview.AlphaTitleScrollView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MainFgm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here to detect a repeated
   * call.
   */
  private MainFgm target;

  /**
   * One field per clickable view, each set once in the constructor and nulled in unbind after its
   * listener is removed.
   */
  private View view2131755619;

  private View view2131755618;

  private View view2131755620;

  private View view2131755493;

  private View view2131755623;

  private View view2131755625;

  private View view2131755627;

  private View view2131755389;

  private View view2131755393;

  private View view2131755397;

  private View view2131755401;


  /**
   * Lookups run in source order; a missing id or wrong view class makes the library throw
   * IllegalStateException naming the quoted field or method, and anything bound before that point
   * stays assigned on the fragment.
   */
  @UiThread
  public MainFgm_ViewBinding(final MainFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType searches under source and casts to the given class, so changing the
    // layout to another widget type fails here instead of at first use.
    target.recyclerviewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods, "field 'recyclerviewGoods'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", AlphaTitleScrollView.class);
    target.viewpagerAdvertisement = Utils.findRequiredViewAsType(source, R.id.viewpager_advertisement, "field 'viewpagerAdvertisement'", ViewPager.class);
    target.llDots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'llDots'", LinearLayout.class);
    target.tvNotificationDot = Utils.findRequiredViewAsType(source, R.id.tv_notification_dot, "field 'tvNotificationDot'", TextView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.llSearchRoot = Utils.findRequiredViewAsType(source, R.id.ll_search_root, "field 'llSearchRoot'", LinearLayout.class);
    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'rvDiscount'", RecyclerView.class);
    target.rvFullReduction = Utils.findRequiredViewAsType(source, R.id.rv_full_reduction, "field 'rvFullReduction'", RecyclerView.class);
    target.ivHotSale = Utils.findRequiredViewAsType(source, R.id.iv_hot_sale, "field 'ivHotSale'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    // These click sources get no fragment field; only the listener is attached, and the view is
    // remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onViewClicked'");
    view2131755619 = view;
    // DebouncingOnClickListener drops a further click that arrives before its re-enable runs on
    // the main thread, and that state is shared by all such listeners, so two near-simultaneous
    // taps on different items reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners pass the tapped view, so onViewClicked must tell them apart by that
        // view; a new clickable id here needs a matching branch there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
    view2131755618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'onViewClicked'");
    view2131755620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_four, "method 'onViewClicked'");
    view2131755493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_reduction, "method 'onViewClicked'");
    view2131755623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    view2131755625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_sale, "method 'onViewClicked'");
    view2131755627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount, "method 'onViewClicked'");
    view2131755389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'onViewClicked'");
    view2131755393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    view2131755397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "method 'onViewClicked'");
    view2131755401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException; the local copy lets the field be cleared before
   * the fragment fields are touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, any further call reports the bindings as
    // already cleared.
    this.target = null;

    // Drops the fragment's references to these views so the fragment no longer keeps this view
    // tree reachable.
    target.recyclerviewGoods = null;
    target.scrollView = null;
    target.viewpagerAdvertisement = null;
    target.llDots = null;
    target.tvNotificationDot = null;
    target.rlImg = null;
    target.llSearchRoot = null;
    target.rvDiscount = null;
    target.rvFullReduction = null;
    target.ivHotSale = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;

    // Each listener captured the fragment in the constructor independently of this.target, so
    // removing it is what stops the view from holding the fragment.
    view2131755619.setOnClickListener(null);
    view2131755619 = null;
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
    view2131755620.setOnClickListener(null);
    view2131755620 = null;
    view2131755493.setOnClickListener(null);
    view2131755493 = null;
    view2131755623.setOnClickListener(null);
    view2131755623 = null;
    view2131755625.setOnClickListener(null);
    view2131755625 = null;
    view2131755627.setOnClickListener(null);
    view2131755627 = null;
    view2131755389.setOnClickListener(null);
    view2131755389 = null;
    view2131755393.setOnClickListener(null);
    view2131755393 = null;
    view2131755397.setOnClickListener(null);
    view2131755397 = null;
    view2131755401.setOnClickListener(null);
    view2131755401 = null;
  }
}
