/*
 * Binds fifteen views of ForgetPasswordActivity by id and clears them again on unbind. The
 * constructors require every id under the decor view, or under a given root, with each typed view
 * matching its class. unbind first drops the target, then nulls the same fifteen fields in bind
 * order, and it may run once.
 */
package com.dorreno.yy.heyuanyy.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

/**
 * Binds ForgetPasswordActivity's layout views into its fields, and clears them on unbind.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind. Null afterwards, which is what makes a
   * second unbind throw.
   */
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The decor view is the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view works if all fifteen ids lie beneath it. Every field is found by searching under
   * source.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here at bind time.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    // The quoted text labels the IllegalStateException thrown when titlebar_tv is missing or is
    // not a TextView.
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code must be a TextView in the layout. A Button also passes, since it extends TextView.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.imgPass = Utils.findRequiredViewAsType(source, R.id.img_pass, "field 'imgPass'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.imgPass2 = Utils.findRequiredViewAsType(source, R.id.img_pass2, "field 'imgPass2'", ImageView.class);
    // If this final lookup throws, the fourteen fields above are already assigned and no binding
    // object is returned to clear them.
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy lets this.target be set to null before the field clearing, so any later
    // call hits the null check.
    ForgetPasswordActivity target = this.target;
    // unbind works only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The clear order mirrors the bind order. A field added to the constructor needs its own null
    // assignment here too.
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
    target.imgPass = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.imgPass2 = null;
    // The last field cleared. After this the activity holds no view reference set by this binding.
    target.etPassword2 = null;
  }
}
