/*
 * Binds ShopAllCommentActivity's view fields to views in its layout, and clears them again.
 * ButterKnife.bind(activity) uses the one-argument constructor, which searches the window's decor
 * view. setContentView must therefore run before binding, or every lookup fails. unbind nulls the
 * same fields and may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopAllCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private ShopAllCommentActivity target;

  @UiThread
  public ShopAllCommentActivity_ViewBinding(ShopAllCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAllCommentActivity_ViewBinding(ShopAllCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has a different type. The quoted field name goes into that message, so each
    // required id must exist in activity_shop_all_comment.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.tvCommentScore = Utils.findRequiredViewAsType(source, R.id.tv_comment_score, "field 'tvCommentScore'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAllCommentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied into a local before this field is cleared, so the views below can still
    // be nulled through it.
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.tvCommentScore = null;
    target.recycler = null;
    target.imgEmpty = null;
    target.tvEmpty = null;
    target.emptyLayout = null;
    target.smartRefresh = null;
  }
}
