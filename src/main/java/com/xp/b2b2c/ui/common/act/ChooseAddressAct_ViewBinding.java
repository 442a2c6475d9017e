/*
 * Binds ChooseAddressAct's list view and its add-address click target, and undoes both in unbind.
 * The one-argument constructor searches from the window's decor view, and a lookup fails if the
 * layout lacks either id.
 */
package com.xp.b2b2c.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ChooseAddressAct_ViewBinding implements Unbinder {
  private ChooseAddressAct target;

  private View view2131755408;

  @UiThread
  public ChooseAddressAct_ViewBinding(ChooseAddressAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressAct_ViewBinding(final ChooseAddressAct target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    // The view is kept here so unbind can detach its click listener later.
    view2131755408 = view;
    // The debouncing listener ignores rapid repeat taps, so a single burst of taps reaches
    // onViewClicked once.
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
    ChooseAddressAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently running twice.
    this.target = null;

    target.recyclerview = null;

    view2131755408.setOnClickListener(null);
    view2131755408 = null;
  }
}
