/*
 * Connects the report confirmation screen's six fields to its views. The one-argument constructor
 * takes the activity's decor view as the root, and the two-argument one looks up each id under it
 * and assigns the matching field, failing if a view is missing or of another type. unbind clears
 * all six fields and the stored target, and it throws if called again.
 */
package com.dorreno.yy.heyuanyy.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

public class JuBaoSuccessActivity_ViewBinding implements Unbinder {
  private JuBaoSuccessActivity target;

  @UiThread
  public JuBaoSuccessActivity_ViewBinding(JuBaoSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuBaoSuccessActivity_ViewBinding(JuBaoSuccessActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when this id is missing or has another
    // view type.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JuBaoSuccessActivity target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.tvClose = null;
  }
}
