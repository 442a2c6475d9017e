/*
 * Binds ten views of the profile screen to UserInfoAct. Five of them (the round head image, the
 * upload label and the phone, sex and birthday rows) also send clicks to onViewClicked with the
 * clicked view. The nickname field, its row and the phone, sex and birthday labels are bound
 * without listeners. unbind nulls all ten fields and detaches the five listeners, and it can run
 * once.
 */
package com.xp.b2b2c.ui.four.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.imageview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class UserInfoAct_ViewBinding implements Unbinder {
  private UserInfoAct target;

  /**
   * This field and the next four hold the clickable views so unbind can remove their listeners.
   */
  private View view2131230926;

  private View view2131230927;

  private View view2131230930;

  private View view2131230932;

  private View view2131230934;

  @UiThread
  public UserInfoAct_ViewBinding(UserInfoAct target) {
    // Takes the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast to CircleImageView, so the field and the listener
    // share one lookup; a view of another type fails here.
    view = Utils.findRequiredView(source, R.id.img_head_circle, "field 'imgHeadCircle' and method 'onViewClicked'");
    target.imgHeadCircle = Utils.castView(view, R.id.img_head_circle, "field 'imgHeadCircle'", CircleImageView.class);
    view2131230926 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname field and its row get no click handler.
    target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.ll_nick, "field 'llNick'", LinearLayout.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // The listener goes on the whole row rather than on its label, so a tap anywhere on the row
    // counts.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    view2131230934 = view;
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
    UserInfoAct target = this.target;
    // Because the target is cleared first, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it holds no references into the layout after
    // unbinding.
    target.imgHeadCircle = null;
    target.tvUpload = null;
    target.editNick = null;
    target.llNick = null;
    target.tvPhoneNumber = null;
    target.llPhone = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBirthday = null;
    target.llBirthday = null;

    // Each listener captured the activity, so removing it breaks the link from view to activity.
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
  }
}
