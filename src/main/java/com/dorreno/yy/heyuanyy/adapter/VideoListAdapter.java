/*
 * Binds home videos into video_item_view rows that also show the uploader: comment count, follower
 * total, formatted upload time, title, preview image, circular avatar and nickname. Each item is
 * expected to carry an app user, because four of the fields are read from it.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.HomeVideoBean;
import com.dorreno.yy.heyuanyy.utils.TimeUtils;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<HomeVideoBean.ResultBean, BaseViewHolder> {
    public VideoListAdapter(@Nullable List<HomeVideoBean.ResultBean> data) {
        super(R.layout.video_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeVideoBean.ResultBean item) {
        helper.setText(R.id.tv_comment, item.getCommentAmount() + "评论");
        // Here tv_zan shows the uploader's attention total labelled "关注" rather than the video's
        // like count used in the home_item_view adapters, so 30 reads "30关注".
        helper.setText(R.id.tv_zan, item.getAppUser().getAttentionTotal() + "关注");
        helper.setText(R.id.tv_time, "" + TimeUtils.formatDisplayTime(item.getUploadTime(), null));
        helper.setText(R.id.tv_title, "" + item.getTitle());
        ImageView imgVideo = helper.getView(R.id.img_video);
        GlideUtils.loadImages(mContext, item.getVideoAddress(), imgVideo);
        ImageView imgHead = helper.getView(R.id.img_head);
        GlideUtils.loadCircleImage(mContext, item.getAppUser().getHeadpUrl(), imgHead);
        helper.setText(R.id.tv_name, "" + item.getAppUser().getNickName());
    }
}
