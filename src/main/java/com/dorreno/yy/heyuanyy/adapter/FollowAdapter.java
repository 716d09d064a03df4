/*
 * Lists followed users with the nickname, a cover image and a circular head image. A follow-status
 * button completes the row. head_img is passed to GlideUtils as the cover's extra drawable
 * argument. Taps on the row and on the cover are reported through the adapter's child-click
 * listener.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.FollowListBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowListBean.ResultBean, BaseViewHolder> {
    public FollowAdapter(@Nullable List<FollowListBean.ResultBean> data) {
        super(R.layout.follow_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,  FollowListBean.ResultBean item) {
        helper.addOnClickListener(R.id.rl_view).addOnClickListener(R.id.img_video);
        helper.setText(R.id.tv_follow_num,""+item.getNickName());
        ImageView img_video = helper.getView(R.id.img_video);
        GlideUtils.loadImages(mContext,item.getFrontCover(),img_video,R.drawable.head_img);
        ImageView img_head = helper.getView(R.id.img_head);
        GlideUtils.loadCircleImage(mContext,item.getHeadpUrl(),img_head);

        TextView tv_status = helper.getView(R.id.tv_status);
        // One flag drives both the button's enabled state and its text. True shows the follow
        // label on an enabled button, and false shows the already-followed label on a disabled
        // one; both branches set text so recycled rows stay correct.
        tv_status.setEnabled(item.isIsenable());
        if (item.isIsenable()){
            tv_status.setText("加关注");
        }else {
            tv_status.setText("已关注");

        }

    }
}
