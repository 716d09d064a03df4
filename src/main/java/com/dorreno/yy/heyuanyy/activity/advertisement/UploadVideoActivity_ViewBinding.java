/*
 * Looks up each view the activity needs by id and assigns it to the matching field, failing if a
 * required view is absent or of the wrong type. unbind later nulls those fields so the activity no
 * longer holds its views.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

public class UploadVideoActivity_ViewBinding implements Unbinder {
  private UploadVideoActivity target;

  @UiThread
  public UploadVideoActivity_ViewBinding(UploadVideoActivity target) {
    // The one-argument form searches the whole window, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadVideoActivity_ViewBinding(UploadVideoActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent or the view has
    // another type.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadVideoActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.imgVideo = null;
    target.imgDel = null;
    target.imgPlay = null;
  }
}
