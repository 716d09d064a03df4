/*
 * Shows a three-page swipeable introduction with a row of indicator dots, then opens the main
 * screen. onCreate inflates the three page layouts, hooks the third page's next button and hands
 * the views to a ViewPagerAdapter. Only after that does it build the dots and the page listener,
 * since both read the filled list. The dots are kept in step with the pager by enabling only the
 * one whose index matches the selected page.
 */
package com.dorreno.yy.heyuanyy.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lazylibrary.util.DensityUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.adapter.ViewPagerAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;

import java.util.ArrayList;

public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_index_container)
    LinearLayout llIndexContainer;
    /**
     * Page views in display order; the list's size sets the number of dots, and its order matches
     * the dot children of llIndexContainer.
     */
    private ArrayList<View> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        ButterKnife.bind(this);

        // Hides the status bar so the guide pages fill the screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();

        LayoutInflater inflater = LayoutInflater.from(this);

        View guide1 = inflater.inflate(R.layout.guide_1, null);
        View guide2 = inflater.inflate(R.layout.guide_2, null);
        View guide3 = inflater.inflate(R.layout.guide_3, null);

        //第3页
        View tvNext = guide3.findViewById(R.id.tv_next);
        tvNext.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Starts MainActivity2 and finishes this activity, so pressing back from the main
                // screen does not return to the guide.
                GuidePageActivity.this.intent2Activity(MainActivity2.class);
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });

        list.add(guide1);
        list.add(guide2);
        list.add(guide3);

        ViewPagerAdapter adapter = new ViewPagerAdapter(list, mAc);
        viewpager.setAdapter(adapter);
        addIndicatorImageViews();
        setViewPagerChangeListener();
    }


    private void addIndicatorImageViews() {
        // Clearing first keeps the dot count equal to the page count if this runs again.
        llIndexContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView iv = new ImageView(mAc);
            // Each dot is 10 dp square, converted to pixels for this device, and each dot after
            // the first gets a 7 dp left margin, so three dots span 3 × 10 + 2 × 7 = 44 dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(mAc, 10), DensityUtil.dip2px(mAc, 10));
            if (i != 0) { // 第0个结点不需要设置
                lp.leftMargin = DensityUtil.dip2px(mAc, 7);
            } else {
                lp.leftMargin = DensityUtil.dip2px(mAc, 0);
            }

            iv.setLayoutParams(lp);

            iv.setBackgroundResource(R.drawable.xml_round_orange_grey_sel);
            // Only dot 0 starts enabled, matching the pager's initial page; onPageSelected moves
            // the enabled state afterwards.
            iv.setEnabled(i == 0);// 默认第一个点是选中的
            llIndexContainer.addView(iv);
        }
    }

    private void setViewPagerChangeListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against an empty list, which would make the modulo below divide by zero.
                if (list == null || list.size() == 0) {
                    return;
                }
                // The modulo maps the position into the dot range; with three pages, position 2
                // gives 2 % 3 = 2, so dot 2 is enabled and dots 0 and 1 are disabled.
                int newPosition = position % list.size();// 当前要高亮的点
                for (int i = 0; i < list.size(); i++) {
                    // 设置选中或取消
                    llIndexContainer.getChildAt(i).setEnabled(i == newPosition);
                }

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

}
