/*
 * Fills three view fields of a SearchAllDefaultFgm from its inflated layout and clears them again.
 * The constructor looks each id up under source and casts it to the field's type; unbind drops the
 * target and the fields, so a second unbind throws.
 */
package com.xp.b2b2c.ui.two.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;
import com.xp.b2b2c.widget.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SearchAllDefaultFgm_ViewBinding implements Unbinder {
  private SearchAllDefaultFgm target;

  @UiThread
  public SearchAllDefaultFgm_ViewBinding(SearchAllDefaultFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than leaving the field null when the id is missing or
    // has another type; the quoted text names the field in that error.
    target.tmFlowLabel = Utils.findRequiredViewAsType(source, R.id.tm_flow_label, "field 'tmFlowLabel'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllDefaultFgm target = this.target;
    // A null target marks a binding already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmFlowLabel = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
