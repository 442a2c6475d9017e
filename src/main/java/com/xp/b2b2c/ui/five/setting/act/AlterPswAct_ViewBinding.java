/*
 * Binds the password-change screen's three text fields and its submit view to an AlterPswAct, and
 * routes submit clicks to the activity's onViewClicked through a debouncing listener. The
 * two-argument constructor does all the lookups. unbind clears the field references and the submit
 * view's listener, and calling it a second time throws IllegalStateException.
 */
package com.xp.b2b2c.ui.five.setting.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.b2b2c.R;

public class AlterPswAct_ViewBinding implements Unbinder {
  private AlterPswAct target;

  private View view2131755245;

  @UiThread
  public AlterPswAct_ViewBinding(AlterPswAct target) {
    // Uses the activity's whole window decor view as the search root, so the activity's layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPswAct_ViewBinding(final AlterPswAct target, View source) {
    this.target = target;

    View view;
    target.editPswOld = Utils.findRequiredViewAsType(source, R.id.edit_psw_old, "field 'editPswOld'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    // The submit view is kept in a field only so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131755245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPswAct target = this.target;
    // A null target is the marker that bindings were already cleared, so clearing it first makes
    // any repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPswOld = null;
    target.editPsw = null;
    target.editPsw2 = null;

    view2131755245.setOnClickListener(null);
    view2131755245 = null;
  }
}
