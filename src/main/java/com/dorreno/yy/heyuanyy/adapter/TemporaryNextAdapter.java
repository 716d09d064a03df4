/*
 * Lists the commodities of one cart inside a TemporaryAdapter row, each with its image,
 * description, size and quantity in item_temporary_next_view.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.TemporaryOrderBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class TemporaryNextAdapter extends BaseQuickAdapter<TemporaryOrderBean.ResultBean.ResultCartsBean.CommoditiesBean, BaseViewHolder> {
    public TemporaryNextAdapter(@Nullable List<TemporaryOrderBean.ResultBean.ResultCartsBean.CommoditiesBean> data) {
        super(R.layout.item_temporary_next_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemporaryOrderBean.ResultBean.ResultCartsBean.CommoditiesBean item) {
        ImageView imgShop = helper.getView(R.id.img_view);
        GlideUtils.loadImages(mContext, item.getImagePath(), imgShop);
        // The quantity gets an "X " prefix, so 3 items read "X 3"; a missing description or size
        // falls back to the text "null".
        helper.setText(R.id.tv_show_name, "" + item.getCommodityDetail())
                .setText(R.id.tv_size, "" + item.getCommoditySize())
                .setText(R.id.tv_num, "X " + item.getCommodityNum());
    }
}
