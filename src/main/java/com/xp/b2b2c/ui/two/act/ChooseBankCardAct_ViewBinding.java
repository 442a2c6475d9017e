/*
 * Stores ChooseBankCardAct's single RecyclerView, found under the recyclerview id, in its
 * recyclerview field and nulls it in unbind.
 */
package com.xp.b2b2c.ui.two.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ChooseBankCardAct_ViewBinding implements Unbinder {
  private ChooseBankCardAct target;

  @UiThread
  public ChooseBankCardAct_ViewBinding(ChooseBankCardAct target) {
    // The decor view is the search root, so the content layout must be in place before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBankCardAct_ViewBinding(ChooseBankCardAct target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankCardAct target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
