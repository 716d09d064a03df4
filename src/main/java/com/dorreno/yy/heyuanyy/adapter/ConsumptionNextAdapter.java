/*
 * Renders one commodity line inside a ConsumptionAdapter order row: the image via
 * GlideUtils.loadImages, then the description, size, yen-prefixed price and quantity.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.MyConsumptionBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class ConsumptionNextAdapter extends BaseQuickAdapter<MyConsumptionBean.ResultBean.CommoditiesBean, BaseViewHolder> {
    public ConsumptionNextAdapter(@Nullable List<MyConsumptionBean.ResultBean.CommoditiesBean> data) {
        super(R.layout.consumption_item_next_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConsumptionBean.ResultBean.CommoditiesBean item) {

        ImageView img_view = helper.getView(R.id.img_view);

        GlideUtils.loadImages(mContext, item.getImagePath(), img_view);

        helper.setText(R.id.tv_show_name, "" + item.getCommodityDetail());
        helper.setText(R.id.tv_guige, "" + item.getCommoditySize());
        // Values are concatenated as-is with no formatting or rounding. For example, price 12.5
        // and count 3 show "￥ 12.5" and "x3".
        helper.setText(R.id.tv_price, "￥ " + item.getCommodityPrice());
        helper.setText(R.id.tv_num, "x" + item.getCommodityNum());
    }
}
