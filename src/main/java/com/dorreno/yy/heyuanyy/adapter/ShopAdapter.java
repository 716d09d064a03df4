/*
 * Lists shop items with a top-rounded image, name, price and distance. GlideUtils loads the first
 * item image or a bundled placeholder, and the distance shows in metres up to 999 and in
 * kilometres beyond that.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.ShopListBean2;
import com.dorreno.yy.heyuanyy.utils.PhoneUtils;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopListBean2.ResultBean.ListBean, BaseViewHolder> {


    public ShopAdapter(@Nullable List<ShopListBean2.ResultBean.ListBean> data) {
        super(R.layout.shop_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean2.ResultBean.ListBean item) {

        ImageView img_view = helper.getView(R.id.img_view);

        // The placeholder branch also stops a recycled card from keeping the previous item's
        // picture.
        if (item.getImages().size() > 0) {
            GlideUtils.loadTopRoundImage(mContext, item.getImages().get(0).getImagePath(), img_view, 5);
        }else{
            GlideUtils.loadTopRoundImage(mContext, R.drawable.ic_shop_home_bg, img_view, 5);
        }
        helper.setText(R.id.tv_name, "" + item.getCommodityName());
        helper.setText(R.id.tv_price, "" + item.getCommodityPrice());

        // The cut-off is inclusive: a distance of 999 shows "999m", and 1000 goes to the kilometre
        // branch.
        if (item.getDistance() <= 999){
            helper.setText(R.id.tv_address, "" + item.getDistance() + "m");
        }else{
            try {

                // PhoneUtils.div receives the distance, 1000 and 1, and its result gets a "km"
                // suffix.
                double div = PhoneUtils.div(item.getDistance(), 1000, 1);
                helper.setText(R.id.tv_address, "" + div + "km");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                helper.setText(R.id.tv_address, "" + item.getDistance() + "m");

            }
        }
    }
}
