/*
 * Shows a confirmation page after feedback is sent, titled "反馈", with two ways out: the title bar
 * back icon and the close text both call finish. Neither does anything else, and onFastClick is
 * left empty in both listeners, so only the single-click path closes the page.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;

/**
 * 意见反馈成功页面
 */
public class FeedBackSuccessActivity extends BaseActivity {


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
    @BindView(R.id.tv_close)
    TextView tvClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_success);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("反馈")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();

                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        // The close text ends the page the same way as the back icon; FeedbackActivity finishes
        // itself right after starting this page, so closing here does not return to the form.
        tvClose.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });


    }
}
