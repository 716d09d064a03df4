/*
 * Renders each income record as a wallet detail row with its completion time, amount and note, all
 * drawn with fixed credit styling.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.IncomeDetailBean;

import java.util.List;

public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeDetailBean.ResultBean, BaseViewHolder> {


    public IncomeDetailAdapter(@Nullable List<IncomeDetailBean.ResultBean> data) {
        super(R.layout.wallet_detail_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IncomeDetailBean.ResultBean item) {
        helper.setText(R.id.tv_time, "" + item.getCompleteTime());
        TextView tv_money = helper.getView(R.id.tv_money);
        // Every record is drawn as a credit: the amount always gets a "+" prefix and the red_color
        // colour, with no branch on the record itself.
        tv_money.setText("+" + item.getMoney());
        tv_money.setTextColor(mContext.getResources().getColor(R.color.red_color));
        helper.setText(R.id.tv_type, "" + item.getNote());
    }
}
