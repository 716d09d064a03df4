/*
 * Assigns twenty-two views of LoginActivity from its layout to its fields, checking each typed
 * view's class, and clears them on unbind. Both constructors reach the two-argument form, which
 * needs every id present under the root. Unbind nulls its target before nulling the same fields in
 * bind order, so each instance can be unbound once.
 */
package com.dorreno.yy.heyuanyy.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

/**
 * Binds LoginActivity's layout views into its fields, and clears them on unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind sets it to null. The null then stops a second unbind.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the search root for all twenty-two ids. The decor view is one choice, and any
   * ancestor of them all works.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here at bind time.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    // The quoted field text appears only in the exception raised when titlebar_tv is absent or not
    // a TextView.
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.imgPass = Utils.findRequiredViewAsType(source, R.id.img_pass, "field 'imgPass'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    target.llYzm = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'llYzm'", LinearLayout.class);
    target.llMima = Utils.findRequiredViewAsType(source, R.id.ll_mima, "field 'llMima'", LinearLayout.class);
    target.tvYzmType = Utils.findRequiredViewAsType(source, R.id.tv_yzm_type, "field 'tvYzmType'", TextView.class);
    target.tvPassType = Utils.findRequiredViewAsType(source, R.id.tv_pass_type, "field 'tvPassType'", TextView.class);
    // viewCode and viewPassword use the untyped lookup. Any View under view_code or view_password
    // is accepted, and only a missing id fails.
    target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
    // If this last lookup throws, the twenty-one fields above keep their views, and the caller
    // receives no binding object to unbind.
    target.viewPassword = Utils.findRequiredView(source, R.id.view_password, "field 'viewPassword'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the binding forget its target first, so the null check stops a repeated
    // call.
    LoginActivity target = this.target;
    // unbind works only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. Each new field in the constructor needs a
    // matching line here, or it keeps its view after unbind.
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.imgPhone = null;
    target.etPhone = null;
    target.imgCode = null;
    target.etCode = null;
    target.tvCode = null;
    target.rlCode = null;
    target.imgPass = null;
    target.etPassword = null;
    target.rlPassword = null;
    target.tvLogin = null;
    target.tvPass = null;
    target.llYzm = null;
    target.llMima = null;
    target.tvYzmType = null;
    target.tvPassType = null;
    target.viewCode = null;
    // The last clear. From here the activity's bound fields read null, so later callbacks must
    // check before use.
    target.viewPassword = null;
  }
}
