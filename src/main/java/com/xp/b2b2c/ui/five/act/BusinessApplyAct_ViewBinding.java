/*
 * Binds BusinessApplyAct's four image slots, an area label and nine text inputs. It also hooks six
 * views to onViewClicked: the four images, the submit button and the area-selection row. For each
 * image, one lookup serves both the field and the listener. unbind first nulls every field, then
 * detaches the six listeners through the saved views.
 */
package com.xp.b2b2c.ui.five.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BusinessApplyAct_ViewBinding implements Unbinder {
  private BusinessApplyAct target;

  /**
   * view2131755770 to view2131755773 hold iv_1 to iv_4, view2131755245 holds tv_submit and
   * view2131755764 holds ll_select_area. They are kept so that unbind can remove the listeners.
   */
  private View view2131755770;

  private View view2131755771;

  private View view2131755772;

  private View view2131755773;

  private View view2131755245;

  private View view2131755764;

  @UiThread
  public BusinessApplyAct_ViewBinding(BusinessApplyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessApplyAct_ViewBinding(final BusinessApplyAct target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing iv_1 reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
    // castView checks that the view already found is an ImageView and throws IllegalStateException
    // otherwise. The same view object then gets the listener, so the field and the click target
    // are one view.
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    view2131755770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener hands the tapped view to one handler, which tells the six sources apart
        // by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
    view2131755771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", ImageView.class);
    view2131755772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv_4, "field 'iv4'", ImageView.class);
    view2131755773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ten are plain required fields with no listener; tvSelectArea takes no taps itself, and
    // taps are taken by the ll_select_area view bound below.
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    target.etBusinessUserName = Utils.findRequiredViewAsType(source, R.id.et_business_user_name, "field 'etBusinessUserName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'etBusinessName'", EditText.class);
    target.etBusinessArea = Utils.findRequiredViewAsType(source, R.id.et_business_area, "field 'etBusinessArea'", EditText.class);
    target.etBankUser = Utils.findRequiredViewAsType(source, R.id.et_bank_user, "field 'etBankUser'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etBankSecond = Utils.findRequiredViewAsType(source, R.id.et_bank_second, "field 'etBankSecond'", EditText.class);
    // tv_submit and ll_select_area are not target fields, so only the saved view keeps them
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131755245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onViewClicked'");
    view2131755764 = view;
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
    BusinessApplyAct target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The image fields are nulled here, but their views keep their listeners until the block below
    // runs.
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tvSelectArea = null;
    target.etBusinessUserName = null;
    target.etMobile = null;
    target.etRealName = null;
    target.etIdNumber = null;
    target.etBusinessName = null;
    target.etBusinessArea = null;
    target.etBankUser = null;
    target.etBankNum = null;
    target.etBankSecond = null;

    // Listeners are removed through the saved views, which still refer to iv_1 to iv_4 even though
    // the target fields are already null.
    view2131755770.setOnClickListener(null);
    view2131755770 = null;
    view2131755771.setOnClickListener(null);
    view2131755771 = null;
    view2131755772.setOnClickListener(null);
    view2131755772 = null;
    view2131755773.setOnClickListener(null);
    view2131755773 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
    view2131755764.setOnClickListener(null);
    view2131755764 = null;
  }
}
