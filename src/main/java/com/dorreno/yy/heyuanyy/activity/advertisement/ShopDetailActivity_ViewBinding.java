/*
 * Assigns twenty-seven views of ShopDetailActivity from its layout to its fields, checking each
 * one's type, and clears them on unbind. Both constructors end in the two-argument form, which
 * must find every id under the given root. Unbind nulls this object's target before clearing, so
 * the object cannot be reused or unbound twice.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds ShopDetailActivity's layout views into its fields, and clears them on unbind.
 */
public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Null afterwards marks the binding as spent.
   */
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // The decor view is the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search beneath source. Passing a root other than the decor view works as long as
   * its subtree contains all twenty-seven ids.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here at bind time.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The quoted field text only labels the exception if rl_top is missing or is not a
    // RelativeLayout.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.imgGuanzhu = Utils.findRequiredViewAsType(source, R.id.img_guanzhu, "field 'imgGuanzhu'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.llGuige = Utils.findRequiredViewAsType(source, R.id.ll_guige, "field 'llGuige'", LinearLayout.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The cast target is the flowlayout library's TagFlowLayout, so a plain layout placed under
    // this id fails at bind time rather than on first use.
    target.tagFolwLayout = Utils.findRequiredViewAsType(source, R.id.tag_folw_layout, "field 'tagFolwLayout'", TagFlowLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvYingyeTime = Utils.findRequiredViewAsType(source, R.id.tv_yingye_time, "field 'tvYingyeTime'", TextView.class);
    target.tvJieShao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieShao'", TextView.class);
    // commentRecycler must be a RecyclerView. Any other widget under this id fails the type check
    // here.
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.commentRecycler, "field 'commentRecycler'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvCommentScore = Utils.findRequiredViewAsType(source, R.id.tv_comment_score, "field 'tvCommentScore'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // view1 and view2 use the untyped lookup, so whatever View sits under these ids is accepted.
    // Only an absent id fails.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // If this last lookup throws, the twenty-six fields above remain assigned on the activity, and
    // no binding object exists to clear them.
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the binding forget its target before the fields are cleared, so the null
    // check above it can detect a second call.
    ShopDetailActivity target = this.target;
    // unbind works only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound. Each field the constructor assigns
    // needs a matching null here, or it keeps referencing its view.
    target.imgBack = null;
    target.rlTop = null;
    target.imgCart = null;
    target.viewpager = null;
    target.tvNum = null;
    target.imgGuanzhu = null;
    target.tvPrice = null;
    target.tvBuy = null;
    target.tvGuige = null;
    target.llGuige = null;
    target.tvAddCart = null;
    target.llBottom = null;
    target.tvName = null;
    target.tvRemark = null;
    target.tagFolwLayout = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvYingyeTime = null;
    target.tvJieShao = null;
    target.commentRecycler = null;
    target.tvMore = null;
    target.tvCommentScore = null;
    target.llComment = null;
    target.llInfo = null;
    target.view1 = null;
    target.view2 = null;
    // The last field cleared. Afterwards nothing bound by this object refers to a view.
    target.tvPingjia = null;
  }
}
