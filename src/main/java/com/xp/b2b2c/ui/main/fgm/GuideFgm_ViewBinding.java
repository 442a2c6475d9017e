/*
 * Connects a GuideFgm to its layout by attaching a debounced click listener to the bt_go view that
 * calls the fragment's no-argument onViewClicked, and removes that listener in unbind, which may
 * run only once per binder.
 */
package com.xp.b2b2c.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class GuideFgm_ViewBinding implements Unbinder {
  private GuideFgm target;

  /**
   * Kept so unbind can detach the listener, which captured the fragment and keeps it reachable
   * through this view until then.
   */
  private View view2131756015;

  @UiThread
  public GuideFgm_ViewBinding(final GuideFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_go, "method 'onViewClicked'");
    view2131756015 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131756015.setOnClickListener(null);
    view2131756015 = null;
  }
}
