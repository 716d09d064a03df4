/*
 * Binds CastOutDetailActivity's annotated view fields to the views found by id in its layout, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must have run before binding. Each lookup fails with the quoted field description
 * if the id is missing or the view has another type. unbind may run once: it drops the target
 * reference and then nulls every field, and a second call throws.
 */
package com.dorreno.yy.heyuanyy.activity.my;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CastOutDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  private CastOutDetailActivity target;

  @UiThread
  public CastOutDetailActivity_ViewBinding(CastOutDetailActivity target) {
    // The decor view holds the whole window content, so any view from the layout set in onCreate
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastOutDetailActivity_ViewBinding(CastOutDetailActivity target, View source) {
    this.target = target;

    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CastOutDetailActivity target = this.target;
    // A second unbind sees the target already nulled by the first and throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.recycler = null;
    target.imgEmpty = null;
    target.tvEmpty = null;
    target.emptyLayout = null;
    target.smartRefresh = null;
  }
}
