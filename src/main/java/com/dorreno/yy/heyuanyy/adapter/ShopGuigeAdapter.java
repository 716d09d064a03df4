/*
 * Lists a product's specifications in item_shop_guige_list rows, each showing the size label and
 * that size's stock count.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.MyNewAdvertBean;

import java.util.List;

public class ShopGuigeAdapter extends BaseQuickAdapter<MyNewAdvertBean.ResultBean.SpecificationsBean, BaseViewHolder> {
    public ShopGuigeAdapter(@Nullable List<MyNewAdvertBean.ResultBean.SpecificationsBean> data) {
        super(R.layout.item_shop_guige_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNewAdvertBean.ResultBean.SpecificationsBean item) {
        helper.setText(R.id.tv_size ,""+item.getCommoditySize());
        // Stock is prefixed with the label "库存:", so a reserve of 12 appears as "库存:12".
        helper.setText(R.id.tv_kucun ,"库存:"+item.getCommodityReserve());
    }
}
