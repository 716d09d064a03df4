/*
 * Binds the annotated view fields of BusinessHoursActivity to the views in its layout and releases
 * them again. The one-argument constructor searches from the window's decor view, the two-argument
 * one from any given root; unbind clears target and then each field, and works once only.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

public class BusinessHoursActivity_ViewBinding implements Unbinder {
  private BusinessHoursActivity target;

  @UiThread
  public BusinessHoursActivity_ViewBinding(BusinessHoursActivity target) {
    // Views placed by setContentView sit under the decor view, so the content view must be set
    // before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessHoursActivity_ViewBinding(BusinessHoursActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another type makes binding fail, with the
    // quoted field name in the message.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    target.imgTv1 = Utils.findRequiredViewAsType(source, R.id.img_tv1, "field 'imgTv1'", TextView.class);
    target.imgTv2 = Utils.findRequiredViewAsType(source, R.id.img_tv2, "field 'imgTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessHoursActivity target = this.target;
    // A second call finds target null and throws. Clearing target before the fields keeps that
    // check valid even when the fields are being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity keeping references to its views after unbinding.
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.img1 = null;
    target.img2 = null;
    target.allLayout = null;
    target.imgTv1 = null;
    target.imgTv2 = null;
  }
}
