/*
 * Confirmation screen after payment whose every exit starts another screen and then calls
 * ActivityCollector.removeAllActivity. The title back arrow, the return button and the system back
 * key open MainActivity2; the view button opens MyConsumptionActivity instead.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.base.ActivityCollector;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;

public class PaySuccessActivity extends BaseActivity {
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
    @BindView(R.id.tv_chakan)
    TextView tvChakan;
    @BindView(R.id.tv_fanhui)
    TextView tvFanhui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("支付成功")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // Order matters: the next screen is started from this activity first, then
                        // the activities tracked by ActivityCollector are removed.
                        intent2Activity(MainActivity2.class);
                        ActivityCollector.removeAllActivity();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        tvChakan.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Leads to the consumption list rather than home, with the same start-then-remove
                // order.
                intent2Activity(MyConsumptionActivity.class);
                ActivityCollector.removeAllActivity();
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvFanhui.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                intent2Activity(MainActivity2.class);
                ActivityCollector.removeAllActivity();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first; home is still started and the tracked
        // activities removed afterwards, so back leads home rather than to the previous screen.
        super.onBackPressed();
        intent2Activity(MainActivity2.class);
        ActivityCollector.removeAllActivity();
    }
}
