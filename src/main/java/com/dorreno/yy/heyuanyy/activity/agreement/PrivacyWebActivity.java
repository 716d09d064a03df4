/*
 * Shows a local HTML page in a WebView below a title bar whose left image closes the screen.
 * onCreate inflates, binds, sets the title, then loads the page.
 */
package com.dorreno.yy.heyuanyy.activity.agreement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;

/**
 * Shows the 隐私政策 page shipped in assets (privacy_policy.html) in the WebView.
 */
public class PrivacyWebActivity extends BaseActivity {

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
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        // Binding searches the window's decor view, so it must follow setContentView, or the
        // required lookups throw.
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("隐私政策")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No result is set, so a caller that started this screen for a result
                        // receives RESULT_CANCELED.
                        finish();
                    }
                });
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
