/*
 * Binds the annotated view fields of ChargeRegionActivity to the views in its layout and releases
 * them again. The one-argument constructor starts the search at the window's decor view, while the
 * two-argument one searches under any given root and assigns each field in turn. unbind clears
 * target, then nulls every field, and can succeed only once; a later call throws.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

public class ChargeRegionActivity_ViewBinding implements Unbinder {
  private ChargeRegionActivity target;

  @UiThread
  public ChargeRegionActivity_ViewBinding(ChargeRegionActivity target) {
    // Views set by setContentView live under the decor view, so binding must follow
    // setContentView, as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeRegionActivity_ViewBinding(ChargeRegionActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not the field's class, fails
    // binding with the quoted field name in the message.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    // The rows bind in groups of three, a checkbox, its label and its amount field, in the same
    // order as the activity declares them.
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt_1, "field 'edt1'", EditText.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt_2, "field 'edt2'", EditText.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.edt3 = Utils.findRequiredViewAsType(source, R.id.edt_3, "field 'edt3'", EditText.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.edt4 = Utils.findRequiredViewAsType(source, R.id.edt_4, "field 'edt4'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeRegionActivity target = this.target;
    // Throws on a second call because target was already cleared, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so the guard above stays correct even if nulling a field
    // fails partway.
    this.target = null;

    // Nulling every field stops the activity keeping its views reachable after unbind.
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.checkbox1 = null;
    target.tv1 = null;
    target.edt1 = null;
    target.checkbox2 = null;
    target.tv2 = null;
    target.edt2 = null;
    target.checkbox3 = null;
    target.tv3 = null;
    target.edt3 = null;
    target.checkbox4 = null;
    target.tv4 = null;
    target.edt4 = null;
  }
}
