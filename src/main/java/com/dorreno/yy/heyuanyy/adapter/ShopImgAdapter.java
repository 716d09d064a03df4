/*
 * Shows image tiles in a drag-capable adapter where each string is either an image source for
 * Glide or the literal "添加" marking the add-image tile. Taps on the image or the delete icon and
 * long presses on the image reach the adapter's child listeners.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;

import java.util.List;

public class ShopImgAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    public ShopImgAdapter(@Nullable List<String> data) {
        super(R.layout.view_review_add_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        // The add tile shows a bundled icon and hides its delete button; any other string is
        // loaded as an image with the delete button visible.
        if("添加".equals(""+item)){
            Glide.with(mContext).load(R.drawable.ic_tianjia).into(ivImg);
            helper.setGone(R.id.ivDel,false);
        }else {
            Glide.with(mContext).load(item).into(ivImg);
            helper.setGone(R.id.ivDel,true);
        }
        helper.addOnClickListener(R.id.ivDel)
                .addOnClickListener(R.id.ivImg);
        helper.addOnLongClickListener(R.id.ivImg);
    }

    /**
     * Returns the adapter's own backing list rather than a copy, so edits made through it change
     * the items the adapter displays.
     */
    public List<String> getDataList() {
        return mData;
    }
}
