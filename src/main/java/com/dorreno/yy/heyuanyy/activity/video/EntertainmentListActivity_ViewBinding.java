/*
 * Fills each @BindView field of EntertainmentListActivity with the view found under a root view,
 * then sets all of them back to null on unbind. The one-argument constructor passes the activity's
 * decor view to the two-argument one. target is kept so that unbind can reach the same activity
 * exactly once.
 */
package com.dorreno.yy.heyuanyy.activity.video;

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

/**
 * Binds EntertainmentListActivity's view fields from its layout, and clears them again when unbound.
 */
public class EntertainmentListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings are already gone.
   */
  private EntertainmentListActivity target;

  @UiThread
  public EntertainmentListActivity_ViewBinding(EntertainmentListActivity target) {
    // Views are looked up under the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is looked up under source and cast to its field's type. findRequiredViewAsType fails
   * when an id is absent or the view has another class, so the layout must keep these ids and
   * types.
   */
  @UiThread
  public EntertainmentListActivity_ViewBinding(EntertainmentListActivity target, View source) {
    this.target = target;

    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are nulled. A second unbind then
    // finds null and throws instead of repeating the work.
    EntertainmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.recycler = null;
    target.emptyLayout = null;
    target.smartRefresh = null;
  }
}
