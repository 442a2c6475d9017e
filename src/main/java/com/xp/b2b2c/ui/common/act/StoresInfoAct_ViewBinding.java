/*
 * Binds StoresInfoAct's header images, name, introduction, tab labels and view pager. It also
 * sends taps from six areas (collect, customer service, share, search, left_layout2 and
 * back_layout) to one onViewClicked that receives the tapped view. The constructor resolves eleven
 * fields and six click targets. unbind nulls the fields, then detaches each listener and drops its
 * saved view.
 */
package com.xp.b2b2c.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.imageview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class StoresInfoAct_ViewBinding implements Unbinder {
  private StoresInfoAct target;

  /**
   * view2131755788 holds ll_collect, view2131755811 ll_customer_service, view2131755786 ll_share,
   * view2131755872 ll_search, view2131755794 left_layout2 and view2131755871 back_layout. They are
   * kept only so that unbind can reach these views, since none of them is a field in the target.
   */
  private View view2131755788;

  private View view2131755811;

  private View view2131755786;

  private View view2131755872;

  private View view2131755794;

  private View view2131755871;

  @UiThread
  public StoresInfoAct_ViewBinding(StoresInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoresInfoAct_ViewBinding(final StoresInfoAct target, View source) {
    // The target is stored first so that unbind can later find it, even though every lookup below
    // writes straight into the target.
    this.target = target;

    View view;
    // Lookups run in order, so if one throws, the fields before it stay assigned and the rest stay
    // unset.
    target.imgBgStore = Utils.findRequiredViewAsType(source, R.id.img_bg_store, "field 'imgBgStore'", ImageView.class);
    // imgStore must be a CircleImageView in the layout; a plain ImageView at this id fails the
    // typed lookup.
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    // llSearchRoot is bound as a field, while ll_search, handled below, only gets a click
    // listener; the two ids are separate views.
    target.llSearchRoot = Utils.findRequiredViewAsType(source, R.id.ll_search_root, "field 'llSearchRoot'", LinearLayout.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tvIntroduce'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvFullReduction = Utils.findRequiredViewAsType(source, R.id.tv_full_reduction, "field 'tvFullReduction'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The third argument only names the member in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    view2131755788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler with the tapped view, so the handler can tell
        // them apart only by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
    view2131755811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    view2131755786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view2131755872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_layout2 and back_layout go to the same handler as the other four clickable areas.
    view = Utils.findRequiredView(source, R.id.left_layout2, "method 'onViewClicked'");
    view2131755794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding a clickable area here also needs a matching saved-view field and a matching line in
    // unbind.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    view2131755871 = view;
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
    StoresInfoAct target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's eleven fields read null until a new binding is made.
    target.imgBgStore = null;
    target.imgStore = null;
    target.tvName = null;
    target.rlImg = null;
    target.llSearchRoot = null;
    target.imgCollect = null;
    target.tvIntroduce = null;
    target.tvAll = null;
    target.tvFullReduction = null;
    target.tvCoupon = null;
    target.viewPager = null;

    // Each listener is cleared before its saved view is dropped, in the order the constructor set
    // them.
    view2131755788.setOnClickListener(null);
    view2131755788 = null;
    view2131755811.setOnClickListener(null);
    view2131755811 = null;
    view2131755786.setOnClickListener(null);
    view2131755786 = null;
    view2131755872.setOnClickListener(null);
    view2131755872 = null;
    view2131755794.setOnClickListener(null);
    view2131755794 = null;
    view2131755871.setOnClickListener(null);
    view2131755871 = null;
  }
}
