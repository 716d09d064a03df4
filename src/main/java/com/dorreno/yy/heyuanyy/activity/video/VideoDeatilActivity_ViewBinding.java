/*
 * Connects fourteen fields of VideoDeatilActivity to views found under a root view, and sets each
 * of them back to null on unbind. The fields are the NiceVideoPlayer, a ViewPager, an EditText,
 * three RelativeLayouts, and text and image views. The single-argument constructor supplies the
 * decor view as root and delegates to the two-argument one, which does every lookup. The held
 * target links the two phases, so unbind reaches the same activity that was bound.
 */
package com.dorreno.yy.heyuanyy.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Binds VideoDeatilActivity's layout views into its fields, and clears them on unbind.
 */
public class VideoDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Held between bind and unbind. Afterwards it is null, which marks the binding as cleared.
   */
  private VideoDeatilActivity target;

  @UiThread
  public VideoDeatilActivity_ViewBinding(VideoDeatilActivity target) {
    // The decor view is the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in field order. The first id that fails stops the binding, so fields after it
   * stay unset.
   */
  @UiThread
  public VideoDeatilActivity_ViewBinding(VideoDeatilActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here at bind time.
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    target.tvJubao = Utils.findRequiredViewAsType(source, R.id.tv_jubao, "field 'tvJubao'", TextView.class);
    target.rlDashang = Utils.findRequiredViewAsType(source, R.id.rl_dashang, "field 'rlDashang'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgBaokuan = Utils.findRequiredViewAsType(source, R.id.img_baokuan, "field 'imgBaokuan'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.imgAddGuanzhu = Utils.findRequiredViewAsType(source, R.id.img_add_guanzhu, "field 'imgAddGuanzhu'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.rlGuanzhu = Utils.findRequiredViewAsType(source, R.id.rl_guanzhu, "field 'rlGuanzhu'", RelativeLayout.class);
    // The layout id is viewpager while the field is viewPager. The quoted string only names the
    // field in the error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the views be nulled after the field itself has been cleared.
    VideoDeatilActivity target = this.target;
    // unbind works only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A field added to one list must be added to
    // the other, or its view stays referenced after unbind.
    target.mNiceVideoPlayer = null;
    target.tvJubao = null;
    target.rlDashang = null;
    target.tvName = null;
    target.imgBaokuan = null;
    target.imgZan = null;
    target.imgAddGuanzhu = null;
    target.imgHead = null;
    target.rlGuanzhu = null;
    target.viewPager = null;
    target.edtComment = null;
    target.imgShare = null;
    target.topView = null;
    target.imgEdit = null;
  }
}
