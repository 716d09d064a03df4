/*
 * Shows specifications as specification_item_view rows with an image, a size and a price, and
 * reports taps on the delete icon and on the whole row to the adapter's item-child click listener.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.SpecificationListBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class SpecificationsAdapter extends BaseQuickAdapter<SpecificationListBean.ResultBean, BaseViewHolder> {
    public SpecificationsAdapter(@Nullable List<SpecificationListBean.ResultBean> data) {
        super(R.layout.specification_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecificationListBean.ResultBean item) {
        ImageView imgShop = helper.getView(R.id.img_shop);
        GlideUtils.loadImages(mContext, item.getImagePath(), imgShop);
        helper.setText(R.id.tv_name, "" + item.getCommoditySize());
        // The price follows a full-width yen sign, so a price of 25.5 appears as "￥25.5".
        helper.setText(R.id.tv_price, "￥" + item.getCommodityPrice());

        // Registering both ids lets the hosting screen tell a delete tap (img_del) from a row tap
        // (all_layout) by view id in its child-click handler.
        helper.addOnClickListener(R.id.img_del)
                .addOnClickListener(R.id.all_layout);
    }
}
