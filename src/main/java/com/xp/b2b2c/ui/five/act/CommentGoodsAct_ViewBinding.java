/*
 * Binds CommentGoodsAct's image list, comment text field and rating bar, and sends taps on
 * tv_right to an onViewClicked that takes no argument. unbind clears the three fields, then the
 * listener.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hedgehog.ratingbar.RatingBar;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CommentGoodsAct_ViewBinding implements Unbinder {
  private CommentGoodsAct target;

  /**
   * Holds tv_right so that unbind can remove its listener.
   */
  private View view2131755762;

  @UiThread
  public CommentGoodsAct_ViewBinding(CommentGoodsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentGoodsAct_ViewBinding(final CommentGoodsAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // ratingBar must be the RatingBar class from com.hedgehog.ratingbar, not the platform widget,
    // or the typed lookup throws.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131755762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only tv_right is wired, so the handler needs no view argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentGoodsAct target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edContent = null;
    target.ratingBar = null;

    // The listener is removed before the reference is dropped.
    view2131755762.setOnClickListener(null);
    view2131755762 = null;
  }
}
