/*
 * Shows an about screen with a back-arrow title bar and a fixed version label.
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

public class AboutUsActivity extends BaseActivity {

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
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        // Only the left arrow gets a listener, and it simply finishes the activity. tvUrl and the
        // other bound title views keep whatever the layout defines.
        new TitleBuilder(mAc).setTitleText("关于我们").setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        // The version text is a literal here, so it does not follow the app's build settings and
        // must be edited by hand.
        tvVersion.setText("V1.1.0");
    }
}
