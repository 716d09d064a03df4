/*
 * Binds and releases SettingActivity's view fields. The constructors find each view by ID in a
 * source view and cast it to the field's type, and unbind clears them all again.
 */
package com.dorreno.yy.heyuanyy.activity.setting;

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

/**
 * One instance serves one bind; target is cleared by unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // field name is used in that error.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.llMyinfo = Utils.findRequiredViewAsType(source, R.id.ll_myinfo, "field 'llMyinfo'", LinearLayout.class);
    target.llUpdatePhone = Utils.findRequiredViewAsType(source, R.id.ll_update_phone, "field 'llUpdatePhone'", LinearLayout.class);
    target.tvOutLogin = Utils.findRequiredViewAsType(source, R.id.tv_out_login, "field 'tvOutLogin'", TextView.class);
    target.llShiming = Utils.findRequiredViewAsType(source, R.id.ll_shiming, "field 'llShiming'", LinearLayout.class);
    target.llUpdateMima = Utils.findRequiredViewAsType(source, R.id.ll_update_mima, "field 'llUpdateMima'", LinearLayout.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.llAppUpdate = Utils.findRequiredViewAsType(source, R.id.ll_app_update, "field 'llAppUpdate'", LinearLayout.class);
    target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.llMyinfo = null;
    target.llUpdatePhone = null;
    target.tvOutLogin = null;
    target.llShiming = null;
    target.llUpdateMima = null;
    target.llClear = null;
    target.llAppUpdate = null;
    target.llPrivacy = null;
    target.llBind = null;
    target.llUser = null;
  }
}
