/*
 * Binds each gift entry to a row of item_gift_view: the row container's enabled state follows the
 * entry, GlideUtils loads the gift image from the gift type value, and the gift value fills
 * tv_money.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.GiftBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class GiftFullAdapter extends BaseQuickAdapter<GiftBean.ResultBean,BaseViewHolder>{


    public GiftFullAdapter(@Nullable List<GiftBean.ResultBean> data) {
        super(R.layout.item_gift_view,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftBean.ResultBean item) {
        View ll_all_view = helper.getView(R.id.ll_all_view);
        // This runs on every bind, so a recycled row never keeps the enabled state of the gift it
        // showed before.
        ll_all_view.setEnabled(item.isEnable());


        ImageView img_gift =helper.getView(R.id.img_gift);
        GlideUtils.loadImages(mContext,item.getGiftType(),img_gift);

        helper.setText(R.id.tv_money,item.getGiftValue());
    }
}
