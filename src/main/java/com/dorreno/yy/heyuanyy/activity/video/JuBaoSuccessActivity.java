/*
 * Confirmation screen shown after a report is accepted. Its back icon and its close text both set
 * RESULT_OK before finishing, which the report screen, waiting on request 200, takes as its cue to
 * close too.
 */
package com.dorreno.yy.heyuanyy.activity.video;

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

public class JuBaoSuccessActivity extends BaseActivity {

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
        setContentView(R.layout.activity_jubao_success);
        ButterKnife.bind(this);
        // An empty title leaves the bar text blank; only the back icon is shown.
        new TitleBuilder(mAc).setTitleText("")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener(){
                    @Override
                    protected void onSingleClick() {
                        // Setting RESULT_OK before finish is what makes the report screen close as
                        // well; finishing without it would leave that screen open.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        tvClose.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Same result as the back icon, so either way out closes both screens.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }
}
