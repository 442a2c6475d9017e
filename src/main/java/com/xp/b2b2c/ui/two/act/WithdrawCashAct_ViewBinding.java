/*
 * Connects WithdrawCashAct's bank card row to its onViewClicked and undoes that link on unbind.
 * The constructors look up the view, store it and the target, and attach a
 * DebouncingOnClickListener. unbind clears both fields and the listener.
 */
package com.xp.b2b2c.ui.two.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.b2b2c.R;

/**
 * 我要提现界面的视图绑定
 */
public class WithdrawCashAct_ViewBinding implements Unbinder {
    private WithdrawCashAct target;

    private View llChooseBankcard;

    @UiThread
    public WithdrawCashAct_ViewBinding(WithdrawCashAct target) {
        // The one-argument form searches from the window's decor view, so the row must already be
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawCashAct_ViewBinding(final WithdrawCashAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description names the method the view was bound for.
        view = Utils.findRequiredView(source, R.id.ll_choose_bankcard, "method 'onViewClicked'");
        llChooseBankcard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawCashAct target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener drops the view's hold on target through the anonymous listener.
        llChooseBankcard.setOnClickListener(null);
        llChooseBankcard = null;
    }
}
