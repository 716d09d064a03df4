/*
 * Fills each show row of an entertainment detail with its category, show name and performers. Each
 * value is prefixed with "", so setText always receives a String and a null value prints as
 * "null". Nothing in the row is clickable or conditional.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.EnterTainmentDetailBean;

import java.util.List;

public class ProgramAdapter extends BaseQuickAdapter<EnterTainmentDetailBean.ResultBean.ShowListBean, BaseViewHolder> {


    public ProgramAdapter(@Nullable List<EnterTainmentDetailBean.ResultBean.ShowListBean> data) {
        super(R.layout.entertain_program_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EnterTainmentDetailBean.ResultBean.ShowListBean item) {
        helper.setText(R.id.tv_type, ""+item.getCategory());
        helper.setText(R.id.tv_show_name, ""+item.getShowName());
        helper.setText(R.id.tv_name, ""+item.getShowPersons());
    }
}
