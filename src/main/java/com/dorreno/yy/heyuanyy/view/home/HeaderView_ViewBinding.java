/*
 * Looks up the two views that HeaderView marks with @BindView inside an inflated header and
 * assigns them to its fields. unbind clears those fields and drops the target, and it works only
 * once.
 */
package com.dorreno.yy.heyuanyy.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.library.banner.BannerLayout;
import com.dorreno.yy.heyuanyy.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  @UiThread
  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.bannerlayout = Utils.findRequiredViewAsType(source, R.id.bannerlayout, "field 'bannerlayout'", BannerLayout.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderView target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerlayout = null;
    target.recycler2 = null;
  }
}
