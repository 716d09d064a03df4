/*
 * Shows the user's orders. Each row holds the order number, merchant address and phone, a coloured
 * status label and a nested vertical list of the order's commodities built with
 * ConsumptionNextAdapter. Tapping a commodity in a 10C order that is not yet commented on opens
 * ShopCommentActivity for result with request code 101. Because mContext is cast to
 * MyConsumptionActivity for that call, the adapter's context must be that activity.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.MyConsumptionActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopCommentActivity;
import com.dorreno.yy.heyuanyy.bean.MyConsumptionBean;

import java.util.List;

public class ConsumptionAdapter extends BaseQuickAdapter<MyConsumptionBean.ResultBean, BaseViewHolder> {
    public ConsumptionAdapter(@Nullable List<MyConsumptionBean.ResultBean> data) {
        super(R.layout.consumption_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyConsumptionBean.ResultBean item) {
        helper.setText(R.id.tv_dingdan_order, "订单编号:" + item.getOrderNo())
                .setText(R.id.tv_address, "" + item.getMerchantAddr())
                .setText(R.id.tv_phone, "" + item.getMerchantPhone());
        final TextView tv_status = helper.getView(R.id.tv_status);
        // Only 10B is drawn in red, and 10C and 10D get their own labels in grey. Every other
        // code, null aside, falls to the default and is labelled unpaid.
        switch (item.getStatus()) {
            case "10B"://未发货
                helper.setText(R.id.tv_status, "未发货/未消费");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.red_color));
                break;
            case "10C"://已发货
                helper.setText(R.id.tv_status, "已发货/已消费");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.tv_666));
                break;
            case "10D"://已退款
                helper.setText(R.id.tv_status, "已退货/已退款");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.tv_666));
                break;
            default://未支付的
                helper.setText(R.id.tv_status, "未支付");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.tv_666));
                break;
        }
        // A fresh inner adapter and layout manager are built on every bind, so a recycled row
        // drops the previous order's commodities. The item is captured as final, so the click
        // handler reads this order rather than whatever the row shows later.
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        ConsumptionNextAdapter adapter = new ConsumptionNextAdapter(item.getCommodities());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the inner list, which was built from this same
                // item.getCommodities() list, so it maps directly to the tapped commodity.
                MyConsumptionBean.ResultBean.CommoditiesBean bean = item.getCommodities().get(position);
                // 已发货/已消费且未评价的商品才能去评价
                if (item.getStatus().equals("10C")) {
                    if (!bean.isComment()) {
                        // Shop id, commodity size and order id travel as extras; the order id is
                        // turned into a string by the empty-string prefix.
                        Intent intent = new Intent(mContext, ShopCommentActivity.class);
                        intent.putExtra("SHOP_ID", bean.getShopId());
                        intent.putExtra("COMMODITY_SIZE", bean.getCommoditySize());
                        intent.putExtra("ORDER_ID", "" + item.getOrderId());
                        ((MyConsumptionActivity) mContext).startActivityForResult(intent,101);
                    }
                }
            }
        });
    }
}
