/*
 * Sends clicks on the feedback and common-questions views of ContactCustomerServiceAct to its
 * onViewClicked, passing the clicked view so one handler can tell them apart. No view is stored on
 * the activity. unbind detaches both listeners and can run only once.
 */
package com.xp.b2b2c.ui.four.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ContactCustomerServiceAct_ViewBinding implements Unbinder {
  private ContactCustomerServiceAct target;

  /**
   * Held only so unbind can detach this view's listener; the next field does the same for the
   * other view.
   */
  private View view2131755780;

  private View view2131755779;

  @UiThread
  public ContactCustomerServiceAct_ViewBinding(ContactCustomerServiceAct target) {
    // Takes the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactCustomerServiceAct_ViewBinding(final ContactCustomerServiceAct target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onViewClicked'");
    view2131755780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_question, "method 'onViewClicked'");
    view2131755779 = view;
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
    // Only the binding's own target is cleared, since this activity has no bound view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131755780.setOnClickListener(null);
    view2131755780 = null;
    view2131755779.setOnClickListener(null);
    view2131755779 = null;
  }
}
