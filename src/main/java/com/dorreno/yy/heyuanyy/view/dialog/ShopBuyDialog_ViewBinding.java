/*
 * Wires ShopBuyDialog's layout into its fields: the constructor looks each id up under source and
 * casts it, and unbind nulls every field so the dialog stops holding its views. The fields are
 * usable only between the bind and unbind, and unbind may run once.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds ShopBuyDialog's layout views into its fields, and clears them on unbind.
 */
public class ShopBuyDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the one-shot flag that unbind checks.
   */
  private ShopBuyDialog target;

  /**
   * The direct writes to target's fields compile only because those fields are not private; source
   * is the root the dialog's layout was inflated into.
   */
  @UiThread
  public ShopBuyDialog_ViewBinding(ShopBuyDialog target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here at bind time.
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvKucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tvKucun'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The layout must declare this exact TagFlowLayout class or a subclass, or the typed lookup
    // throws.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // llNum is the row holding tvReduce, tvNum and tvAdd, bound separately so the row as a whole
    // can be reached.
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBuyDialog target = this.target;
    // unbind works only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the exception above instead of nulling
    // again.
    this.target = null;

    // These lines mirror the constructor one for one; a field bound there without a null here
    // stays referenced after unbind.
    target.allView = null;
    target.imgClose = null;
    target.imgShop = null;
    target.tvPrice = null;
    target.tvKucun = null;
    target.tvRemark = null;
    target.flowLayout = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.llNum = null;
    target.tvBuy = null;
  }
}
