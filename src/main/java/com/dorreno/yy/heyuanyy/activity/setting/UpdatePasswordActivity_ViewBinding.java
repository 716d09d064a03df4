/*
 * Wires UpdatePasswordActivity's title bar, three password fields and finish button to their
 * layout views by id, and detaches them again on unbind. A binding holds its activity from
 * construction until unbind, which drops that reference and nulls every bound field, so unbind can
 * run only once.
 */
package com.dorreno.yy.heyuanyy.activity.setting;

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
 * Kept as an Unbinder so the caller can release the views later through unbind.
 */
public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // With no explicit root, the search starts at the window's decor view, so binding must happen
    // after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: ButterKnife throws, naming the field, if the id is absent
    // or the view is of another class, so the layout and these fields must change together.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.edtOldPass = Utils.findRequiredViewAsType(source, R.id.edt_old_pass, "field 'edtOldPass'", EditText.class);
    target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
    target.edtNewPassNext = Utils.findRequiredViewAsType(source, R.id.edt_new_pass_next, "field 'edtNewPassNext'", EditText.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.edtOldPass = null;
    target.edtNewPass = null;
    target.edtNewPassNext = null;
    target.tvFinish = null;
  }
}
