/*
 * Connects ProtocolAct's webView field to the layout view with id webView, and clears that
 * reference on unbind.
 */
package com.xp.b2b2c.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ProtocolAct_ViewBinding implements Unbinder {
  private ProtocolAct target;

  @UiThread
  public ProtocolAct_ViewBinding(ProtocolAct target) {
    // Convenience form that searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolAct_ViewBinding(ProtocolAct target, View source) {
    this.target = target;

    // Throws IllegalStateException if the view is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolAct target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
