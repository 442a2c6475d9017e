/*
 * Binds BusinessCooperationAct's tvTitle and webView, and sends taps on tv_right to an
 * onViewClicked that takes no argument. unbind clears both fields and the listener.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BusinessCooperationAct_ViewBinding implements Unbinder {
  private BusinessCooperationAct target;

  /**
   * Saved tv_right view, needed by unbind because no target field refers to it.
   */
  private View view2131755775;

  @UiThread
  public BusinessCooperationAct_ViewBinding(BusinessCooperationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCooperationAct_ViewBinding(final BusinessCooperationAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // tv_right is found by id only; if it is missing, the thrown error names the method it was
    // meant for.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131755775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is discarded because the handler takes no argument, and only one view
        // routes here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCooperationAct target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // After this the view no longer calls back into the activity.
    view2131755775.setOnClickListener(null);
    view2131755775 = null;
  }
}
