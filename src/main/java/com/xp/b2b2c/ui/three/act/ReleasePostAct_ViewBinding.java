/*
 * Looks up the ReleasePostAct screen's four views by id and stores them in its fields. Taps on the
 * ll_buy layout are debounced and sent to its no-argument onViewClicked, and unbind reverses both
 * steps. Construction must run after the layout is inflated, since each lookup throws if the id is
 * missing or the view has another type, and unbind may run only once per instance.
 */
package com.xp.b2b2c.ui.three.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ReleasePostAct_ViewBinding implements Unbinder {
  private ReleasePostAct target;

  private View view2131755910;

  @UiThread
  public ReleasePostAct_ViewBinding(ReleasePostAct target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasePostAct_ViewBinding(final ReleasePostAct target, View source) {
    this.target = target;

    View view;
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // Kept here because unbind removes the listener through this field after the target's own
    // llBuy has already been set to null.
    view2131755910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llSendPost = Utils.findRequiredViewAsType(source, R.id.ll_send_post, "field 'llSendPost'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePostAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.recyclerView = null;
    target.llBuy = null;
    target.llSendPost = null;

    view2131755910.setOnClickListener(null);
    view2131755910 = null;
  }
}
