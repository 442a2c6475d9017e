/*
 * Binds the avatar activity's image view from its layout into the activity's field, and clears
 * that field again on unbind. Binding through the window's decor view lets the one-argument
 * constructor search the whole activity view tree.
 */
package com.xp.b2b2c.ui.four.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.b2b2c.R;

public class LookAvatarAct_ViewBinding implements Unbinder {
  private LookAvatarAct target;

  @UiThread
  public LookAvatarAct_ViewBinding(LookAvatarAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAvatarAct_ViewBinding(LookAvatarAct target, View source) {
    this.target = target;

    target.imgMyHead = Utils.findRequiredViewAsType(source, R.id.img_my_head, "field 'imgMyHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAvatarAct target = this.target;
    // unbind may run only once; the nulled target marks a second call, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMyHead = null;
  }
}
