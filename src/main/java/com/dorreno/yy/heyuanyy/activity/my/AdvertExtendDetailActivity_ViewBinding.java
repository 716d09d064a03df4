/*
 * Binds the advert detail screen's title bar, its entry fields, their row containers and the pay
 * label to the matching fields of an AdvertExtendDetailActivity, and clears them again on unbind.
 * The one-argument constructor looks the views up in the activity's window decor view, while the
 * two-argument one searches any root it is given. The activity is held in target from construction
 * until unbind, which may be called only once.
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
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

public class AdvertExtendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose view fields are filled in; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private AdvertExtendDetailActivity target;

  @UiThread
  public AdvertExtendDetailActivity_ViewBinding(AdvertExtendDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertExtendDetailActivity_ViewBinding(AdvertExtendDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field in its message, if the id is missing from source
    // or the view is not of the given class. A layout change that drops or retypes a view
    // therefore fails here, at bind time.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    // The type, shop name, advertisement, price and buy-url entries are bound as EditText, so the
    // activity can read user input from them; the image, address and pay labels stay TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", EditText.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", EditText.class);
    target.llShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    target.tvAdvertisement = Utils.findRequiredViewAsType(source, R.id.tv_advertisement, "field 'tvAdvertisement'", EditText.class);
    target.llAdvertisement = Utils.findRequiredViewAsType(source, R.id.ll_advertisement, "field 'llAdvertisement'", LinearLayout.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvBuyUrl = Utils.findRequiredViewAsType(source, R.id.tv_buy_url, "field 'tvBuyUrl'", EditText.class);
    target.llBuyUrl = Utils.findRequiredViewAsType(source, R.id.ll_buy_url, "field 'llBuyUrl'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and nulls target before clearing any fields, so a repeated call finds null and throws
    // instead of silently doing nothing.
    AdvertExtendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity keeps no view references after
    // unbind.
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.tvType = null;
    target.tvShopName = null;
    target.llShopName = null;
    target.tvAdvertisement = null;
    target.llAdvertisement = null;
    target.tvImage = null;
    target.llImage = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvBuyUrl = null;
    target.llBuyUrl = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvPay = null;
  }
}
