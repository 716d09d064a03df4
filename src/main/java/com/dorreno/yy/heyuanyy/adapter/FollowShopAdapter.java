/*
 * Reuses follow_item_view to list followed shops. Each row shows the commodity name in the name
 * slot, the first image as cover, a circular head image and a follow-status button driven by
 * isIsenable. Row and cover taps go to the adapter's child-click listener, so the host tells them
 * apart by view id.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.AttentionShopBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class FollowShopAdapter extends BaseQuickAdapter<AttentionShopBean.ResultBean.MallShopsBean, BaseViewHolder> {
    public FollowShopAdapter(@Nullable List<AttentionShopBean.ResultBean.MallShopsBean> data) {
        super(R.layout.follow_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,  AttentionShopBean.ResultBean.MallShopsBean item) {
        helper.addOnClickListener(R.id.rl_view).addOnClickListener(R.id.img_video);
        helper.setText(R.id.tv_follow_num,""+item.getCommodityName());
        ImageView img_video = helper.getView(R.id.img_video);
        ImageView img_head = helper.getView(R.id.img_head);

        // The cover is the first image; without one the view is cleared, so a recycled row shows
        // no other shop's cover.
        if (item.getImages() != null && item.getImages().size() > 0) {
            GlideUtils.loadImages(mContext, item.getImages().get(0).getImagePath(), img_video);
        } else {
            // The String cast picks which loadImages overload receives the null path.
            GlideUtils.loadImages(mContext, (String) null, img_video);
        }

        GlideUtils.loadCircleImage(mContext,item.getHeadUrl(),img_head);

        TextView tv_status = helper.getView(R.id.tv_status);
        // The flag sets both enabled state and label. True leaves the button enabled with the
        // follow label, and false disables it with the already-followed label. Both branches set
        // text, so a recycled row never keeps another shop's status.
        tv_status.setEnabled(item.isIsenable());
        if (item.isIsenable()){
            tv_status.setText("加关注");
        }else {
            tv_status.setText("已关注");

        }

    }
}
