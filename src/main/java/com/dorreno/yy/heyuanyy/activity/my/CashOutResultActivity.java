/*
 * Shows the confirmation screen after a successful withdrawal, with the current device time. The
 * title's back image and the close text both set RESULT_OK before finishing. CashOutActivity
 * started this screen with request code 300 and closes itself when it gets that result, so both
 * taps leave the withdrawal flow.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TimeUtils;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;

public class CashOutResultActivity extends BaseActivity {

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_close)
    TextView tvClose;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out_result);
        ButterKnife.bind(this);

        new TitleBuilder(mAc).setTitleText("提现成功")//middleTitle
                .setLeftImage(R.drawable.ic_go_back)//leftImageRes
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // Setting RESULT_OK before finish() is what lets the withdrawal screen
                        // close as well.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });

        // The time is read on the device when the screen opens, not taken from the withdrawal
        // response.
        tvTime.setText(TimeUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
        tvClose.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }
}
