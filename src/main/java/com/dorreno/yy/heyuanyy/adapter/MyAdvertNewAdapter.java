/*
 * Binds each advert entry to an item_my_advert row and adds an on/off switch icon, a tag row of
 * service types and a nested list of specifications. Header fields come from the stored USER_NAME
 * and USER_HEAD_URL preferences, and the rest come from the entry. Taps on all_layout and img_kg
 * reach the host as child clicks. A tap on a specification opens SpecificationsAddActivity for a
 * result with request code 202, which the hosting MyAdvertNewActivity receives.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lazylibrary.util.PreferencesUtils;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.SpecificationsAddActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyAdvertNewActivity;
import com.dorreno.yy.heyuanyy.bean.MyNewAdvertBean;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MyAdvertNewAdapter extends BaseQuickAdapter<MyNewAdvertBean.ResultBean, BaseViewHolder> {


    public MyAdvertNewAdapter(@Nullable List<MyNewAdvertBean.ResultBean> data) {
        super(R.layout.item_my_advert, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyNewAdvertBean.ResultBean item) {
        helper.addOnClickListener(R.id.all_layout);
        // img_kg is registered separately from all_layout, so the host can tell a switch tap from
        // a tap on the rest of the row.
        helper.addOnClickListener(R.id.img_kg);

        ImageView img_head = helper.getView(R.id.img_head);
        TagFlowLayout tag_folw_layout = helper.getView(R.id.tag_folw_layout);

        GlideUtils.loadCircleImage(mContext, PreferencesUtils.getString(mContext, "USER_HEAD_URL"), img_head, R.drawable.head_img);
        helper.setText(R.id.tv_name, PreferencesUtils.getString(mContext, "USER_NAME"));
        helper.setText(R.id.tv_buy_time, item.getAdPrice().getAdDuration() + "个月 ￥" + item.getAdPrice().getAdTotalPrice());

        TextView tvStatu = helper.getView(R.id.tv_status);
        ImageView img_kg = helper.getView(R.id.img_kg);

        // Both branches set a background because a recycled row would otherwise keep the switch
        // image of its previous advert. Any value other than "open", null included, draws the off
        // image.
        if ("open".equals(item.getBusinessStatus())) {//开启
            img_kg.setBackgroundResource(R.drawable.ic_guanggao_true);
        } else {
            img_kg.setBackgroundResource(R.drawable.ic_guanggao_false);
        }

        // The revision flag wins over the status code: an entry with isRevise "Y" shows the
        // pending label even when its status is "10C".
        if ("Y".equals(item.getIsRevise())) {//是否修改的广告
            tvStatu.setText("审核中");
            tvStatu.setTextColor(mContext.getResources().getColor(R.color.advert_jujue));
        } else if ("10B".equals(item.getStatus())) {
            tvStatu.setText("审核中");
            tvStatu.setTextColor(mContext.getResources().getColor(R.color.advert_jujue));
        } else if ("10A".equals(item.getStatus())) {
            tvStatu.setText("未支付");
            tvStatu.setTextColor(mContext.getResources().getColor(R.color.advert_jujue));
        } else if ("10C".equals(item.getStatus())) {
            tvStatu.setText("发布中");
            tvStatu.setTextColor(mContext.getResources().getColor(R.color.advert_tongguo));
        } else if ("10D".equals(item.getStatus())) {
            tvStatu.setText("暂停发布");
            tvStatu.setTextColor(mContext.getResources().getColor(R.color.advert_jujue));
        } else if ("10E".equals(item.getStatus())) {
            tvStatu.setText("已过期");
            tvStatu.setTextColor(mContext.getResources().getColor(R.color.advert_jujue));
        }


        ImageView img_baokuan = helper.getView(R.id.img_baokuan);

        // Only the first image is shown, and an empty list skips the load.
        if (item.getImages().size() > 0) {
            GlideUtils.loadRoundImage(mContext, item.getImages().get(0).getImagePath() + "", img_baokuan);
        }

        helper.setText(R.id.tv_shop_name, "" + item.getCommodityName());
        helper.setText(R.id.tv_type, "" + item.getCategory());
        helper.setText(R.id.tv_price, "￥" + item.getCommodityPrice());
        helper.setText(R.id.tv_detail, "" + item.getDetail());
        helper.setText(R.id.tv_time, "" + item.getCreateTime());
        helper.setText(R.id.tv_address, "" + item.getMerchantAddr());
        helper.setText(R.id.tv_phone, "" + item.getMerchantPhone());


        List <String> serviceTypes = new ArrayList<>();

        // String.split drops trailing empty pieces itself, so "a;;b;" yields "a", "", "b". The
        // loop then hands each piece to Utils.isEmpty and keeps only the pieces it does not
        // reject.
        String[] split = item.getServiceType().split(";");

        for (int i = 0; i < split.length; i++) {
            if (!Utils.isEmpty(split[i])) {
                serviceTypes.add(split[i]);
            }
        }

        // A new TagAdapter is built on every bind, so the tag row always reflects this entry's
        // list.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(serviceTypes) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tvTag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item_view5, null);
                tvTag.setText(s);
                return tvTag;
            }
        };
        tag_folw_layout.setAdapter(tagAdapter);

        RecyclerView recycler = helper.getView(R.id.recycler);
        // Null and empty specification lists both hide the nested list. The else branch is needed
        // because a recycled row may have been made visible for another entry.
        if (item.getSpecifications() != null && item.getSpecifications().size() > 0) {
            ShopGuigeAdapter shopGuigeAdapter = new ShopGuigeAdapter(item.getSpecifications());
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.setAdapter(shopGuigeAdapter);
            recycler.setVisibility(View.VISIBLE);
            // The listener captures item, so a click uses the entry bound at that moment. position
            // indexes into the same specifications list that feeds ShopGuigeAdapter.
            shopGuigeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SpecificationsAddActivity.class);
                    intent.putExtra("SHOP_ID", "" + item.getShopId());
                    // The context is cast to MyAdvertNewActivity on the next line, so this adapter
                    // works only inside that activity, and the result comes back under request
                    // code 202.
                    intent.putExtra("COMMODITY_ID", item.getSpecifications().get(position).getCommodityId());
                    ((MyAdvertNewActivity) mContext).startActivityForResult(intent, 202);
                }
            });
        } else {
            recycler.setVisibility(View.GONE);
        }
    }
}
