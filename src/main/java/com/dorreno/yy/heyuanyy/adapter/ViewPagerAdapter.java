/*
 * Serves a fixed list of ready-made views to a ViewPager. Each page's view is added to the
 * container when it is instantiated and removed when it is destroyed. The view itself serves as
 * the page key, which isViewFromObject checks by identity.
 */
package com.dorreno.yy.heyuanyy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of prepared views (the guide pages of GuidePageActivity), shown in list order.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> list;
    private Context context;

    public ViewPagerAdapter(List<View> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = list.get(position);
        // A view can have only one parent. It must therefore be removed in destroyItem before the
        // pager instantiates the same position again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
