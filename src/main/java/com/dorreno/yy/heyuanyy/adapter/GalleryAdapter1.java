/*
 * Sizes each gallery item to half the screen width. The BannerBean is never read here, so this
 * adapter only lays out rows; it shows no banner content itself.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.BannerBean;

import java.util.ArrayList;

public class GalleryAdapter1 extends BaseQuickAdapter<BannerBean,BaseViewHolder> {

    public GalleryAdapter1(ArrayList<BannerBean> data) {
        super(R.layout.gallery_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BannerBean item) {
        View sdv_view = helper.getView(R.id.imgs);
        // New params are built on every bind and replace whatever the imgs view had, leaving its
        // height as WRAP_CONTENT. For example, a 1080-pixel-wide display gives each item 540
        // pixels, and integer division drops any odd pixel.
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        para.width = width /2 ;
        sdv_view.setLayoutParams(para);


    }
}
