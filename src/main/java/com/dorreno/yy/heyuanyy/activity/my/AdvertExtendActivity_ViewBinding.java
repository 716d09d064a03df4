/*
 * Connects an AdvertExtendActivity to the views of its layout and sends clicks from four of those
 * views to the activity's onViewClicked method. The constructor looks up each view by resource id
 * under a root view, casts it to the field's widget type and stores it in the matching activity
 * field. The address, business licence, ID card and send views also get a debouncing click
 * listener, and this binder keeps its own reference to each of them. unbind then uses those
 * references to detach the listeners, after nulling every activity field it set; a second call to
 * unbind throws.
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

public class AdvertExtendActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AdvertExtendActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners, separately from the activity's
   * own fields.
   */
  private View llAddressView;
  private View llBusinessLicenseView;
  private View llIdCardView;
  private View tvSendView;

  @UiThread
  public AdvertExtendActivity_ViewBinding(AdvertExtendActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertExtendActivity_ViewBinding(final AdvertExtendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View instance
    // can be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same handler, so the activity must tell them apart by
        // the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_license, "field 'llBusinessLicense' and method 'onViewClicked'");
    target.llBusinessLicense = Utils.castView(view, R.id.ll_business_license, "field 'llBusinessLicense'", LinearLayout.class);
    llBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_id_card, "field 'llIdCard' and method 'onViewClicked'");
    target.llIdCard = Utils.castView(view, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    llIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These inputs are bound as EditText despite their tv prefix; a layout that used a plain
    // TextView for any of them would fail the cast at bind time.
    target.tvMechanismCode = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_code, "field 'tvMechanismCode'", EditText.class);
    target.llMechanismCode = Utils.findRequiredViewAsType(source, R.id.ll_mechanism_code, "field 'llMechanismCode'", LinearLayout.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", EditText.class);
    target.llBusinessName = Utils.findRequiredViewAsType(source, R.id.ll_business_name, "field 'llBusinessName'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.tv_place_of_origin, "field 'tvPlaceOfOrigin'", EditText.class);
    target.llPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.ll_place_of_origin, "field 'llPlaceOfOrigin'", LinearLayout.class);
    target.tvFixedNumber = Utils.findRequiredViewAsType(source, R.id.tv_fixed_number, "field 'tvFixedNumber'", EditText.class);
    target.llFixedNumber = Utils.findRequiredViewAsType(source, R.id.ll_fixed_number, "field 'llFixedNumber'", LinearLayout.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", EditText.class);
    target.llMail = Utils.findRequiredViewAsType(source, R.id.ll_mail, "field 'llMail'", LinearLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", EditText.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", EditText.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.tvShopLink = Utils.findRequiredViewAsType(source, R.id.tv_shop_link, "field 'tvShopLink'", EditText.class);
    target.llShopLink = Utils.findRequiredViewAsType(source, R.id.ll_shop_link, "field 'llShopLink'", LinearLayout.class);
    // The send view is bound the same way as the three rows above and shares their onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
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
    AdvertExtendActivity target = this.target;
    // Rejects a second unbind rather than silently doing nothing, since the saved click views
    // would already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the binder counts as cleared even if
    // a later step throws.
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvBusinessLicense = null;
    target.llBusinessLicense = null;
    target.tvIdCard = null;
    target.llIdCard = null;
    target.tvMechanismCode = null;
    target.llMechanismCode = null;
    target.tvBusinessName = null;
    target.llBusinessName = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvPlaceOfOrigin = null;
    target.llPlaceOfOrigin = null;
    target.tvFixedNumber = null;
    target.llFixedNumber = null;
    target.tvMail = null;
    target.llMail = null;
    target.tvWechat = null;
    target.llWechat = null;
    target.tvQq = null;
    target.llQq = null;
    target.tvShopLink = null;
    target.llShopLink = null;
    target.tvSend = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llBusinessLicenseView.setOnClickListener(null);
    llBusinessLicenseView = null;
    llIdCardView.setOnClickListener(null);
    llIdCardView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
