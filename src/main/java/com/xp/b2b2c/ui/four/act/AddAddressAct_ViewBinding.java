/*
 * Connects the address form's views to AddAddressAct. Six fields are looked up in the given root
 * view and assigned to the activity. The location label, the default-address checkbox and the save
 * label also forward clicks to onViewClicked with the clicked view. unbind reverses this by
 * clearing the activity's fields and the three click listeners; it can run once, and a second call
 * throws.
 */
package com.xp.b2b2c.ui.four.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AddAddressAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private AddAddressAct target;

  /**
   * This field and the next two keep the three clickable views so unbind can detach their
   * listeners.
   */
  private View view2131755738;

  private View view2131755740;

  private View view2131755741;

  @UiThread
  public AddAddressAct_ViewBinding(AddAddressAct target) {
    // Uses the activity window's decor view as the root, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressAct_ViewBinding(final AddAddressAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the view is absent or of
    // another type, so the layout and these fields must stay in step.
    target.edConsignee = Utils.findRequiredViewAsType(source, R.id.ed_consignee, "field 'edConsignee'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // This one view both fills tvLocation and receives a listener, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131755738 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edFullAddress = Utils.findRequiredViewAsType(source, R.id.ed_full_address, "field 'edFullAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_default_address, "field 'cbDefaultAddress' and method 'onViewClicked'");
    target.cbDefaultAddress = Utils.castView(view, R.id.cb_default_address, "field 'cbDefaultAddress'", CheckBox.class);
    view2131755740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_address, "field 'tvSaveAddress' and method 'onViewClicked'");
    target.tvSaveAddress = Utils.castView(view, R.id.tv_save_address, "field 'tvSaveAddress'", TextView.class);
    view2131755741 = view;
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
    AddAddressAct target = this.target;
    // The target is cleared before anything else, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edConsignee = null;
    target.edPhone = null;
    target.tvLocation = null;
    target.edFullAddress = null;
    target.cbDefaultAddress = null;
    target.tvSaveAddress = null;

    // Removing each listener drops the view's reference back to the activity that the listener
    // captured.
    view2131755738.setOnClickListener(null);
    view2131755738 = null;
    view2131755740.setOnClickListener(null);
    view2131755740 = null;
    view2131755741.setOnClickListener(null);
    view2131755741 = null;
  }
}
