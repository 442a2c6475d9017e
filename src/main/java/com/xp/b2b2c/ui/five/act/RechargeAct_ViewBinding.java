/*
 * Binds a RechargeAct's amount EditText and RecyclerView as fields, and hooks a debounced click on
 * btn_next to the activity's no-argument onViewClicked. The button view is kept privately only so
 * that unbind can remove its listener.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RechargeAct_ViewBinding implements Unbinder {
  private RechargeAct target;

  private View view2131755788;

  @UiThread
  public RechargeAct_ViewBinding(RechargeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeAct_ViewBinding(final RechargeAct target, View source) {
    this.target = target;

    View view;
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    // Held here because the activity has no field for the button, and unbind needs it.
    view2131755788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since only one view routes to this method.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMoney = null;
    target.recyclerView = null;

    // Detaching the listener releases the reference to target held by the anonymous class.
    view2131755788.setOnClickListener(null);
    view2131755788 = null;
  }
}
