/*
 * Binds a ForumMsgAct's recycler view, two linear layouts and its SmartRefreshLayout from the
 * decor view, and nulls the four fields on unbind. No click listeners are set, so unbind has only
 * fields to clear.
 */
package com.xp.b2b2c.ui.three.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ForumMsgAct_ViewBinding implements Unbinder {
  private ForumMsgAct target;

  @UiThread
  public ForumMsgAct_ViewBinding(ForumMsgAct target) {
    // The decor view covers the whole window, so these ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumMsgAct_ViewBinding(ForumMsgAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llForumMsg = Utils.findRequiredViewAsType(source, R.id.ll_forum_msg, "field 'llForumMsg'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumMsgAct target = this.target;
    // Only one unbind is allowed per binding: the cleared target makes a repeat call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llForumMsg = null;
    target.llNull = null;
    target.refreshLayout = null;
  }
}
