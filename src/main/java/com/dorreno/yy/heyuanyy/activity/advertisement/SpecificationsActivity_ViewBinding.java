/*
 * Connects the views of SpecificationsActivity's layout to its @BindView fields and later clears
 * them. The one-argument constructor uses the activity's window decor view as the root. The
 * two-argument one looks up each id under that root and casts it to the field's type. unbind
 * empties target before clearing the fields, so a second call throws instead of running twice.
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

public class SpecificationsActivity_ViewBinding implements Unbinder {
  private SpecificationsActivity target;

  @UiThread
  public SpecificationsActivity_ViewBinding(SpecificationsActivity target) {
    // The decor view spans the whole content set by setContentView, so binding must come after it,
    // as onCreate does with ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecificationsActivity_ViewBinding(SpecificationsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name goes into the message.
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
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationsActivity target = this.target;
    // A null target means unbind already ran; this check stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the activity must not
    // touch them after unbinding.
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
    target.tvAddAddress = null;
  }
}
