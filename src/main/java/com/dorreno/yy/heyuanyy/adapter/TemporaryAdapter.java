/*
 * Renders an order summary grouped by cart. Each outer row shows the cart's commodity amount and
 * shipping fare, and hosts an inner RecyclerView whose TemporaryNextAdapter lists that cart's
 * commodities.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.TemporaryOrderBean;

import java.util.List;

public class TemporaryAdapter extends BaseQuickAdapter<TemporaryOrderBean.ResultBean.ResultCartsBean, BaseViewHolder> {
    public TemporaryAdapter(@Nullable List<TemporaryOrderBean.ResultBean.ResultCartsBean> data) {
        super(R.layout.item_temporary_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemporaryOrderBean.ResultBean.ResultCartsBean item) {
        helper.setText(R.id.tv_price, "￥" + item.getCommodityAmount());
        // Free shipping ("包邮") is shown only when the fare equals the exact text "0.00"; any other
        // value, such as "8.00", is shown as "￥8.00".
        if ("0.00".equals(item.getFare())) {
            helper.setText(R.id.tv_fare, "包邮");
        } else {
            helper.setText(R.id.tv_fare, "￥" + item.getFare());
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // keeps the commodities of the cart it showed before.
        TemporaryNextAdapter adapter = new TemporaryNextAdapter(item.getCommodities());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }
}
