/*
 * Binds entertainment event rows: title, site address, participant count, a display-formatted
 * start time and a cover image loaded through GlideUtils.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.EnterTainmentBean;
import com.dorreno.yy.heyuanyy.utils.TimeUtils;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import java.util.List;

public class EntertainmentAdapter extends BaseQuickAdapter<EnterTainmentBean.ResultBean, BaseViewHolder> {
    public EntertainmentAdapter(@Nullable List<EnterTainmentBean.ResultBean> data) {
        super(R.layout.entertain_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EnterTainmentBean.ResultBean item) {
        helper.setText(R.id.tv_title, "" + item.getTitle());
        helper.setText(R.id.tv_address, "" + item.getSiteAddr());
        // The sum goes before the slash and the total after it, inside full-width brackets. For
        // example, 3 joined of 10 renders as （共3/10人）.
        helper.setText(R.id.tv_num, "（共" + item.getPersonSum() + "/" + item.getPersonTotal() + "人）");
        // TimeUtils.formatDisplayTime receives the raw start time and null as its second argument,
        // and its result is shown as text.
        helper.setText(R.id.tv_time, "" + TimeUtils.formatDisplayTime(item.getStartTime(), null));

        ImageView img_video = helper.getView(R.id.img_video);

        GlideUtils.loadImages(mContext, item.getImageUrl(), img_video);
    }
}
