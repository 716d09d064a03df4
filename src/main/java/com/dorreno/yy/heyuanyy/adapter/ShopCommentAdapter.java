/*
 * Renders shop comments as shop_comment_item_view rows: the author's circular avatar and nickname
 * from the attached app user, then the commented item's size, the creation time and the comment
 * text.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.ShopCommentBean;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class ShopCommentAdapter extends BaseQuickAdapter<ShopCommentBean.ResultBean.MallCommentsBean, BaseViewHolder> {
    public ShopCommentAdapter(@Nullable List<ShopCommentBean.ResultBean.MallCommentsBean> data) {
        super(R.layout.shop_comment_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommentBean.ResultBean.MallCommentsBean item) {
        // Avatar and name come from the attached app user; without one both are cleared, so a
        // recycled row shows no other author.
        ImageView imgShop = helper.getView(R.id.img_shop);
        if (item.getAppUser() != null) {
            GlideUtils.loadCircleImage(mContext, item.getAppUser().getHeadpUrl(), imgShop);
            helper.setText(R.id.tv_name, item.getAppUser().getNickName());
        } else {
            // The cast fixes which loadCircleImage overload a bare null resolves to; a plain null
            // would not compile if several overloads accept a reference type in that position.
            GlideUtils.loadCircleImage(mContext, (String) null, imgShop);
            helper.setText(R.id.tv_name, "");
        }
        // These fields are set for every row whether or not there is an app user, and the ""
        // prefix turns a null size, time or content into the text "null".
        helper.setText(R.id.tv_guige, "" + item.getCommoditySize())
                .setText(R.id.tv_time, "" + item.getCreateTime())
                .setText(R.id.tv_comment, "" + item.getContent());
    }
}
