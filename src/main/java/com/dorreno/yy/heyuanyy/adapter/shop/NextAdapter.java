/*
 * Binds one cart item row: name, quantity, size, check icon and image, all from the item's
 * specification. It keeps no state of its own. The clicks it registers are delivered to the
 * OnItemChildClickListener that AllAdapter sets.
 */
package com.dorreno.yy.heyuanyy.adapter.shop;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.MyShopCartBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class NextAdapter extends BaseQuickAdapter<MyShopCartBean.ResultBean.CommodityListBean,BaseViewHolder> {

    public NextAdapter(@Nullable List<MyShopCartBean.ResultBean.CommodityListBean> data) {
        super(R.layout.item_cart_next, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShopCartBean.ResultBean.CommodityListBean item) {
        // Concatenating with "" turns numbers into text and shows a null value as the word null.
        helper.setText(R.id.tv_name,""+item.getSpecification().getCommodityDetail());
        helper.setText(R.id.tv_num,""+item.getCommodityNum());
        helper.setText(R.id.tv_type,""+item.getSpecification().getCommoditySize());

        ImageView nameCheck = helper.getView(R.id.name_check);
        nameCheck.setBackgroundResource(item.isCheck() ? R.drawable.check_true : R.drawable.check_false);

        // These ids are the ones AllAdapter's child click switch handles; registering them here is
        // what makes those taps reach it.
        helper.addOnClickListener(R.id.tv_jian).
                addOnClickListener(R.id.tv_jia).
                addOnClickListener(R.id.img_del).
                addOnClickListener(R.id.rl_all).
                addOnClickListener(R.id.img_shop);

        ImageView imgShop = helper.getView(R.id.img_shop);
        GlideUtils.loadImages(mContext,item.getSpecification().getImagePath(),imgShop);
    }
}
