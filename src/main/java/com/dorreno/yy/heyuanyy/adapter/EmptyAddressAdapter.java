/*
 * Lists distance options from JuliBean, each as a text row whose background colour marks whether
 * that item is selected.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.JuliBean;

import java.util.List;

public class EmptyAddressAdapter extends BaseQuickAdapter<JuliBean.ResultBean,BaseViewHolder> {


    public EmptyAddressAdapter(@Nullable List<JuliBean.ResultBean> data) {
        super(R.layout.empty_address_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JuliBean.ResultBean item) {
        helper.setText(R.id.tv_address,""+item.getDistanceValue());
        TextView tvaddress = helper.getView(R.id.tv_address);
        // Selection state lives in each item's isSelecter flag, not in the adapter. Both branches
        // set the background, so a recycled row loses a previous highlight.
        if (item.isSelecter()){
            tvaddress.setBackgroundResource(R.color.selecter_bg);
        }else {
            tvaddress.setBackgroundResource(R.color.bg_white);
        }
    }
}
