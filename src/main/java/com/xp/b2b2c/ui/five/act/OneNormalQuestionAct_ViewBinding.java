/*
 * Binds a OneNormalQuestionAct's title TextView and WebView from the window's decor view into the
 * activity, and nulls both on unbind.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OneNormalQuestionAct_ViewBinding implements Unbinder {
  private OneNormalQuestionAct target;

  @UiThread
  public OneNormalQuestionAct_ViewBinding(OneNormalQuestionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneNormalQuestionAct_ViewBinding(OneNormalQuestionAct target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fails with an exception if R.id.webView is missing or holds something other than a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneNormalQuestionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second call fails at the check above rather than
    // nulling the fields again.
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
  }
}
