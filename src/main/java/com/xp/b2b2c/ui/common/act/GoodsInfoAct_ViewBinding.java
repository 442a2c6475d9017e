/*
 * Wires GoodsInfoAct's product-screen views into its fields and routes nine click targets to one
 * handler, then undoes all of it in unbind. The constructor looks up each view by id under a root
 * and assigns it to the matching field of the target. For each clickable view it also keeps the
 * view in a private field so its listener can be removed later. Every click goes to onViewClicked
 * with the clicked view, so that handler has to tell the controls apart by the view. unbind may
 * run only once, and afterwards all of the target's bound fields are null.
 */
package com.xp.b2b2c.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.core.common.widget.textview.LineTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class GoodsInfoAct_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and that null is the guard against a second unbind.
   */
  private GoodsInfoAct target;

  /**
   * Each of the nine view fields holds one clickable view, kept only so unbind can clear its
   * listener. None of them is read for anything else.
   */
  private View view2131755788;

  private View view2131755786;

  private View view2131755794;

  private View view2131755798;

  private View view2131755799;

  private View view2131755811;

  private View view2131755812;

  private View view2131755813;

  private View view2131755814;

  @UiThread
  public GoodsInfoAct_ViewBinding(GoodsInfoAct target) {
    // Call this only after the content view is set, since the lookups search the window's decor
    // view and throw when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoAct_ViewBinding(final GoodsInfoAct target, View source) {
    this.target = target;

    View view;
    // These are required lookups. Each one throws if the id is missing or the view has a different
    // type, so a layout change that drops or retypes a view fails here at bind time rather than
    // later.
    target.vpAdvertiseGoods = Utils.findRequiredViewAsType(source, R.id.vp_advertise_goods, "field 'vpAdvertiseGoods'", ViewPager.class);
    target.llDotsGoods = Utils.findRequiredViewAsType(source, R.id.ll_dots_goods, "field 'llDotsGoods'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", LineTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSaled = Utils.findRequiredViewAsType(source, R.id.tv_saled, "field 'tvSaled'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.webviewGoodsDetail = Utils.findRequiredViewAsType(source, R.id.webview_goods_detail, "field 'webviewGoodsDetail'", WebView.class);
    target.llGoodEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_good_evaluate, "field 'llGoodEvaluate'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The five star images are bound one by one into separate fields of the target rather than
    // into an array.
    target.imgStar1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'imgStar1'", ImageView.class);
    target.imgStar2 = Utils.findRequiredViewAsType(source, R.id.img_star2, "field 'imgStar2'", ImageView.class);
    target.imgStar3 = Utils.findRequiredViewAsType(source, R.id.img_star3, "field 'imgStar3'", ImageView.class);
    target.imgStar4 = Utils.findRequiredViewAsType(source, R.id.img_star4, "field 'imgStar4'", ImageView.class);
    target.imgStar5 = Utils.findRequiredViewAsType(source, R.id.img_star5, "field 'imgStar5'", ImageView.class);
    target.tvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evalute_content, "field 'tvEvaluateContent'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // ll_collect is both a field and a click target. The plain lookup gets the view once, castView
    // checks its type for the field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    view2131755788 = view;
    // The debouncing listener ignores rapid repeat taps. The view is passed on so the handler can
    // tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    // The cart block and its icon are bound as fields only, with no click attached here, unlike
    // rl_add_card further down.
    target.llShoppingCard = Utils.findRequiredViewAsType(source, R.id.ll_shopping_card, "field 'llShoppingCard'", LinearLayout.class);
    target.imgShoppingCard = Utils.findRequiredViewAsType(source, R.id.img_shopping_card, "field 'imgShoppingCard'", ImageView.class);
    // ll_share follows the same pattern as ll_collect.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131755786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    // From here on the seven targets are click-only. Each view is not stored in the activity, only
    // in this binding, for unbind.
    view = Utils.findRequiredView(source, R.id.left_layout2, "method 'onViewClicked'");
    view2131755794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parameter, "method 'onViewClicked'");
    view2131755798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_comment, "method 'onViewClicked'");
    view2131755799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.ll_stores, "method 'onViewClicked'");
    view2131755812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_card, "method 'onViewClicked'");
    view2131755813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_now, "method 'onViewClicked'");
    view2131755814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: the fields are cleared first, then the nine listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so even if a later step threw, a second call would
    // still be refused.
    this.target = null;

    // Nulling each bound field drops the activity's references to these views, and any code that
    // touches these fields after unbind gets null.
    target.vpAdvertiseGoods = null;
    target.llDotsGoods = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvEndTime = null;
    target.rlActivity = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.tvSaled = null;
    target.tvCommentCount = null;
    target.webviewGoodsDetail = null;
    target.llGoodEvaluate = null;
    target.imgHead = null;
    target.tvName = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
    target.tvEvaluateContent = null;
    target.recyclerview = null;
    target.llCollect = null;
    target.imgCollect = null;
    target.llShoppingCard = null;
    target.imgShoppingCard = null;
    target.llShare = null;
    target.imgShare = null;

    // Each stored click view loses its listener, which otherwise still holds the target, and then
    // the reference itself is dropped.
    view2131755788.setOnClickListener(null);
    view2131755788 = null;
    view2131755786.setOnClickListener(null);
    view2131755786 = null;
    view2131755794.setOnClickListener(null);
    view2131755794 = null;
    view2131755798.setOnClickListener(null);
    view2131755798 = null;
    view2131755799.setOnClickListener(null);
    view2131755799 = null;
    view2131755811.setOnClickListener(null);
    view2131755811 = null;
    view2131755812.setOnClickListener(null);
    view2131755812 = null;
    view2131755813.setOnClickListener(null);
    view2131755813 = null;
    view2131755814.setOnClickListener(null);
    view2131755814 = null;
  }
}
