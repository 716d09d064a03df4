/*
 * Binds video list entries into home_item_view rows, the layout TypeVideoAdapter also uses. Each
 * row shows comment and like counts, a formatted upload time, the title, and a preview image taken
 * from the video address.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.VideoListBean;
import com.dorreno.yy.heyuanyy.utils.TimeUtils;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> {
    public VideoAdapter(@Nullable List<VideoListBean.ResultBean> data) {
        super(R.layout.home_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoListBean.ResultBean item) {
        helper.setText(R.id.tv_comment, item.getCommentAmount() + "评论");
        helper.setText(R.id.tv_zan, item.getLikeAmount() + "点赞");
        // Before display, the upload time goes through TimeUtils.formatDisplayTime with a null
        // second argument instead of being shown raw.
        helper.setText(R.id.tv_time, "" + TimeUtils.formatDisplayTime(item.getUploadTime(), null));
        helper.setText(R.id.tv_title, "" + item.getTitle());
        ImageView imgVideo = helper.getView(R.id.img_video);
        // GlideUtils.loadImages receives the video address itself as the source for the preview
        // image.
        GlideUtils.loadImages(mContext, item.getVideoAddress(), imgVideo);
    }
}
