/*
 * Binds CertifyAct's fields to views found by id under a root view and routes clicks on three
 * photo views and the submit view to onViewClicked. Each click goes through
 * DebouncingOnClickListener. The clickable views are also kept in this object so that unbind can
 * detach their listeners. The binding is made once in the constructor and undone once by unbind.
 */
package com.xp.b2b2c.ui.four.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.b2b2c.R;

public class CertifyAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which also marks the binding as cleared.
   */
  private CertifyAct target;

  /**
   * The four view fields that follow hold the views that got click listeners, so unbind can remove
   * them.
   */
  private View view2131755511;

  private View view2131755514;

  private View view2131755517;

  private View view2131755508;

  @UiThread
  public CertifyAct_ViewBinding(CertifyAct target) {
    // Uses the window's decor view as the search root, so the content view must already be set; a
    // missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifyAct_ViewBinding(final CertifyAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.edRealName = Utils.findRequiredViewAsType(source, R.id.ed_real_name, "field 'edRealName'", EditText.class);
    target.edIdNumber = Utils.findRequiredViewAsType(source, R.id.ed_id_number, "field 'edIdNumber'", EditText.class);
    // Found as a plain View first, so the same view can be cast into the field and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.img3_id, "field 'img3Id' and method 'onViewClicked'");
    target.img3Id = Utils.castView(view, R.id.img3_id, "field 'img3Id'", ImageView.class);
    view2131755511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_id, "field 'img1Id' and method 'onViewClicked'");
    target.img1Id = Utils.castView(view, R.id.img1_id, "field 'img1Id'", ImageView.class);
    view2131755514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2_id, "field 'img2Id' and method 'onViewClicked'");
    target.img2Id = Utils.castView(view, R.id.img2_id, "field 'img2Id'", ImageView.class);
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llImg1 = Utils.findRequiredViewAsType(source, R.id.ll_img1, "field 'llImg1'", LinearLayout.class);
    target.imgDefaultPhoto1 = Utils.findRequiredViewAsType(source, R.id.img_default_photo1, "field 'imgDefaultPhoto1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.imgDefaultPhoto2 = Utils.findRequiredViewAsType(source, R.id.img_default_photo2, "field 'imgDefaultPhoto2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.imgDefaultPhoto3 = Utils.findRequiredViewAsType(source, R.id.img_default_photo3, "field 'imgDefaultPhoto3'", ImageView.class);
    // The submit view gets a listener only and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_certify, "method 'onViewClicked'");
    view2131755508 = view;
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
    CertifyAct target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity keeps no views after unbind.
    target.edRealName = null;
    target.edIdNumber = null;
    target.img3Id = null;
    target.img1Id = null;
    target.img2Id = null;
    target.llImg1 = null;
    target.imgDefaultPhoto1 = null;
    target.img2 = null;
    target.imgDefaultPhoto2 = null;
    target.img3 = null;
    target.imgDefaultPhoto3 = null;

    // Detaches each listener that holds the activity, then drops the stored view.
    view2131755511.setOnClickListener(null);
    view2131755511 = null;
    view2131755514.setOnClickListener(null);
    view2131755514 = null;
    view2131755517.setOnClickListener(null);
    view2131755517 = null;
    view2131755508.setOnClickListener(null);
    view2131755508 = null;
  }
}
