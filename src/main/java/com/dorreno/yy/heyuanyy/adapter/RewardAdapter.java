/*
 * Binds each reward amount tile. It shows tv_other only for type "1" and picks the rounded
 * background from the checked flag.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.RewardBean;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<RewardBean,BaseViewHolder>{

    public RewardAdapter(@Nullable List<RewardBean> data) {
        super(R.layout.reward_item_view,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBean item) {
        // setGone with true makes the view visible. Any other type, null included, hides it.
        if ("1".equals(item.getType())){
            helper.setGone(R.id.tv_other,true);
        }else {
            helper.setGone(R.id.tv_other,false);
        }

        RelativeLayout all_layout = helper.getView(R.id.all_layout);
        // Both outcomes set a background, so recycled tiles never keep a stale checked look.
        if (item.isIscheck()){
            all_layout.setBackgroundResource(R.drawable.shape_dashang_round_true);
        }else {
            all_layout.setBackgroundResource(R.drawable.shape_dashang_round_false);
        }

        helper.setText(R.id.tv_price,""+item.getPrice());

    }
}
