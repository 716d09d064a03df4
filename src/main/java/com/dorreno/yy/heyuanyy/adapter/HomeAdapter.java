/*
 * Fills each home video row with the comment count, the uploader's attention total, a formatted
 * upload time, the title, and a thumbnail that GlideUtils loads from the video address.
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

public class HomeAdapter extends BaseQuickAdapter<HomeVideoBean.ResultBean, BaseViewHolder> {


    public HomeAdapter(@Nullable List<HomeVideoBean.ResultBean> data) {
        super(R.layout.home_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeVideoBean.ResultBean item) {
        helper.setText(R.id.tv_comment, item.getCommentAmount() + "评论");
        // getAppUser() is dereferenced directly, so every entry must carry an app user object.
        helper.setText(R.id.tv_zan, item.getAppUser().getAttentionTotal() + "关注");
        // The leading "" makes the argument a String, so the CharSequence overload of setText is
        // used and a null result shows as the text "null".
        helper.setText(R.id.tv_time, "" + TimeUtils.formatDisplayTime(item.getUploadTime(),null));
        helper.setText(R.id.tv_title, "" + item.getTitle());
        ImageView img_video = helper.getView(R.id.img_video);
        GlideUtils.loadImages(mContext, item.getVideoAddress(), img_video);
    }
}
