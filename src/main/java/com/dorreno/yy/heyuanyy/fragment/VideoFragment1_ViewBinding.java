/*
 * Fills VideoFragment1's niceVideoPlayer from a root view, failing if the view with that id is
 * missing or of another type, and clears that field again on unbind.
 */
package com.dorreno.yy.heyuanyy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoFragment1_ViewBinding implements Unbinder {
  private VideoFragment1 target;

  @UiThread
  public VideoFragment1_ViewBinding(VideoFragment1 target, View source) {
    this.target = target;

    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment1 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niceVideoPlayer = null;
  }
}
