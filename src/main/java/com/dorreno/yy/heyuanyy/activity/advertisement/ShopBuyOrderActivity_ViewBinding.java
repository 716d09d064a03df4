/*
 * Finds ShopBuyOrderActivity's title bar, item list, payment-option rows, buy button and address
 * views in a view tree, stores them in the activity's fields, and nulls those fields again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any root it is given. Binding must run after the layout is set, and unbind may run
 * only once because the target reference is dropped on the first call.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

/**
 * Holds the activity between binding and unbinding; a null value marks the bindings as already
 * cleared.
 */
public class ShopBuyOrderActivity_ViewBinding implements Unbinder {
    private ShopBuyOrderActivity target;

    @UiThread
    public ShopBuyOrderActivity_ViewBinding(ShopBuyOrderActivity target) {
        // Uses the whole window as the search root, so setContentView must already have run or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopBuyOrderActivity_ViewBinding(ShopBuyOrderActivity target, View source) {
        this.target = target;

        // Every lookup is required: if an id is missing or its view has another type, Utils throws
        // and names the field in the message, so the layout and these field types must stay in
        // step.
        target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
        target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
        target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.imgZfb = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'imgZfb'", ImageView.class);
        target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
        target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
        target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.llAddressEmpty = Utils.findRequiredViewAsType(source, R.id.ll_address_empty, "field 'llAddressEmpty'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // llAddressAll is bound as a RelativeLayout, so the layout's view with this id must be of
        // that type.
        target.llAddressAll = Utils.findRequiredViewAsType(source, R.id.ll_address_all, "field 'llAddressAll'", RelativeLayout.class);
        target.rlAllAddress = Utils.findRequiredViewAsType(source, R.id.rl_all_address, "field 'rlAllAddress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopBuyOrderActivity target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity gets null.
        target.titlebarIvLeft = null;
        target.titlebarTv = null;
        target.titlebarIvRight = null;
        target.titlebarTvRight = null;
        target.rlTitlebar = null;
        target.recycler = null;
        target.imgZfb = null;
        target.llZfb = null;
        target.imgWx = null;
        target.llWx = null;
        target.tvBuy = null;
        target.llAddressEmpty = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.llAddressAll = null;
        target.rlAllAddress = null;
    }
}
