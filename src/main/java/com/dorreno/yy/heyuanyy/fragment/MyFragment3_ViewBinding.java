/*
 * Connects MyFragment3's twelve view fields to a created view. The constructor looks up each field
 * by id in source and casts it to the field's type, and it throws if an id is absent or the type
 * differs. unbind sets every field back to null. MyFragment3 creates this binding in onCreateView
 * through ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.dorreno.yy.heyuanyy.fragment;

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

public class MyFragment3_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the binding as cleared.
   */
  private MyFragment3 target;

  /**
   * Must run on the main thread, because it reads the view hierarchy.
   */
  @UiThread
  public MyFragment3_ViewBinding(MyFragment3 target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the lookup fails.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvShangjia = Utils.findRequiredViewAsType(source, R.id.tv_shangjia, "field 'tvShangjia'", TextView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.imgEmpty2 = Utils.findRequiredViewAsType(source, R.id.img_empty2, "field 'imgEmpty2'", ImageView.class);
    target.tvEmpty2 = Utils.findRequiredViewAsType(source, R.id.tv_empty2, "field 'tvEmpty2'", TextView.class);
    target.emptyLayout2 = Utils.findRequiredViewAsType(source, R.id.empty_layout2, "field 'emptyLayout2'", RelativeLayout.class);
    target.smartRefresh2 = Utils.findRequiredViewAsType(source, R.id.smartRefresh2, "field 'smartRefresh2'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment3 target = this.target;
    // A second unbind throws IllegalStateException; because target is cleared before the fields,
    // every call after the first one reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.imgEmpty = null;
    target.tvEmpty = null;
    target.emptyLayout = null;
    target.smartRefresh = null;
    target.tvAttention = null;
    target.tvShangjia = null;
    target.recycler2 = null;
    target.imgEmpty2 = null;
    target.tvEmpty2 = null;
    target.emptyLayout2 = null;
    target.smartRefresh2 = null;
  }
}
