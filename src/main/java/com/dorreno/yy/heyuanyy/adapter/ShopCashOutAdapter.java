/*
 * Supplies shop_cash_out_item_view rows for a list of strings; convert binds nothing, so each row
 * shows only what the layout itself defines.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;

import java.util.List;

public class ShopCashOutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopCashOutAdapter(@Nullable List<String> data) {
        super(R.layout.shop_cash_out_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
