/*
 * Looks up five views of a LogisticsInfoAct (an image, three text views and a recycler view) and
 * stores them in the activity's fields, then nulls those fields on unbind. Every lookup is
 * required: a missing id or a view of the wrong type throws IllegalStateException naming the
 * field, so the layout must contain all five.
 */
package com.xp.b2b2c.ui.one.act;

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

public class LogisticsInfoAct_ViewBinding implements Unbinder {
  private LogisticsInfoAct target;

  @UiThread
  public LogisticsInfoAct_ViewBinding(LogisticsInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInfoAct_ViewBinding(LogisticsInfoAct target, View source) {
    this.target = target;

    target.imgWuliu = Utils.findRequiredViewAsType(source, R.id.img_wuliu, "field 'imgWuliu'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'tvLogisticsNo'", TextView.class);
    target.tvLogisticsState = Utils.findRequiredViewAsType(source, R.id.tv_logistics_state, "field 'tvLogisticsState'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the null check above
    // instead of repeating the work.
    this.target = null;

    target.imgWuliu = null;
    target.tvName = null;
    target.tvLogisticsNo = null;
    target.tvLogisticsState = null;
    target.recyclerview = null;
  }
}
