/*
 * Binds MyFragment5's thirty-three view fields to a created view by id and clears them again in
 * unbind, in the same way as the MyFragment3 binding. Each lookup throws if its id is absent or if
 * the view cannot be cast to the field's type. Most fields get a typed lookup, but view1,
 * viewDingdan and viewTuiguang use findRequiredView and receive a plain View with no cast. The
 * field list in the constructor and the one in unbind must stay matched one for one, or unbind
 * leaves a view reference behind.
 */
package com.dorreno.yy.heyuanyy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment5_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which clears it before nulling the fields.
   */
  private MyFragment5 target;

  /**
   * Looks up the fields in the order written; the first lookup that fails throws, and every field
   * after it stays unset.
   */
  @UiThread
  public MyFragment5_ViewBinding(MyFragment5 target, View source) {
    this.target = target;

    // rlTopBg is cast to ImageView, so the layout element with this id has to be an ImageView.
    target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rlTopBg'", ImageView.class);
    // No type argument here, so the field receives whatever View carries this id.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.imgSao = Utils.findRequiredViewAsType(source, R.id.img_sao, "field 'imgSao'", ImageView.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tvFensi'", TextView.class);
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llSao = Utils.findRequiredViewAsType(source, R.id.ll_sao, "field 'llSao'", LinearLayout.class);
    target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    target.llMyPublic = Utils.findRequiredViewAsType(source, R.id.ll_my_public, "field 'llMyPublic'", LinearLayout.class);
    target.llMyAdvert = Utils.findRequiredViewAsType(source, R.id.ll_my_advert, "field 'llMyAdvert'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // rlTop must be a LinearLayout in the layout, as this cast requires.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
    target.llDingdan = Utils.findRequiredViewAsType(source, R.id.ll_dingdan, "field 'llDingdan'", LinearLayout.class);
    target.viewDingdan = Utils.findRequiredView(source, R.id.view_dingdan, "field 'viewDingdan'");
    target.llMyXiaofei = Utils.findRequiredViewAsType(source, R.id.ll_my_xiaofei, "field 'llMyXiaofei'", LinearLayout.class);
    target.llMyPinglun = Utils.findRequiredViewAsType(source, R.id.ll_my_pinglun, "field 'llMyPinglun'", LinearLayout.class);
    target.llMyAddress = Utils.findRequiredViewAsType(source, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    target.llGuanggao = Utils.findRequiredViewAsType(source, R.id.ll_guanggao, "field 'llGuanggao'", LinearLayout.class);
    target.llYanchu = Utils.findRequiredViewAsType(source, R.id.ll_yanchu, "field 'llYanchu'", LinearLayout.class);
    target.llYijian = Utils.findRequiredViewAsType(source, R.id.ll_yijian, "field 'llYijian'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    // Same SmartRefreshLayout type as in MyFragment3, but bound from the smartRefresh id in this
    // fragment's own layout.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llMyTuiguang = Utils.findRequiredViewAsType(source, R.id.ll_my_tuiguang, "field 'llMyTuiguang'", LinearLayout.class);
    target.viewTuiguang = Utils.findRequiredView(source, R.id.view_tuiguang, "field 'viewTuiguang'");
    target.tvGuanggao = Utils.findRequiredViewAsType(source, R.id.tv_guanggao, "field 'tvGuanggao'", TextView.class);
    target.tvYiren = Utils.findRequiredViewAsType(source, R.id.tv_yiren, "field 'tvYiren'", TextView.class);
    target.imgInfoRight = Utils.findRequiredViewAsType(source, R.id.img_info_right, "field 'imgInfoRight'", ImageView.class);
    // Last lookup; any view field added to the fragment needs a matching line here and another in
    // unbind.
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
  }

  /**
   * Single use: a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no reference to the
    // old view hierarchy.
    target.rlTopBg = null;
    target.view1 = null;
    target.imgSao = null;
    target.imgSetting = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvFensi = null;
    target.tvDianzan = null;
    target.tvPinglun = null;
    target.llStar = null;
    target.llHead = null;
    target.llSao = null;
    target.llWallet = null;
    target.llMyPublic = null;
    target.llMyAdvert = null;
    target.cardView = null;
    target.rlTop = null;
    target.llDingdan = null;
    target.viewDingdan = null;
    target.llMyXiaofei = null;
    target.llMyPinglun = null;
    target.llMyAddress = null;
    target.llGuanggao = null;
    target.llYanchu = null;
    target.llYijian = null;
    target.llAboutUs = null;
    target.smartRefresh = null;
    target.llMyTuiguang = null;
    target.viewTuiguang = null;
    target.tvGuanggao = null;
    target.tvYiren = null;
    target.imgInfoRight = null;
    target.tvRedPoint = null;
  }
}
