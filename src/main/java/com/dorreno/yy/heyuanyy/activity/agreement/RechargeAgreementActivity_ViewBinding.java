/*
 * Fills the title bar and web view fields of the recharge agreement screen by id, and clears them
 * on unbind. With only the activity given, the search starts at its window's decor view, so
 * setContentView must already have run; the other constructor takes any root view.
 */
package com.dorreno.yy.heyuanyy.activity.agreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

public class RechargeAgreementActivity_ViewBinding implements Unbinder {
  private RechargeAgreementActivity target;

  @UiThread
  public RechargeAgreementActivity_ViewBinding(RechargeAgreementActivity target) {
    // Passing the decor view lets the lookups below reach every view of the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeAgreementActivity_ViewBinding(RechargeAgreementActivity target, View source) {
    this.target = target;

    // Lookups throw when a required id is missing or its view is of another class, and the quoted
    // field name appears in that message.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAgreementActivity target = this.target;
    // target is nulled before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.webView = null;
  }
}
