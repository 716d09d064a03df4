/*
 * Shows orders from the seller side. Buyer name, phone and address come from the order's nested
 * mall address, and the order number and creation time come from the order itself. One commodity
 * comes from the order's specification, with its image loaded via GlideUtils. The status mapping
 * matches ConsumptionAdapter's, but these rows have no nested list and no click handling.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.CustomerOrderBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class CustomerOrderAdapter extends BaseQuickAdapter<CustomerOrderBean.ResultBean, BaseViewHolder> {
    public CustomerOrderAdapter(@Nullable List<CustomerOrderBean.ResultBean> data) {
        super(R.layout.customer_order_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerOrderBean.ResultBean item) {
        // The first two texts join fixed captions, buyer name and order number, directly to the
        // values; the other fields use empty-string concatenation.
        helper.setText(R.id.tv_buy_name, "买家姓名：" + item.getMallAddress().getReceiver())
                .setText(R.id.tv_dingdan_order, "订单号：" + item.getOrderNo())
                .setText(R.id.tv_time, "" + item.getCreateTime())
                .setText(R.id.tv_phone, "" + item.getMallAddress().getPhone())
                .setText(R.id.tv_address, "" + item.getMallAddress().getSpecificAddr());

        ImageView img_view = helper.getView(R.id.img_view);

        // Only the single specification object is displayed per order, not a list of commodities.
        GlideUtils.loadImages(mContext,item.getSpecification().getImagePath(),img_view);

        helper.setText(R.id.tv_shop_name,""+item.getSpecification().getCommodityDetail())
        .setText(R.id.tv_guige,""+item.getSpecification().getCommoditySize());
        TextView tv_status = helper.getView(R.id.tv_status);
        // Only 10B is drawn in red, and 10C and 10D get their own labels in grey. Any other code
        // falls to the default and is labelled unpaid.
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
    }
}
