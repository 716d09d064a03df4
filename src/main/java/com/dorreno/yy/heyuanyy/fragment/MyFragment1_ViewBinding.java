/*
 * Assigns recycler and smartRefresh from the layout by id, failing if either is missing or has the
 * wrong type.
 */
package com.dorreno.yy.heyuanyy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyFragment1's view fields from its layout, and clears them again when unbound.
 */
public class MyFragment1_ViewBinding implements Unbinder {
  private MyFragment1 target;

  @UiThread
  public MyFragment1_ViewBinding(MyFragment1 target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the stated type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment1 target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefresh = null;
  }
}
