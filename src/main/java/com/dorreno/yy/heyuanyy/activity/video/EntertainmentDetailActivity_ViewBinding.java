/*
 * Binds sixteen views of EntertainmentDetailActivity's layout (title bar, site details, program
 * list and address row) into the activity's fields by id, and releases them on unbind. The
 * constructor does every lookup at once and keeps the activity until unbind. Unbind drops that
 * reference and nulls each field, so the binding no longer holds the views.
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

public class EntertainmentDetailActivity_ViewBinding implements Unbinder {
  private EntertainmentDetailActivity target;

  @UiThread
  public EntertainmentDetailActivity_ViewBinding(EntertainmentDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when the binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntertainmentDetailActivity_ViewBinding(EntertainmentDetailActivity target,
      View source) {
    this.target = target;

    // Every lookup is required and typed: a missing id or a view of another class makes the
    // constructor throw and name the field, so a layout edit that drops or retypes one of these
    // views breaks the screen when it starts.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.imgTime = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'imgTime'", ImageView.class);
    target.tvAdmissionTime = Utils.findRequiredViewAsType(source, R.id.tv_admission_time, "field 'tvAdmissionTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // rlAddress must be present like the rest, because the activity attaches its address click
    // handler to it.
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntertainmentDetailActivity target = this.target;
    // Reading and clearing target before touching the fields makes a repeated unbind throw instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the view hierarchy, even if the
    // activity object itself stays alive.
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.tvTitle = null;
    target.imgVideo = null;
    target.imgTime = null;
    target.tvAdmissionTime = null;
    target.tvStartTime = null;
    target.tvNum = null;
    target.imgAddress = null;
    target.tvAddress = null;
    target.tvAddress2 = null;
    target.recycler = null;
    target.rlAddress = null;
  }
}
