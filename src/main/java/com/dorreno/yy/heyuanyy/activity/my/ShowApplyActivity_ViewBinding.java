/*
 * Binds 30 views of the layout into the activity's fields and wires nine of them to send clicks to
 * the activity's onViewClicked, passing the clicked view. Construction does all lookups and
 * listener setup against a root view, either one given or the window's decor view. Besides target,
 * the binding keeps its own reference to each of the nine clickable views. It needs them because
 * unbind first nulls the activity's fields and then still has to remove the listeners. Unbind must
 * run once, after construction; a second call throws before touching any view.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

/**
 * Binds ShowApplyActivity's layout views into its fields and routes clicks on 9 views to
 * target.onViewClicked, and clears them on unbind.
 */
public class ShowApplyActivity_ViewBinding implements Unbinder {
  private ShowApplyActivity target;

  /**
   * Raw views that carry listeners, one per clickable id. Each is set in the constructor and used
   * only by unbind to detach its listener.
   */
  private View llShowTypeView;
  private View llMyinfoView;
  private View llAddressView;
  private View llVideoView;
  private View llImgView;
  private View tvVideoView;
  private View tvImgView;
  private View tvInputView;
  private View tvRuleView;

  @UiThread
  public ShowApplyActivity_ViewBinding(ShowApplyActivity target) {
    // The decor view is the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures this parameter directly, not
   * this.target. Clearing this.target in unbind therefore does not stop the listeners from
   * reaching the activity.
   */
  @UiThread
  public ShowApplyActivity_ViewBinding(final ShowApplyActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: looked up once untyped, cast into the activity's field, kept
    // in the matching view field, then given the listener.
    View view;
    // Every lookup is required: a missing id or a view of another type fails here at bind time.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    // The description names both the field and the method, so a lookup error for this id reports
    // the click binding too.
    view = Utils.findRequiredView(source, R.id.ll_show_type, "field 'llShowType' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout. The untyped view is the one that
    // gets the listener and is stored below.
    target.llShowType = Utils.castView(view, R.id.ll_show_type, "field 'llShowType'", LinearLayout.class);
    llShowTypeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked must tell the nine sources apart, for example
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvShowType = Utils.findRequiredViewAsType(source, R.id.tv_show_type, "field 'tvShowType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_myinfo, "field 'llMyinfo' and method 'onViewClicked'");
    target.llMyinfo = Utils.castView(view, R.id.ll_myinfo, "field 'llMyinfo'", LinearLayout.class);
    llMyinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPerform and llPhone get no listener, so they have no entry among the stored view fields.
    target.llPerform = Utils.findRequiredViewAsType(source, R.id.ll_perform, "field 'llPerform'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg' and method 'onViewClicked'");
    target.llImg = Utils.castView(view, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    llImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.llMail = Utils.findRequiredViewAsType(source, R.id.ll_mail, "field 'llMail'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    // tvMyinfo, tvNum, tvPerform, tvPhone, tvMail and tvWechat are bound as EditText despite the
    // tv prefix, while other tv fields such as tvAddress are TextView. The layout types must
    // match, or binding fails.
    target.tvMyinfo = Utils.findRequiredViewAsType(source, R.id.tv_myinfo, "field 'tvMyinfo'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
    target.tvPerform = Utils.findRequiredViewAsType(source, R.id.tv_perform, "field 'tvPerform'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", EditText.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", EditText.class);
    // tvVideo and tvImg are separate clickable ids from llVideo and llImg; all four reach the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_img, "field 'tvImg' and method 'onViewClicked'");
    target.tvImg = Utils.castView(view, R.id.tv_img, "field 'tvImg'", TextView.class);
    tvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llIdCard and tvIdCard are plain lookups with no click handling.
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    // Last of the nine listeners; unbind detaches them in the same order they are attached here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check below also shields the listener removal at the end: a second call throws
    // before calling setOnClickListener on the already-nulled view fields.
    ShowApplyActivity target = this.target;
    // unbind works only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 30 nulls mirror the constructor's assignments. Only the activity's fields are cleared
    // here; the listeners are handled after.
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.llShowType = null;
    target.tvShowType = null;
    target.llMyinfo = null;
    target.llAddress = null;
    target.llPerform = null;
    target.llPhone = null;
    target.llVideo = null;
    target.llImg = null;
    target.llNum = null;
    target.llMail = null;
    target.llWechat = null;
    target.tvMyinfo = null;
    target.tvAddress = null;
    target.tvNum = null;
    target.tvPerform = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.tvWechat = null;
    target.tvVideo = null;
    target.imgView = null;
    target.tvImg = null;
    target.tvInput = null;
    target.llIdCard = null;
    target.tvIdCard = null;
    target.tvRule = null;

    // Dropping the listeners keeps views that outlive the target from holding it.
    llShowTypeView.setOnClickListener(null);
    // Each view field is nulled right after its listener is removed, so this binding keeps no view
    // once unbind returns.
    llShowTypeView = null;
    llMyinfoView.setOnClickListener(null);
    llMyinfoView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llImgView.setOnClickListener(null);
    llImgView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvImgView.setOnClickListener(null);
    tvImgView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
