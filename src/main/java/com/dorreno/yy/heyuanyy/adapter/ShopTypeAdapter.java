/*
 * Fills home_type_view cells from plain strings, writing each string as the cell title;
 * TypeAdapter shares this layout and also loads an icon into its img view.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;

import java.util.List;

public class ShopTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopTypeAdapter(@Nullable List<String> data) {
        super(R.layout.home_type_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.img);
        helper.setText(R.id.tv_title, "" + item);
    }
}
