/*
 * Binds a ChatFgm's recycler view and empty-hint text view from a given root view, and nulls them
 * on unbind. There is no single-argument constructor, so the caller must pass a view that contains
 * both ids.
 */
package com.xp.b2b2c.ui.one.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ChatFgm_ViewBinding implements Unbinder {
  private ChatFgm target;

  @UiThread
  public ChatFgm_ViewBinding(ChatFgm target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFgm target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNull = null;
  }
}
