/*
 * Binds MyWalletActivity's annotated view fields to views in a layout and clears them again. The
 * constructor looks up each id in a root view and assigns the typed result to the matching field
 * on the activity. The one-argument form uses the window's decor view as that root. unbind nulls
 * the same fields and may run only once per binding.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The decor view spans the whole window, so the content layout must already be set for the
    // lookups below to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong type, naming the quoted
    // field in the message; the first failure stops the constructor, and later fields stay
    // unassigned.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.imgShouru = Utils.findRequiredViewAsType(source, R.id.img_shouru, "field 'imgShouru'", ImageView.class);
    target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvCashOut = Utils.findRequiredViewAsType(source, R.id.tv_cash_out, "field 'tvCashOut'", TextView.class);
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    target.imgSjShouru = Utils.findRequiredViewAsType(source, R.id.img_sj_shouru, "field 'imgSjShouru'", ImageView.class);
    target.tvSjShouru = Utils.findRequiredViewAsType(source, R.id.tv_sj_shouru, "field 'tvSjShouru'", TextView.class);
    target.tvSjIncome = Utils.findRequiredViewAsType(source, R.id.tv_sj_income, "field 'tvSjIncome'", TextView.class);
    target.tvSjCashOut = Utils.findRequiredViewAsType(source, R.id.tv_sj_cash_out, "field 'tvSjCashOut'", TextView.class);
    target.rlOther2 = Utils.findRequiredViewAsType(source, R.id.rl_other2, "field 'rlOther2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets the field be cleared before the views are released, so a second
    // call sees null.
    MyWalletActivity target = this.target;
    // A repeated unbind call reaches this check and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, which must not be used
    // after this.
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.imgShouru = null;
    target.tvShouru = null;
    target.tvIncome = null;
    target.tvCashOut = null;
    target.rlOther = null;
    target.imgSjShouru = null;
    target.tvSjShouru = null;
    target.tvSjIncome = null;
    target.tvSjCashOut = null;
    target.rlOther2 = null;
  }
}
