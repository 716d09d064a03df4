/*
 * Shows the thank-you screen after a tip, naming the recipient passed under USER_NAME. Its back
 * and continue buttons close it without a result, which leaves the tipping screen open. Its end
 * button returns RESULT_OK, which RewardPriceActivity uses to close itself as well.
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

/**
 * Describe: 打赏成功
 */

public class RewardSuccessActivity extends BaseActivity {

    /**
     * Extra key that RewardPriceActivity sets before starting this screen for a result.
     */
    public static final String USER_NAME = "USER_NAME";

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jixu)
    TextView tvJixu;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_success);
        ButterKnife.bind(this);
        // Read from the intent before tvName uses it below.
        name = getIntent().getStringExtra(USER_NAME);


        new TitleBuilder(mAc).setTitleText("赞赏成功").setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });

        tvName.setText(name + "感谢你的赞助");

        // Finishes with no result, so the tipping screen stays open.
        tvJixu.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });


        // Sets RESULT_OK before finishing, so RewardPriceActivity's onActivityResult receives it
        // and closes too.
        tvEnd.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }
}
