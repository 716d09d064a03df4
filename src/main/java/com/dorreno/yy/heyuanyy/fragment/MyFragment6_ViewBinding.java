/*
 * Fills twenty-five view fields of MyFragment6 from its inflated layout in the constructor, and
 * sets the same fields back to null in unbind. The binding holds the fragment in target from
 * construction until unbind. That reference also serves as the flag for whether unbind may still
 * run.
 */
package com.dorreno.yy.heyuanyy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyFragment6's layout views into its fields, and clears them on unbind.
 */
public class MyFragment6_ViewBinding implements Unbinder {
  /**
   * The fragment being bound: non-null from the constructor until the first unbind, and null
   * afterwards.
   */
  private MyFragment6 target;

  /**
   * Must run on the main thread, and source is the root of the layout holding every id below. If a
   * lookup throws, target and the fields bound before it stay set.
   */
  @UiThread
  public MyFragment6_ViewBinding(MyFragment6 target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here at bind time.
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llQuyu = Utils.findRequiredViewAsType(source, R.id.ll_quyu, "field 'llQuyu'", LinearLayout.class);
    target.llPaixu = Utils.findRequiredViewAsType(source, R.id.ll_paixu, "field 'llPaixu'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.imgQuyu = Utils.findRequiredViewAsType(source, R.id.img_quyu, "field 'imgQuyu'", ImageView.class);
    target.imgPaixu = Utils.findRequiredViewAsType(source, R.id.img_paixu, "field 'imgPaixu'", ImageView.class);
    target.llPaixuNext = Utils.findRequiredViewAsType(source, R.id.ll_paixu_next, "field 'llPaixuNext'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    // Bound as a RelativeLayout, so the field's declared type must accept one.
    target.llQuyuNext = Utils.findRequiredViewAsType(source, R.id.ll_quyu_next, "field 'llQuyuNext'", RelativeLayout.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    // view1 is looked up as a plain View with no cast, so a view of any class with this id passes;
    // only a missing id fails.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment6 target = this.target;
    // unbind works only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat call throw at the check above.
    this.target = null;

    // Each field set in the constructor is cleared here, one for one. A field added to one list
    // must be added to the other, or the fragment keeps a reference to that view after unbinding.
    target.rlTitlebar = null;
    target.llAddress = null;
    target.llType = null;
    target.llTop = null;
    target.recycler = null;
    target.rlTop = null;
    target.titlebarTv = null;
    target.ivRight = null;
    target.llQuyu = null;
    target.llPaixu = null;
    target.smartRefresh = null;
    target.edtSearch = null;
    target.imgSearch = null;
    target.imgEmpty = null;
    target.tvEmpty = null;
    target.emptyLayout = null;
    target.imgQuyu = null;
    target.imgPaixu = null;
    target.llPaixuNext = null;
    target.tvAddress = null;
    target.recycler2 = null;
    target.llQuyuNext = null;
    target.tvPingjia = null;
    target.tvJuli = null;
    target.view1 = null;
  }
}
