/*
 * Lists cash-flow records, each row showing its completion time, a signed amount and the value
 * from getHistoryMoney.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.CashOutListBean;

import java.util.List;

public class CashOutDetailAdapter extends BaseQuickAdapter<CashOutListBean.ResultBean, BaseViewHolder> {

    public CashOutDetailAdapter(@Nullable List<CashOutListBean.ResultBean> data) {
        super(R.layout.cash_out_detail_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CashOutListBean.ResultBean item) {
        helper.setText(R.id.tv_time, "" + item.getCompleteTime());

        TextView tv_money = helper.getView(R.id.tv_money);
        // The sign comes only from the trade type: the first four codes prefix "-", the last three
        // "+". For example, type "SY" with money 5 shows "+5". Any other code matches no case, so
        // tv_money is not set in this bind and keeps whatever text it already held; a new type
        // needs its own case here.
        switch (item.getTradeType()) {
            case "TXZFB":
            case "TXWX":
            case "TKWX":
            case "TKZFB":
                tv_money.setText("-" + item.getMoney());
                break;
            case "SY":
            case "TG":
            case "SC":
                tv_money.setText("+" + item.getMoney());
                break;
        }
        helper.setText(R.id.tv_end_money, "" + item.getHistoryMoney());
    }
}
