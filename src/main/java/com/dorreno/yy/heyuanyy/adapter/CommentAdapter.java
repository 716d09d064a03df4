/*
 * Binds video comments: commenter name, text and creation time as plain text, plus the commenter's
 * head image loaded into img_head through GlideUtils.loadCircleImage.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.VideoCommentBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<VideoCommentBean.ResultBean.CommentBean, BaseViewHolder> {
    public CommentAdapter(@Nullable List<VideoCommentBean.ResultBean.CommentBean> data) {
        super(R.layout.video_comment_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoCommentBean.ResultBean.CommentBean item) {
        // Each field is prefixed with an empty string, so a null value displays as the text "null"
        // instead of throwing.
        helper.setText(R.id.tv_name, "" + item.getUserName());
        helper.setText(R.id.tv_comment, "" + item.getText());
        helper.setText(R.id.tv_time, "" + item.getCreateTime());
        ImageView img_head = helper.getView(R.id.img_head);
        // The head image is requested on every bind, so a recycled row's image is replaced by this
        // commenter's.
        GlideUtils.loadCircleImage(mContext,item.getHeadUrl(),img_head);
    }
}
