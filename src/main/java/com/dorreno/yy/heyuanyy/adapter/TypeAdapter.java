/*
 * Fills home_type_view cells with banner categories, each showing a circular icon loaded from the
 * category URL and the category name as its title.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.BannerBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<BannerBean.ResultBean.CategoriesBean, BaseViewHolder> {
    public TypeAdapter(@Nullable List<BannerBean.ResultBean.CategoriesBean> data) {
        super(R.layout.home_type_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BannerBean.ResultBean.CategoriesBean item) {
        ImageView view = helper.getView(R.id.img);
        GlideUtils.loadCircleImage(mContext,item.getUrl(),view);
        // A missing category name becomes the text "null" through the "" prefix.
        helper.setText(R.id.tv_title,""+item.getCategory());
    }
}
