/*
 * Lists reward records in video_reward_item_view rows, each with a name, a money amount, a
 * completion time and a circular avatar.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.ChangeMoneyBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class VideoRewardAdapter extends BaseQuickAdapter<ChangeMoneyBean.ResultBean, BaseViewHolder> {
    public VideoRewardAdapter(@Nullable List<ChangeMoneyBean.ResultBean> data) {
        super(R.layout.video_reward_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeMoneyBean.ResultBean item) {
        // Each value gets a "" prefix to become text, so a missing name, amount or time shows as
        // "null" instead of an empty view.
        helper.setText(R.id.tv_name,""+item.getYiName());
        helper.setText(R.id.tv_money,""+item.getMoney());
        helper.setText(R.id.tv_time,""+item.getCompleteTime());
        // The avatar URL is read from the record itself, not from a nested user object as in the
        // comment and video adapters.
        ImageView imgHead = helper.getView(R.id.img_head);
        //设置头像 圆形
        GlideUtils.loadCircleImage(mContext,item.getHeadpUrl(),imgHead);
    }
}
