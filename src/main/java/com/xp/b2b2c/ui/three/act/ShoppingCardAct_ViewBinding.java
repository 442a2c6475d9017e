/*
 * Binds eleven views of the ShoppingCardAct screen to its fields and attaches debounced click
 * listeners to four of them, each passing the tapped view to onViewClicked(View). The constructor
 * and unbind share state through target and the four stored views. unbind nulls the screen's
 * fields, then uses the stored views to remove the listeners, and a second unbind throws because
 * target is already null.
 */
package com.xp.b2b2c.ui.three.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShoppingCardAct_ViewBinding implements Unbinder {
  private ShoppingCardAct target;

  /**
   * This and the next three fields hold the four click targets, so their listeners can be removed
   * even after the screen's matching fields are cleared.
   */
  private View view2131755863;

  private View view2131755778;

  private View view2131755860;

  private View view2131755861;

  @UiThread
  public ShoppingCardAct_ViewBinding(ShoppingCardAct target) {
    // Uses the decor view as the lookup root; the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCardAct_ViewBinding(final ShoppingCardAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A view that is both a field and a click target is found once untyped and then cast, so the
    // same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.cb_choose_all, "field 'cbChooseAll' and method 'onViewClicked'");
    target.cbChooseAll = Utils.castView(view, R.id.cb_choose_all, "field 'cbChooseAll'", CheckBox.class);
    view2131755863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the tapped view, so onViewClicked must branch on it, for
        // example by its id, to tell the four targets apart.
        target.onViewClicked(p0);
      }
    });
    // The tvTotalMoney field is filled from the tv_goods_price id, not from an id with a matching
    // name.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    view2131755778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmptyBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_bottom_layout, "field 'llEmptyBottomLayout'", LinearLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_center, "field 'tvPersonalCenter' and method 'onViewClicked'");
    target.tvPersonalCenter = Utils.castView(view, R.id.tv_personal_center, "field 'tvPersonalCenter'", TextView.class);
    view2131755860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stroll, "field 'tvStroll' and method 'onViewClicked'");
    target.tvStroll = Utils.castView(view, R.id.tv_stroll, "field 'tvStroll'", TextView.class);
    view2131755861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSubmitOrder = Utils.findRequiredViewAsType(source, R.id.ll_submit_order, "field 'llSubmitOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCardAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.cbChooseAll = null;
    target.tvTotalMoney = null;
    target.tvSubmitOrder = null;
    target.llEmptyBottomLayout = null;
    target.imgEmpty = null;
    target.tvEmptyTip = null;
    target.tvPersonalCenter = null;
    target.tvStroll = null;
    target.llSubmitOrder = null;

    // Listeners are removed only after the fields are nulled; this order works because these
    // private copies, not the screen's fields, are used here.
    view2131755863.setOnClickListener(null);
    view2131755863 = null;
    view2131755778.setOnClickListener(null);
    view2131755778 = null;
    view2131755860.setOnClickListener(null);
    view2131755860 = null;
    view2131755861.setOnClickListener(null);
    view2131755861 = null;
  }
}
