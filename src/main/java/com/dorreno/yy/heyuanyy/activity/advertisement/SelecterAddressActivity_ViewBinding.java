/*
 * Ties SelecterAddressActivity's annotated view fields to views found by id in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one takes any root view. Each lookup is checked against the field's
 * type and given a description naming the field for ButterKnife's required-view check. unbind may
 * run only once: it clears target first, and a second call throws IllegalStateException.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

public class SelecterAddressActivity_ViewBinding implements Unbinder {
  private SelecterAddressActivity target;

  @UiThread
  public SelecterAddressActivity_ViewBinding(SelecterAddressActivity target) {
    // Must run after setContentView, since the views are searched for under the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelecterAddressActivity_ViewBinding(SelecterAddressActivity target, View source) {
    this.target = target;

    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRefreshAddress = Utils.findRequiredViewAsType(source, R.id.tv_refresh_address, "field 'tvRefreshAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelecterAddressActivity target = this.target;
    // A null target means unbind already ran, so calling it twice fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, and any later use of them
    // fails with a NullPointerException.
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.recycler = null;
    target.tvAdd = null;
    target.tvAddress = null;
    target.tvRefreshAddress = null;
  }
}
