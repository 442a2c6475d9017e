/*
 * Binds six views of SearchGoodsAct and sends debounced taps on left_layout2 and iv_search to
 * onViewClicked(View); the screen stores neither of those two views. unbind nulls the six fields,
 * removes both listeners through the two private fields, and throws if it runs again.
 */
package com.xp.b2b2c.ui.two.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SearchGoodsAct_ViewBinding implements Unbinder {
  private SearchGoodsAct target;

  private View view2131755794;

  private View view2131755855;

  @UiThread
  public SearchGoodsAct_ViewBinding(SearchGoodsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsAct_ViewBinding(final SearchGoodsAct target, View source) {
    this.target = target;

    View view;
    target.edKeyword = Utils.findRequiredViewAsType(source, R.id.ed_keyword, "field 'edKeyword'", EditText.class);
    // tvAll and tvStores come from the tv_system and tv_chat ids, so the layout must keep those
    // ids under these names.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvAll'", TextView.class);
    target.tvStores = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvStores'", TextView.class);
    // viewAll and viewStores are plain Views with no cast, so any view type under view_system and
    // view_chat is accepted.
    target.viewAll = Utils.findRequiredView(source, R.id.view_system, "field 'viewAll'");
    target.viewStores = Utils.findRequiredView(source, R.id.view_chat, "field 'viewStores'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // This lookup only attaches a listener; if left_layout2 is absent, the exception names only
    // the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.left_layout2, "method 'onViewClicked'");
    view2131755794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131755855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edKeyword = null;
    target.tvAll = null;
    target.tvStores = null;
    target.viewAll = null;
    target.viewStores = null;
    target.viewPager = null;

    // The two click targets are reachable only through these private fields, because the screen
    // holds no reference to them.
    view2131755794.setOnClickListener(null);
    view2131755794 = null;
    view2131755855.setOnClickListener(null);
    view2131755855 = null;
  }
}
