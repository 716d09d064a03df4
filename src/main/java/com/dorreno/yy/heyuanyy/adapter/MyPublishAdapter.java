/*
 * Binds the user's published videos. The name and head image come from the stored USER_NAME and
 * USER_HEAD_URL preferences, so every row shows the same author. Upload time, title, thumbnail and
 * review status come from each video entry.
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
import com.dorreno.yy.heyuanyy.bean.MyPublishBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class MyPublishAdapter extends BaseQuickAdapter<MyPublishBean.ResultBean.VideoListBean, BaseViewHolder> {


    public MyPublishAdapter(@Nullable List<MyPublishBean.ResultBean.VideoListBean> data) {
        super(R.layout.my_publish_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyPublishBean.ResultBean.VideoListBean item) {
        // The preferences are read on every bind, so a changed name or head image appears once
        // rows are rebound, without building a new adapter.
        String userName = PreferencesUtils.getString(mContext, "USER_NAME");
        String mHeadUrl = PreferencesUtils.getString(mContext, "USER_HEAD_URL");

        helper.setText(R.id.tv_name, "" + userName);
        helper.setText(R.id.tv_time, "" + item.getUploadTime());
        helper.setText(R.id.tv_content, "" + item.getTitle());
        ImageView imgVideo = helper.getView(R.id.img_video);
        GlideUtils.loadImages(mContext, item.getVideoAddress(), imgVideo);

        ImageView img_head = helper.getView(R.id.img_head);
        GlideUtils.loadCircleImage(mContext, mHeadUrl, img_head, R.drawable.head_img);

        TextView tv_status = helper.getView(R.id.tv_status);
            // Only "10B" leaves the label enabled. "10A" and every other code disable it, and the
            // default branch labels every unmatched code as rejected.
            switch (item.getStatus()){
                case "10B"://已通过
                    tv_status.setText("已通过");
                    tv_status.setEnabled(true);
                    break;
                case"10A":
                    tv_status.setText("审核中");
                    tv_status.setEnabled(false);
                    break;
                default:
                    tv_status.setText("已拒绝");
                    tv_status.setEnabled(false);
                    break;
            }

    }
}
