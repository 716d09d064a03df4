/*
 * Binds each address record to an item_address_view row: receiver, phone and address text, plus a
 * default-address marker. The six child views registered for clicks are reported through the
 * adapter's child-click listener. The hosting screen decides what check, edit and delete do; this
 * class only renders state.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.MyAddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<MyAddressBean.ResultBean,BaseViewHolder> {
    public AddressAdapter(@Nullable List<MyAddressBean.ResultBean> data) {
        super(R.layout.item_address_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressBean.ResultBean item) {
        // Both the icon and its label are registered for each action, so a tap on either one
        // reaches the same handler, which tells them apart by view id.
        helper.addOnClickListener(R.id.img_check)
                .addOnClickListener(R.id.tv_all_check)
                .addOnClickListener(R.id.img_edit)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.img_del)
                .addOnClickListener(R.id.tv_del);
        ImageView img_check = helper.getView(R.id.img_check);
        TextView tv_all_check = helper.getView(R.id.tv_all_check);
        // Concatenating with an empty string turns a null field into the text "null" rather than
        // throwing in setText.
        helper.setText(R.id.tv_name,""+item.getReceiver())
                .setText(R.id.tv_phone,""+item.getPhone())
                .setText(R.id.tv_address,""+item.getSpecificAddr());
        // Only the exact string "1" marks the default; null or any other value takes the else
        // branch. Both branches set icon, label and colour, so a recycled row never keeps the
        // previous item's look.
        if ("1".equals(item.getDefaultAddr())){
            img_check.setBackgroundResource(R.drawable.ic_check_true);
            tv_all_check.setText("已设为默认");
            tv_all_check.setTextColor(mContext.getResources().getColor(R.color.address_tv_true));
        }else {
            img_check.setBackgroundResource(R.drawable.ic_check_false);
            tv_all_check.setText("设为默认");
            tv_all_check.setTextColor(mContext.getResources().getColor(R.color.address_tv_false));

        }
    }
}
