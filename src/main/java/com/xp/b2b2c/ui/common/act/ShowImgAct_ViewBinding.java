/*
 * Binds ShowImgAct's guide index container and view pager, and sends taps on left_layout2 to an
 * onViewClicked that takes no argument. unbind clears the two fields and the listener.
 */
package com.xp.b2b2c.ui.common.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShowImgAct_ViewBinding implements Unbinder {
  private ShowImgAct target;

  /**
   * Holds the left_layout2 view only so that unbind can remove its listener.
   */
  private View view2131755794;

  @UiThread
  public ShowImgAct_ViewBinding(ShowImgAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImgAct_ViewBinding(final ShowImgAct target, View source) {
    this.target = target;

    View view;
    // Both lookups are required and throw if the view is absent or of another type.
    target.llGuideIndex = Utils.findRequiredViewAsType(source, R.id.ll_guide_index, "field 'llGuideIndex'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_layout2, "method 'onViewClicked'");
    view2131755794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since the handler has no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImgAct target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGuideIndex = null;
    target.viewPager = null;

    view2131755794.setOnClickListener(null);
    view2131755794 = null;
  }
}
