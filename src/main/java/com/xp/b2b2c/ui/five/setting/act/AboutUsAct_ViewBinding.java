/*
 * Binds an AboutUsAct's version TextView, company-name TextView, logo ImageView and WebView into
 * the activity, and makes the version view clickable through the activity's no-argument
 * onViewClicked. The version view is also kept privately so that unbind can remove its listener
 * after the four fields are cleared.
 */
package com.xp.b2b2c.ui.five.setting.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AboutUsAct_ViewBinding implements Unbinder {
  private AboutUsAct target;

  private View view2131230879;

  @UiThread
  public AboutUsAct_ViewBinding(AboutUsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsAct_ViewBinding(final AboutUsAct target, View source) {
    this.target = target;

    View view;
    // Fetched once for two roles: the cast to the tvVersion field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since the version view is the only click source.
        target.onViewClicked();
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    // Throws unless R.id.webView is a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws at the check above.
    this.target = null;

    target.tvVersion = null;
    target.tvCompanyName = null;
    target.imgLogo = null;
    target.webView = null;

    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
