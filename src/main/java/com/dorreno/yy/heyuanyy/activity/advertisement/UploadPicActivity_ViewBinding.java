/*
 * Attaches UploadPicActivity's title bar views and picture grid to its fields, and detaches them
 * again. The one-argument constructor searches the activity's decor view. Each lookup throws
 * IllegalStateException if an id is absent or holds a view of another type. unbind clears the
 * stored target first, so a second call throws, and then nulls all six fields.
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

public class UploadPicActivity_ViewBinding implements Unbinder {
  private UploadPicActivity target;

  @UiThread
  public UploadPicActivity_ViewBinding(UploadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPicActivity_ViewBinding(UploadPicActivity target, View source) {
    // Must run after the activity's layout is set, since every lookup below is required.
    this.target = target;

    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the stored target is already null.
    UploadPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.recycler = null;
  }
}
