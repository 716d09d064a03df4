/*
 * Renders each price option from PayTimeBean as a single clickable name row, with the tap on
 * tv_name delivered to the adapter's child-click listener.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.PayTimeBean;
import com.dorreno.yy.heyuanyy.utils.Utils;

import java.util.List;

public class AdvertPayTypeAdapter extends BaseQuickAdapter<PayTimeBean.ResultBean, BaseViewHolder> {
    public AdvertPayTypeAdapter(@Nullable List<PayTimeBean.ResultBean> data) {
        super(R.layout.item_advert_pay_type, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayTimeBean.ResultBean item) {
        helper.addOnClickListener(R.id.tv_name);
        TextView tv_name = helper.getView(R.id.tv_name);
        // The enabled flag is set on every bind so a recycled row picks up this item's state, not
        // the last one's.
        tv_name.setEnabled(item.isIsenable());
        // When Utils.isEmpty reports the name empty the row shows an empty string; otherwise the
        // name is shown through an empty-string concatenation.
        helper.setText(R.id.tv_name, Utils.isEmpty(item.getAdPriceName())?"":""+item.getAdPriceName());
    }
}
