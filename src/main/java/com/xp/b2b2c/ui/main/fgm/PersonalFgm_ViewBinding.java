package com.xp.b2b2c.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.imageview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PersonalFgm_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; null marks the binder as already cleared.
   */
  private PersonalFgm target;

  /**
   * Each of these sixteen fields holds a view whose listener must be removed in unbind; they are
   * assigned in the constructor in the same order unbind clears them.
   */
  private View view2131755878;

  private View view2131756075;

  private View view2131756074;

  private View view2131756087;

  private View view2131755940;

  private View view2131756076;

  private View view2131756089;

  private View view2131756090;

  private View view2131756091;

  private View view2131756079;

  private View view2131756080;

  private View view2131756082;

  private View view2131756084;

  private View view2131755923;

  private View view2131756092;

  private View view2131756093;

  /**
   * Must run on the main thread with every referenced id present under source; a failure partway
   * through leaves earlier fields and listeners already set on the fragment.
   */
  @UiThread
  public PersonalFgm_ViewBinding(final PersonalFgm target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so a missing img_my_head reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.img_my_head, "field 'imgMyHead' and method 'onViewClicked'");
    // castView checks the already-found view against CircleImageView instead of searching again; a
    // different widget class in the layout throws IllegalStateException here.
    target.imgMyHead = Utils.castView(view, R.id.img_my_head, "field 'imgMyHead'", CircleImageView.class);
    view2131755878 = view;
    // The debounce state is shared with every other DebouncingOnClickListener, so a tap on any
    // bound view briefly suppresses taps on all of them until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same single-lookup pattern as the head image: one view becomes the tvNickName field and also
    // a click source.
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view2131756075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The member and dot views from here on are display-only fields with no listener, so setting
    // their text or visibility needs no change in unbind beyond nulling.
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvObligationsDot = Utils.findRequiredViewAsType(source, R.id.tv_obligations_dot, "field 'tvObligationsDot'", TextView.class);
    target.tvPendingDeliveryDot = Utils.findRequiredViewAsType(source, R.id.tv_pending_delivery_dot, "field 'tvPendingDeliveryDot'", TextView.class);
    target.tvReceivedDot = Utils.findRequiredViewAsType(source, R.id.tv_received_dot, "field 'tvReceivedDot'", TextView.class);
    target.tvCommentDot = Utils.findRequiredViewAsType(source, R.id.tv_comment_dot, "field 'tvCommentDot'", TextView.class);
    target.tvCustomerServiceDot = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_dot, "field 'tvCustomerServiceDot'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The remaining fourteen views are click sources only; the fragment gets no reference to them,
    // so their handling rests entirely on onViewClicked examining the passed view.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    view2131756074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    view2131756087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_customer_service, "method 'onViewClicked'");
    view2131755940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_club, "method 'onViewClicked'");
    view2131756076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "method 'onViewClicked'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_coupon, "method 'onViewClicked'");
    view2131756090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    view2131756091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_order, "method 'onViewClicked'");
    view2131756079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_obligations, "method 'onViewClicked'");
    view2131756080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending_delivery, "method 'onViewClicked'");
    view2131756082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_to_be_received, "method 'onViewClicked'");
    view2131756084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    view2131755923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_address, "method 'onViewClicked'");
    view2131756092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend_download, "method 'onViewClicked'");
    view2131756093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; otherwise nulls the ten fragment fields, then
   * detaches and forgets the sixteen listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so a repeated call fails fast even if a later step threw.
    this.target = null;

    // imgMyHead and tvNickName are nulled here as fields, while their listeners are removed below
    // through the separately kept view fields.
    target.imgMyHead = null;
    target.tvNickName = null;
    target.ivMember = null;
    target.tvMember = null;
    target.tvObligationsDot = null;
    target.tvPendingDeliveryDot = null;
    target.tvReceivedDot = null;
    target.tvCommentDot = null;
    target.tvCustomerServiceDot = null;
    target.refreshLayout = null;

    // The listeners captured the fragment directly, so detaching them is what releases the
    // fragment from these views.
    view2131755878.setOnClickListener(null);
    view2131755878 = null;
    view2131756075.setOnClickListener(null);
    view2131756075 = null;
    view2131756074.setOnClickListener(null);
    view2131756074 = null;
    view2131756087.setOnClickListener(null);
    view2131756087 = null;
    view2131755940.setOnClickListener(null);
    view2131755940 = null;
    view2131756076.setOnClickListener(null);
    view2131756076 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    view2131756090.setOnClickListener(null);
    view2131756090 = null;
    view2131756091.setOnClickListener(null);
    view2131756091 = null;
    view2131756079.setOnClickListener(null);
    view2131756079 = null;
    view2131756080.setOnClickListener(null);
    view2131756080 = null;
    view2131756082.setOnClickListener(null);
    view2131756082 = null;
    view2131756084.setOnClickListener(null);
    view2131756084 = null;
    view2131755923.setOnClickListener(null);
    view2131755923 = null;
    view2131756092.setOnClickListener(null);
    view2131756092 = null;
    view2131756093.setOnClickListener(null);
    view2131756093 = null;
  }
}
