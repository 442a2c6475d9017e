/*
 * Binds CustomerServiceAct's list and sends taps on tv_feed_back and tv_online_service to one
 * onViewClicked that receives the tapped view. unbind clears the list field, then both listeners.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.listview.NoScrollRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CustomerServiceAct_ViewBinding implements Unbinder {
  private CustomerServiceAct target;

  /**
   * view2131755780 holds tv_feed_back and view2131755782 holds tv_online_service; both are kept so
   * that unbind can detach them.
   */
  private View view2131755780;

  private View view2131755782;

  @UiThread
  public CustomerServiceAct_ViewBinding(CustomerServiceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceAct_ViewBinding(final CustomerServiceAct target, View source) {
    this.target = target;

    View view;
    // recyclerView is typed as NoScrollRecyclerView, so the layout must declare that class at this
    // id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onViewClicked'");
    view2131755780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both taps arrive at the same handler, which can tell them apart only by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_service, "method 'onViewClicked'");
    view2131755782 = view;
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
    CustomerServiceAct target = this.target;
    // Throws if this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Both listeners are cleared after the field, so neither view calls the activity after unbind.
    view2131755780.setOnClickListener(null);
    view2131755780 = null;
    view2131755782.setOnClickListener(null);
    view2131755782 = null;
  }
}
