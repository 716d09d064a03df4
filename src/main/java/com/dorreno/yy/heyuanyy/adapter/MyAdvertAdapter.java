/*
 * Binds the user's own advert entries to item_my_advert rows. The head image and name come from
 * the USER_HEAD_URL and USER_NAME preferences rather than from the entry, so every row shows the
 * same person. The plan, a coloured status label and the product fields come from each entry. Taps
 * on all_layout go to the host as child clicks.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lazylibrary.util.PreferencesUtils;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.MyAdvertListBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class MyAdvertAdapter extends BaseQuickAdapter<MyAdvertListBean.ResultBean, BaseViewHolder> {


    public MyAdvertAdapter(@Nullable List<MyAdvertListBean.ResultBean> data) {
        super(R.layout.item_my_advert, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyAdvertListBean.ResultBean item) {
        // Registering the child click lets the host tell a tap on all_layout apart and read the
        // row position in the adapter's child-click callback.
        helper.addOnClickListener(R.id.all_layout);

        ImageView img_head = helper.getView(R.id.img_head);
        GlideUtils.loadCircleImage(mContext, PreferencesUtils.getString(mContext,"USER_HEAD_URL"), img_head, R.drawable.head_img);
        helper.setText(R.id.tv_name, PreferencesUtils.getString(mContext,"USER_NAME"));
        // Shows the plan duration, the months suffix and the total price; a duration of 3 and a
        // total of 300 give "3个月 ￥300".
        helper.setText(R.id.tv_buy_time, item.getAdPrice().getAdDuration() + "个月 ￥" + item.getAdPrice().getAdTotalPrice());

        TextView tvStatu = helper.getView(R.id.tv_status);
        // Each of the five status codes maps to its own label. "10C" uses advert_tongguo, "10B"
        // uses advert_txt, and the other three use advert_jujue.
        if ("10C".equals(item.getStatus())) {
            tvStatu.setText("发布中");
            tvStatu.setTextColor(mContext.getResources().getColor(R.color.advert_tongguo));
        } else if ("10A".equals(item.getStatus())) {
            tvStatu.setText("未支付");
            tvStatu.setTextColor(mContext.getResources().getColor(R.color.advert_jujue));
        } else if ("10B".equals(item.getStatus())) {
            tvStatu.setText("已支付");
            tvStatu.setTextColor(mContext.getResources().getColor(R.color.advert_txt));
        }else if ("10D".equals(item.getStatus())) {
            tvStatu.setText("已到期");
            tvStatu.setTextColor(mContext.getResources().getColor(R.color.advert_jujue));
        }else if ("10E".equals(item.getStatus())) {
            tvStatu.setText("未通过");
            tvStatu.setTextColor(mContext.getResources().getColor(R.color.advert_jujue));
        }

        ImageView img_baokuan = helper.getView(R.id.img_baokuan);
        GlideUtils.loadRoundImage(mContext,""+item.getAdImageUrl(),img_baokuan);
        helper.setText(R.id.tv_shop_name,""+item.getCommodityName());
        helper.setText(R.id.tv_type,""+item.getCategory());
        helper.setText(R.id.tv_price,"￥"+item.getCommodityPrice());
        helper.setText(R.id.tv_detail,""+item.getAdWord());
        helper.setText(R.id.tv_time,""+item.getApplicationTime());
    }
}
