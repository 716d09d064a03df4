/*
 * Connects the 39 view fields of ExplosionPromotionActivity to the views with the matching ids in
 * its window, and unbind sets them all back to null. The form is a set of rows: most rows pair an
 * input or label with its LinearLayout container, after a shared title bar. Each lookup asks for a
 * required view of an exact type, so a missing id or a type that does not match in the layout
 * makes binding fail instead of leaving a null field. Unbinding twice throws.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExplosionPromotionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that is how a repeated unbind is detected.
   */
  private ExplosionPromotionActivity target;

  @UiThread
  public ExplosionPromotionActivity_ViewBinding(ExplosionPromotionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplosionPromotionActivity_ViewBinding(ExplosionPromotionActivity target, View source) {
    this.target = target;

    // These five title bar ids are the same ones CustomerOrderActivity binds, so both screens rely
    // on the same title bar ids.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    // Despite the tv prefix, several fields here (type, name, introduce, inventory, phone, remark,
    // price) are bound as EditText. Code that reads them relies on that type, and the layout must
    // declare an EditText for each.
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", EditText.class);
    target.llShopType = Utils.findRequiredViewAsType(source, R.id.ll_shop_type, "field 'llShopType'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", EditText.class);
    target.llShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    // The image upload row is bound as a plain TextView, so it is a label rather than an input.
    target.tvUploadImg = Utils.findRequiredViewAsType(source, R.id.tv_upload_img, "field 'tvUploadImg'", TextView.class);
    target.llUploadImg = Utils.findRequiredViewAsType(source, R.id.ll_upload_img, "field 'llUploadImg'", LinearLayout.class);
    target.tvShopIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_shop_introduce, "field 'tvShopIntroduce'", EditText.class);
    target.llShopIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_shop_introduce, "field 'llShopIntroduce'", LinearLayout.class);
    // The specifications row binds only its container, with no inner text field.
    target.llSpecifications = Utils.findRequiredViewAsType(source, R.id.ll_specifications, "field 'llSpecifications'", LinearLayout.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", EditText.class);
    target.llInventory = Utils.findRequiredViewAsType(source, R.id.ll_inventory, "field 'llInventory'", LinearLayout.class);
    // The field name is used as spelled in both the id and the field; its view must be a
    // TagFlowLayout.
    target.tagFolwLayout = Utils.findRequiredViewAsType(source, R.id.tag_folw_layout, "field 'tagFolwLayout'", TagFlowLayout.class);
    target.llServiceMode = Utils.findRequiredViewAsType(source, R.id.ll_service_mode, "field 'llServiceMode'", LinearLayout.class);
    // The reduce, num and add views sit together before the freight row and are all bound as plain
    // TextView.
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llFreight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'llFreight'", LinearLayout.class);
    // Business hours, shop address, service address and charge address are bound as TextView, not
    // EditText, so they cannot be typed into directly as bound here.
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tvBusinessHours'", TextView.class);
    target.llBusinessHours = Utils.findRequiredViewAsType(source, R.id.ll_business_hours, "field 'llBusinessHours'", LinearLayout.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.llShopAddress = Utils.findRequiredViewAsType(source, R.id.ll_shop_address, "field 'llShopAddress'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // The video upload row, like the image one, is a TextView label inside its container.
    target.tvUploadVideo = Utils.findRequiredViewAsType(source, R.id.tv_upload_video, "field 'tvUploadVideo'", TextView.class);
    target.llUploadVideo = Utils.findRequiredViewAsType(source, R.id.ll_upload_video, "field 'llUploadVideo'", LinearLayout.class);
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    target.llServiceAddress = Utils.findRequiredViewAsType(source, R.id.ll_service_address, "field 'llServiceAddress'", LinearLayout.class);
    target.tvChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_charge_address, "field 'tvChargeAddress'", TextView.class);
    target.llChargeAddress = Utils.findRequiredViewAsType(source, R.id.ll_charge_address, "field 'llChargeAddress'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    // tvLogin has no matching container row, unlike most fields here.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // The price input and its row are bound last; where a field is bound has no effect on the
    // layout.
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", EditText.class);
    target.llShopPrice = Utils.findRequiredViewAsType(source, R.id.ll_shop_price, "field 'llShopPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplosionPromotionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this object no longer
    // holds the activity.
    this.target = null;

    // Each of the 39 fields bound in the constructor is set to null here, so a new field has to be
    // added in both places.
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.tvShopType = null;
    target.llShopType = null;
    target.tvShopName = null;
    target.llShopName = null;
    target.tvUploadImg = null;
    target.llUploadImg = null;
    target.tvShopIntroduce = null;
    target.llShopIntroduce = null;
    target.llSpecifications = null;
    target.tvInventory = null;
    target.llInventory = null;
    target.tagFolwLayout = null;
    target.llServiceMode = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.llFreight = null;
    target.tvBusinessHours = null;
    target.llBusinessHours = null;
    target.tvShopAddress = null;
    target.llShopAddress = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvUploadVideo = null;
    target.llUploadVideo = null;
    target.tvServiceAddress = null;
    target.llServiceAddress = null;
    target.tvChargeAddress = null;
    target.llChargeAddress = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.tvLogin = null;
    target.tvShopPrice = null;
    target.llShopPrice = null;
  }
}
