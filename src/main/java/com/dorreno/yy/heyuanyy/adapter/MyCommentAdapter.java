/*
 * Fills draggable comment rows in the shared video comment layout with name, text and time, and
 * hides the head image that the layout carries.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.MyCommentBean;

import java.util.List;

public class MyCommentAdapter extends BaseItemDraggableAdapter<MyCommentBean.ResultBean, BaseViewHolder> {


    public MyCommentAdapter(@Nullable List<MyCommentBean.ResultBean> data) {
        super(R.layout.video_comment_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCommentBean.ResultBean item) {
        // setGone with false sets the view to GONE, so the row gives up the space the avatar would
        // take.
        helper.setGone(R.id.img_head, false);
        helper.setText(R.id.tv_name, "" + item.getUserName());
        helper.setText(R.id.tv_comment, "" + item.getText());
        helper.setText(R.id.tv_time, "" + item.getCreateTime());
    }
}
