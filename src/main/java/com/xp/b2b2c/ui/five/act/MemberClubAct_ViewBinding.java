/*
 * Binds MemberClubAct's member image, count text and list from its window, attaching no listeners,
 * and sets all three fields back to null on unbind.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MemberClubAct_ViewBinding implements Unbinder {
  private MemberClubAct target;

  @UiThread
  public MemberClubAct_ViewBinding(MemberClubAct target) {
    // Searches the activity's decor view for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberClubAct_ViewBinding(MemberClubAct target, View source) {
    this.target = target;

    // Lookups run in order; if one throws, the fields before it stay assigned and the rest stay
    // unset.
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClubAct target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMember = null;
    target.tvNum = null;
    target.recyclerView = null;
  }
}
