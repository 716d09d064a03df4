/*
 * Binds each saved address into an item_shop_address_view row, filling the receiver name, phone
 * number and specific address from the bean.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.MyAddressBean;

import java.util.List;

public class ShopAddressAdapter extends BaseQuickAdapter<MyAddressBean.ResultBean, BaseViewHolder> {
    public ShopAddressAdapter(@Nullable List<MyAddressBean.ResultBean> data) {
        super(R.layout.item_shop_address_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressBean.ResultBean item) {
        // Each value gets a "" prefix to become text, so a null field appears as the word "null"
        // instead of an empty view.
        helper.setText(R.id.tv_name,""+item.getReceiver())
                .setText(R.id.tv_phone,""+item.getPhone())
                .setText(R.id.tv_address,""+item.getSpecificAddr())
        ;
    }
}
