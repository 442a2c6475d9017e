/*
 * Binds thirteen views of a PostInfoAct, from imgHead down to refreshLayout, and routes clicks on
 * five ids to onViewClicked(View) through one loop. The clickable views are held in clickViews in
 * the order of the ids array, so unbind can walk that array to remove each listener after nulling
 * the thirteen fields.
 */
package com.xp.b2b2c.ui.three.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.imageview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PostInfoAct_ViewBinding implements Unbinder {
  private PostInfoAct target;

  // @OnClick names raw ids: bound by the R.id names of onViewClicked's switch
  private View[] clickViews;

  @UiThread
  public PostInfoAct_ViewBinding(PostInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostInfoAct_ViewBinding(final PostInfoAct target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The field recyclerViewPic is filled from the id recyclerView, while recyclerViewComment uses
    // recyclerView_comment.
    target.recyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewPic'", RecyclerView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerViewComment'", RecyclerView.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'edComment'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // img_like, tv_like and tv_comment are also bound to fields above; findRequiredView finds the
    // same views again, so each of them has both a field and a listener.
    int[] ids = {R.id.img_like, R.id.tv_like, R.id.img_comment, R.id.tv_comment, R.id.img_send};
    // Sized from ids, so adding an id to the array also adds its listener and its cleanup in
    // unbind.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // Each pass creates a new listener that captures target. All five call the same method with
      // the clicked view; for example, a tap on img_send passes that view.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PostInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is checked first, a second unbind throws here before the loop could read
    // clickViews, which is null after the first call.
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.tvContent = null;
    target.recyclerViewPic = null;
    target.imgLike = null;
    target.tvLike = null;
    target.tvComment = null;
    target.viewDivider = null;
    target.recyclerViewComment = null;
    target.edComment = null;
    target.refreshLayout = null;

    for (View v : clickViews) v.setOnClickListener(null);
    clickViews = null;
  }
}
