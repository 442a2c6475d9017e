/*
 * Binds a ShareDownloadAct's save and share TextViews, its QR-code LinearLayout and its ImageView
 * as fields, and routes clicks on the save view, the share view and left_layout_1 to the
 * activity's onViewClicked with the clicked view. The lookups run in a mixed order, but each is
 * independent of the others. Unbind clears the four fields, then detaches the three listeners.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShareDownloadAct_ViewBinding implements Unbinder {
  private ShareDownloadAct target;

  private View view2131755808;

  private View view2131755809;

  private View view2131755805;

  @UiThread
  public ShareDownloadAct_ViewBinding(ShareDownloadAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDownloadAct_ViewBinding(final ShareDownloadAct target, View source) {
    this.target = target;

    View view;
    // Found once and used twice: cast to the field type below, then given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_save_album, "field 'tvSaveAlbum' and method 'onViewClicked'");
    target.tvSaveAlbum = Utils.castView(view, R.id.tv_save_album, "field 'tvSaveAlbum'", TextView.class);
    view2131755808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field lookup placed between two clickable views; it does not touch the reused view
    // variable.
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131755809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if img_qr_code is missing or is not an ImageView.
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    // This clickable view has no activity field, so the private field is its only reference here.
    view = Utils.findRequiredView(source, R.id.left_layout_1, "method 'onViewClicked'");
    view2131755805 = view;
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
    ShareDownloadAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, a repeat call throws at the check above before any listener is touched.
    this.target = null;

    target.tvSaveAlbum = null;
    target.llQrCode = null;
    target.tvShare = null;
    target.imgQrCode = null;

    view2131755808.setOnClickListener(null);
    view2131755808 = null;
    view2131755809.setOnClickListener(null);
    view2131755809 = null;
    view2131755805.setOnClickListener(null);
    view2131755805 = null;
  }
}
