/*
 * Renders a commodity specification as a row with its image, loaded through GlideUtils.loadImages,
 * its description and its size. It uses the same specification type that CustomerOrderAdapter
 * shows inline.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.CustomerOrderBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class CustomerOrderNextAdapter extends BaseQuickAdapter<CustomerOrderBean.ResultBean.SpecificationBean,BaseViewHolder> {
    public CustomerOrderNextAdapter(@Nullable List<CustomerOrderBean.ResultBean.SpecificationBean> data) {
        super(R.layout.customer_order_next_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerOrderBean.ResultBean.SpecificationBean item) {

        ImageView img_view = helper.getView(R.id.img_view);

        GlideUtils.loadImages(mContext,item.getImagePath(),img_view);

        // Empty-string prefixes turn a null description or size into the text "null" rather than
        // an exception.
        helper.setText(R.id.tv_shop_name,""+item.getCommodityDetail())
                .setText(R.id.tv_guige,""+item.getCommoditySize());
    }
}
