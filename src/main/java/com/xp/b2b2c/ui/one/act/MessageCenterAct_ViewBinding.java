/*
 * Binds a MessageCenterAct's two tab labels, two tab views and its ViewPager from the window's
 * decor view, and clears the same five fields on unbind. Lookups run in the order written, and the
 * first missing id stops the rest with an IllegalStateException.
 */
package com.xp.b2b2c.ui.one.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MessageCenterAct_ViewBinding implements Unbinder {
  private MessageCenterAct target;

  @UiThread
  public MessageCenterAct_ViewBinding(MessageCenterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterAct_ViewBinding(MessageCenterAct target, View source) {
    this.target = target;

    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    // viewSystem and viewChat are bound as plain View, so no cast is done and a view of any type
    // with these ids is accepted.
    target.viewSystem = Utils.findRequiredView(source, R.id.view_system, "field 'viewSystem'");
    target.viewChat = Utils.findRequiredView(source, R.id.view_chat, "field 'viewChat'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystem = null;
    target.tvChat = null;
    target.viewSystem = null;
    target.viewChat = null;
    target.viewPager = null;
  }
}
