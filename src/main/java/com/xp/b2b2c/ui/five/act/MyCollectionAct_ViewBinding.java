/*
 * Wires five views of a MyCollectionAct into the activity's fields and clears them on unbind: two
 * TextViews, two untyped Views and a ViewPager, all found in its view tree. The typed lookups fail
 * with an exception if the id is absent or the view has another class.
 */
package com.xp.b2b2c.ui.five.act;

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

public class MyCollectionAct_ViewBinding implements Unbinder {
  private MyCollectionAct target;

  @UiThread
  public MyCollectionAct_ViewBinding(MyCollectionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionAct_ViewBinding(MyCollectionAct target, View source) {
    this.target = target;

    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    // Kept as a plain View, so no cast is done and any view class is accepted.
    target.viewSystem = Utils.findRequiredView(source, R.id.view_system, "field 'viewSystem'");
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.viewChat = Utils.findRequiredView(source, R.id.view_chat, "field 'viewChat'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind is caught by the check above.
    this.target = null;

    target.tvSystem = null;
    target.viewSystem = null;
    target.tvChat = null;
    target.viewChat = null;
    target.viewPager = null;
  }
}
