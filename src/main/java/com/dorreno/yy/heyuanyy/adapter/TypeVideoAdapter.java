/*
 * Binds home video entries into home_item_view rows: comment and like counts with their labels,
 * the raw upload time, the title, and a preview image loaded from the video address.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.HomeVideoBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class TypeVideoAdapter extends BaseQuickAdapter<HomeVideoBean.ResultBean, BaseViewHolder> {
    public TypeVideoAdapter(@Nullable List<HomeVideoBean.ResultBean> data) {
        super(R.layout.home_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeVideoBean.ResultBean item) {
        // Each count is followed by its label, so 5 comments and 12 likes read "5评论" and "12点赞".
        helper.setText(R.id.tv_comment, item.getCommentAmount() + "评论");
        helper.setText(R.id.tv_zan, item.getLikeAmount() + "点赞");
        // The upload time is shown as received, whereas VideoAdapter formats it with TimeUtils for
        // the same layout.
        helper.setText(R.id.tv_time, "" + item.getUploadTime());
        helper.setText(R.id.tv_title, "" + item.getTitle());
        ImageView imgVideo = helper.getView(R.id.img_video);
        GlideUtils.loadImages(mContext, item.getVideoAddress(), imgVideo);
    }
}
