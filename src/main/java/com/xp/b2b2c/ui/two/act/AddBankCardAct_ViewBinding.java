/*
 * Binds nine fields of AddBankCardAct and attaches debounced listeners to five views, each passing
 * the tapped view to onViewClicked(View). Three click targets, tv_bank, tv_add_bank_card and
 * ll_bank_protocol, are also fields, while tv_protocol and tv_agree only get listeners. The five
 * stored views let unbind remove every listener after it has nulled the screen's fields, and a
 * second unbind throws.
 */
package com.xp.b2b2c.ui.two.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AddBankCardAct_ViewBinding implements Unbinder {
  private AddBankCardAct target;

  /**
   * This field and the next four each keep one click target, including the two with no screen
   * field, so unbind can reach them.
   */
  private View view2131755742;

  private View view2131755747;

  private View view2131755748;

  private View view2131755746;

  private View view2131755749;

  @UiThread
  public AddBankCardAct_ViewBinding(AddBankCardAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardAct_ViewBinding(final AddBankCardAct target, View source) {
    this.target = target;

    View view;
    target.edCardHolder = Utils.findRequiredViewAsType(source, R.id.ed_card_holder, "field 'edCardHolder'", EditText.class);
    target.edBankCardNumber = Utils.findRequiredViewAsType(source, R.id.ed_bank_card_number, "field 'edBankCardNumber'", EditText.class);
    // Fetched untyped and then cast to TextView, so the same view becomes tvBank and gets the
    // listener. The description string names both, for the exception raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view2131755742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edBranch = Utils.findRequiredViewAsType(source, R.id.ed_branch, "field 'edBranch'", EditText.class);
    target.edSubbranch = Utils.findRequiredViewAsType(source, R.id.ed_subbranch, "field 'edSubbranch'", EditText.class);
    // cbProtocol gets no listener here, so toggling it does not call onViewClicked.
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "field 'tvAddBankCard' and method 'onViewClicked'");
    target.tvAddBankCard = Utils.castView(view, R.id.tv_add_bank_card, "field 'tvAddBankCard'", TextView.class);
    view2131755747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_protocol, "field 'llBankProtocol' and method 'onViewClicked'");
    target.llBankProtocol = Utils.castView(view, R.id.ll_bank_protocol, "field 'llBankProtocol'", LinearLayout.class);
    view2131755748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // tv_protocol and tv_agree are looked up only to attach listeners; onViewClicked sees them
    // only as its View argument.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view2131755746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    view2131755749 = view;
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
    AddBankCardAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCardHolder = null;
    target.edBankCardNumber = null;
    target.tvBank = null;
    target.edBranch = null;
    target.edSubbranch = null;
    target.cbProtocol = null;
    target.tvAddBankCard = null;
    target.llBankProtocol = null;
    target.webView = null;

    // Removal follows the order in which the fields are declared, not the order of binding, which
    // differs for view2131755746. Each removal is independent, so the order has no effect.
    view2131755742.setOnClickListener(null);
    view2131755742 = null;
    view2131755747.setOnClickListener(null);
    view2131755747 = null;
    view2131755748.setOnClickListener(null);
    view2131755748 = null;
    view2131755746.setOnClickListener(null);
    view2131755746 = null;
    view2131755749.setOnClickListener(null);
    view2131755749 = null;
  }
}
