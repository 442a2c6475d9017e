/*
 * Binds and releases the nickname EditText that UpdateNickNameAct reads through its field. The
 * constructor finds it by id under a root view, and unbind clears it.
 */
package com.xp.b2b2c.ui.four.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.b2b2c.R;

public class UpdateNickNameAct_ViewBinding implements Unbinder {
  private UpdateNickNameAct target;

  @UiThread
  public UpdateNickNameAct_ViewBinding(UpdateNickNameAct target) {
    // With no root given, the search runs under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNickNameAct_ViewBinding(UpdateNickNameAct target, View source) {
    this.target = target;

    target.edNickName = Utils.findRequiredViewAsType(source, R.id.ed_nick_name, "field 'edNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNickNameAct target = this.target;
    // The first unbind nulls target, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNickName = null;
  }
}
