/*
 * Draws each recharge option as a tile that shows the price twice, once bare and once with the ￥
 * sign, and highlights the selected option through its background and text colours.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.RechargeBean;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {


    public RechargeAdapter(@Nullable List<RechargeBean> data) {
        super(R.layout.recharge_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeBean item) {
        LinearLayout allLayout = helper.getView(R.id.all_layout);
        TextView tvName = helper.getView(R.id.tv_price1);
        TextView tvPrice = helper.getView(R.id.tv_price2);

        // Both views read getPrice(): for a price of "50" the first shows "50" and the second
        // "￥50".
        tvName.setText(item.getPrice());
        tvPrice.setText("￥" + item.getPrice());

        // Both branches set the background and both colours, so a recycled tile never keeps the
        // look of an option selected earlier. Moving the highlight means changing isSelect on the
        // beans and rebinding.
        if (item.isSelect()) {
            allLayout.setBackgroundResource(R.drawable.shape_recharge_bg_true);
            tvName.setTextColor(mContext.getResources().getColor(R.color.recharge_true));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.recharge_true));
        } else {
            allLayout.setBackgroundResource(R.drawable.shape_recharge_bg_false);
            tvName.setTextColor(mContext.getResources().getColor(R.color.txt_color));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.txt_color));
        }
    }
}
