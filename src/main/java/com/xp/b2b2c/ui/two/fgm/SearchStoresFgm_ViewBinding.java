/*
 * Fills five view fields of a SearchStoresFgm from its inflated layout and clears them again: the
 * refresh container, the result list, the tag flow, a second list and the hot-search row. The
 * constructor looks each id up under source and casts it to the field's type; unbind drops the
 * target and the fields, so a second unbind throws.
 */
package com.xp.b2b2c.ui.two.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;
import com.xp.b2b2c.widget.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SearchStoresFgm_ViewBinding implements Unbinder {
  private SearchStoresFgm target;

  @UiThread
  public SearchStoresFgm_ViewBinding(SearchStoresFgm target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is absent from source or holds a view of another class,
    // so the fragment never sees a half-filled set of fields.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tmFlowLabel = Utils.findRequiredViewAsType(source, R.id.tm_flow_label, "field 'tmFlowLabel'", TagFlowLayout.class);
    target.recyclerviewRecommand = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommand, "field 'recyclerviewRecommand'", RecyclerView.class);
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoresFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the check above and throw.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tmFlowLabel = null;
    target.recyclerviewRecommand = null;
    target.llHotSearch = null;
  }
}
