/*
 * Connects the views of UpdateExplosionPromotionActivity's layout to the activity's fields and
 * later detaches them. The constructor looks up each view id under a root view and stores the cast
 * view in the matching activity field. unbind breaks that link field by field. Every lookup is
 * required, so the constructor can only succeed once the activity's content view holds all these
 * ids. unbind may succeed only once per instance.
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

public class UpdateExplosionPromotionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private UpdateExplosionPromotionActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * hierarchy can be found.
   */
  @UiThread
  public UpdateExplosionPromotionActivity_ViewBinding(UpdateExplosionPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below finds a view by id under source and casts it to the given class. The quoted
   * field name only appears in the IllegalStateException raised when a view is absent or of
   * another type. One bad id therefore stops binding at that line and leaves the later fields
   * unset.
   */
  @UiThread
  public UpdateExplosionPromotionActivity_ViewBinding(UpdateExplosionPromotionActivity target,
      View source) {
    this.target = target;

    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
    target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    // This field, like tvShopName, tvShopPrice, tvShopIntroduce, tvInventory, tvPhone and
    // tvRemark, is cast to EditText. The layout must declare editable views for those ids, while
    // the other tv fields accept any TextView.
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", EditText.class);
    target.llShopType = Utils.findRequiredViewAsType(source, R.id.ll_shop_type, "field 'llShopType'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", EditText.class);
    target.llShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", EditText.class);
    target.llShopPrice = Utils.findRequiredViewAsType(source, R.id.ll_shop_price, "field 'llShopPrice'", LinearLayout.class);
    target.tvUploadImg = Utils.findRequiredViewAsType(source, R.id.tv_upload_img, "field 'tvUploadImg'", TextView.class);
    target.llUploadImg = Utils.findRequiredViewAsType(source, R.id.ll_upload_img, "field 'llUploadImg'", LinearLayout.class);
    target.tvShopIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_shop_introduce, "field 'tvShopIntroduce'", EditText.class);
    target.llShopIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_shop_introduce, "field 'llShopIntroduce'", LinearLayout.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", EditText.class);
    target.llInventory = Utils.findRequiredViewAsType(source, R.id.ll_inventory, "field 'llInventory'", LinearLayout.class);
    // The view at this id must be the flow layout library's TagFlowLayout, or the cast fails.
    target.tagFolwLayout = Utils.findRequiredViewAsType(source, R.id.tag_folw_layout, "field 'tagFolwLayout'", TagFlowLayout.class);
    target.llServiceMode = Utils.findRequiredViewAsType(source, R.id.ll_service_mode, "field 'llServiceMode'", LinearLayout.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llFreight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'llFreight'", LinearLayout.class);
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tvBusinessHours'", TextView.class);
    target.llBusinessHours = Utils.findRequiredViewAsType(source, R.id.ll_business_hours, "field 'llBusinessHours'", LinearLayout.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.llShopAddress = Utils.findRequiredViewAsType(source, R.id.ll_shop_address, "field 'llShopAddress'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llSpecifications = Utils.findRequiredViewAsType(source, R.id.ll_specifications, "field 'llSpecifications'", LinearLayout.class);
    target.tvUploadVideo = Utils.findRequiredViewAsType(source, R.id.tv_upload_video, "field 'tvUploadVideo'", TextView.class);
    target.llUploadVideo = Utils.findRequiredViewAsType(source, R.id.ll_upload_video, "field 'llUploadVideo'", LinearLayout.class);
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    target.llServiceAddress = Utils.findRequiredViewAsType(source, R.id.ll_service_address, "field 'llServiceAddress'", LinearLayout.class);
    target.tvChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_charge_address, "field 'tvChargeAddress'", TextView.class);
    target.llChargeAddress = Utils.findRequiredViewAsType(source, R.id.ll_charge_address, "field 'llChargeAddress'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  /**
   * Copies target to a local and nulls the field before clearing the views. A repeated call then
   * fails fast with IllegalStateException instead of clearing a detached activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateExplosionPromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so activity code must not
    // touch these fields after unbind.
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.titlebarIvRight = null;
    target.titlebarTvRight = null;
    target.rlTitlebar = null;
    target.tvShopType = null;
    target.llShopType = null;
    target.tvShopName = null;
    target.llShopName = null;
    target.tvShopPrice = null;
    target.llShopPrice = null;
    target.tvUploadImg = null;
    target.llUploadImg = null;
    target.tvShopIntroduce = null;
    target.llShopIntroduce = null;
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
    target.llSpecifications = null;
    target.tvUploadVideo = null;
    target.llUploadVideo = null;
    target.tvServiceAddress = null;
    target.llServiceAddress = null;
    target.tvChargeAddress = null;
    target.llChargeAddress = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.tvLogin = null;
  }
}
