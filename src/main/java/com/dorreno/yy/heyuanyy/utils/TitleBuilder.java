package com.dorreno.yy.heyuanyy.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;

/**
 * Fills the title bar included in an activity's layout (rl_titlebar with titlebar_iv_left,
 * titlebar_tv, titlebar_iv_right, titlebar_tv_right). The right image and text stay hidden
 * until they are set. Every setter returns this, for chaining.
 */
public class TitleBuilder {

    private View titleView;
    private ImageView ivLeft;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;

    public TitleBuilder(Activity context) {
        titleView = context.findViewById(R.id.rl_titlebar);
        ivLeft = titleView.findViewById(R.id.titlebar_iv_left);
        tvTitle = titleView.findViewById(R.id.titlebar_tv);
        ivRight = titleView.findViewById(R.id.titlebar_iv_right);
        tvRight = titleView.findViewById(R.id.titlebar_tv_right);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
    }

    public TitleBuilder setTitleText(String text) {
        tvTitle.setText(text);
        return this;
    }

    public TitleBuilder setLeftImage(int resId) {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(resId);
        return this;
    }

    public TitleBuilder setLeftOnClickListener(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
        return this;
    }

    public TitleBuilder setRightImage(int resId) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(resId);
        return this;
    }

    public TitleBuilder setRightText(String text) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
        return this;
    }

    /**
     * Set on both right views; only the one that was set is visible.
     */
    public TitleBuilder setRightOnClickListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        return this;
    }
}
