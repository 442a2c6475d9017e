package com.xp.b2b2c.ui.main.fgm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xp.b2b2c.R;
import com.xp.core.common.widget.listview.NoScrollRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RedPacketFgm_ViewBinding implements Unbinder {
  private RedPacketFgm target;

  /**
   * The five clicked views, kept so unbind can remove listeners that hold the fragment.
   */
  private View view2131755842;

  private View view2131755843;

  private View view2131755844;

  private View view2131755845;

  private View view2131755846;

  @UiThread
  public RedPacketFgm_ViewBinding(final RedPacketFgm target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and the listener; the error text names both if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
    target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    view2131755842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws IllegalStateException if the view with this id is not a NoScrollRecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", NoScrollRecyclerView.class);
    // Click-only views from here on; onViewClicked distinguishes them by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_red_packet_cash, "method 'onViewClicked'");
    view2131755843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_packet_commissions, "method 'onViewClicked'");
    view2131755844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_member, "method 'onViewClicked'");
    view2131755845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_ship_protocol, "method 'onViewClicked'");
    view2131755846 = view;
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
    // A second call throws; the field is cleared before the fragment fields so the guard holds
    // even if a later step fails.
    RedPacketFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpgrade = null;
    target.recyclerview = null;

    // Detaching each listener drops the view's captured reference to the fragment.
    view2131755842.setOnClickListener(null);
    view2131755842 = null;
    view2131755843.setOnClickListener(null);
    view2131755843 = null;
    view2131755844.setOnClickListener(null);
    view2131755844 = null;
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755846.setOnClickListener(null);
    view2131755846 = null;
  }
}
