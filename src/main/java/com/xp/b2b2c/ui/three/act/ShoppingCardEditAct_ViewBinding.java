/*
 * Binds five views of ShoppingCardEditAct into its fields and sends debounced taps on the
 * select-all checkbox and the tv_delete text to onViewClicked(View), passing the tapped view.
 * unbind clears those fields, removes both listeners through the two stored views, and throws if
 * called a second time.
 */
package com.xp.b2b2c.ui.three.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShoppingCardEditAct_ViewBinding implements Unbinder {
  private ShoppingCardEditAct target;

  /**
   * This field and view2131755866 keep the two click targets for unbind, which cannot reach them
   * through the screen once its fields are null.
   */
  private View view2131755863;

  private View view2131755866;

  @UiThread
  public ShoppingCardEditAct_ViewBinding(ShoppingCardEditAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCardEditAct_ViewBinding(final ShoppingCardEditAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_choose_all, "field 'cbChooseAll' and method 'onViewClicked'");
    // Cast after the untyped lookup, so one view serves as both the cbChooseAll field and the
    // click target; a non-CheckBox with this id makes the cast throw.
    target.cbChooseAll = Utils.castView(view, R.id.cb_choose_all, "field 'cbChooseAll'", CheckBox.class);
    view2131755863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llDelete is bound as a RelativeLayout, so the element with the ll_delete id must be a
    // RelativeLayout or a subclass of it.
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131755866 = view;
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
    ShoppingCardEditAct target = this.target;
    // Nulling target before clearing the fields makes a repeat call fail at once instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.cbChooseAll = null;
    target.llDelete = null;
    target.tvDelete = null;

    view2131755863.setOnClickListener(null);
    view2131755863 = null;
    view2131755866.setOnClickListener(null);
    view2131755866 = null;
  }
}
