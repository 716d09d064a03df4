/*
 * Builds the header for the home list, a banner carousel above a four-column category grid, from a
 * BannerBean.ResultBean and attaches it to a HomeAdapter. refresh inflates and wires the header
 * only on its first call, while an adapter is still null. Later calls reuse the same bannerList
 * and categoriesList objects: they clear, refill and notify the existing adapters. fillview always
 * inflates and wires a fresh header. Both paths bind the views with ButterKnife before touching
 * bannerlayout or recycler2, and both need the host activity to be a MainActivity2, because banner
 * taps cast mAc to it.
 */
package com.dorreno.yy.heyuanyy.view.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.banner.BannerLayout;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.video.EntertainmentListActivity;
import com.dorreno.yy.heyuanyy.activity.video.TypeActivity;
import com.dorreno.yy.heyuanyy.adapter.HomeAdapter;
import com.dorreno.yy.heyuanyy.adapter.TypeAdapter;
import com.dorreno.yy.heyuanyy.adapter.WebBannerAdapter;
import com.dorreno.yy.heyuanyy.bean.BannerBean;

import java.util.ArrayList;

public class HeaderView {

    private Activity mAc;
    protected LayoutInflater mInflate;
    private WebBannerAdapter webBannerAdapter;
    private TypeAdapter typeAdapter;
    private BannerBean.ResultBean banner;
    /**
     * These list objects are handed to the adapters when the adapters are created, so later
     * refreshes change their contents rather than replacing them.
     */
    private ArrayList<BannerBean.ResultBean.BannersBean> bannerList = new ArrayList<BannerBean.ResultBean.BannersBean>();
    private ArrayList<BannerBean.ResultBean.CategoriesBean> categoriesList = new ArrayList<BannerBean.ResultBean.CategoriesBean>();

    /**
     * Set by ButterKnife.bind in refresh or fillview, and null until one of them has inflated the
     * header.
     */
    @BindView(R.id.bannerlayout)
    BannerLayout bannerlayout;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;

    public HeaderView(Activity activity) {
        mAc = activity;
        mInflate = LayoutInflater.from(activity);
    }

    /**
     * The lists are refilled first on every call, so both the newly built adapters and the
     * existing ones see the current data.
     */
    public void refresh(HomeAdapter homeAdapter, BannerBean.ResultBean data) {
        categoriesList.clear();
        categoriesList.addAll(data.getCategories());
        banner = data;
        bannerList.clear();
        bannerList.addAll(data.getBanners());
        // Only the first call, while an adapter is still null, builds the header; after that,
        // calls just notify, so refresh adds the header to homeAdapter once.
        if (webBannerAdapter == null || typeAdapter == null) {
            // Inflated with no parent; homeAdapter.addHeaderView below is what attaches it.
            View view = mInflate.inflate(R.layout.home_header_layout, null, false);
            // Must run before the field uses below, or bannerlayout and recycler2 are still null.
            ButterKnife.bind(this, view);
            webBannerAdapter = new WebBannerAdapter(mAc, bannerList);
            // Every banner tap calls selectorClcik(2), whatever the position; a host that is not a
            // MainActivity2 throws ClassCastException here.
            webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ((MainActivity2) mAc).selectorClcik(2);
                }
            });
            bannerlayout.setShowIndicator(false);
            bannerlayout.setAdapter(webBannerAdapter);

            typeAdapter = new TypeAdapter(categoriesList);
            recycler2.setLayoutManager(new GridLayoutManager(mAc, 4));
            recycler2.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The first cell opens EntertainmentListActivity with no extras. Any other
                    // cell, e.g. position 3, sends the category and id of categoriesList.get(3),
                    // both made strings by the + "".
                    if (position == 0) {
                        mAc.startActivity(new Intent(mAc, EntertainmentListActivity.class));
                    } else {
                        Intent intent = new Intent(mAc, TypeActivity.class);
                        intent.putExtra(TypeActivity.TYPE_NAME, categoriesList.get(position).getCategory() + "");
                        intent.putExtra(TypeActivity.TYPE_ID, categoriesList.get(position).getId() + "");
                        mAc.startActivity(intent);
                    }
                }
            });
            homeAdapter.addHeaderView(view);
        } else {
            webBannerAdapter.notifyDataSetChanged();
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike refresh, this always inflates a new header and replaces both adapters, so each call
     * adds one more header to homeAdapter.
     */
    public void fillview(HomeAdapter homeAdapter, BannerBean.ResultBean data) {
        View view = mInflate.inflate(R.layout.home_header_layout, null, false);
        ButterKnife.bind(this, view);
        banner = data;
        categoriesList.clear();
        categoriesList.addAll(data.getCategories());
        bannerList.clear();
        bannerList.addAll(data.getBanners());
        webBannerAdapter = new WebBannerAdapter(mAc, bannerList);
        webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ((MainActivity2) mAc).selectorClcik(2);
            }
        });
        bannerlayout.setShowIndicator(false);
        bannerlayout.setAdapter(webBannerAdapter);

        typeAdapter = new TypeAdapter(categoriesList);
        recycler2.setLayoutManager(new GridLayoutManager(mAc, 4));
        recycler2.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    mAc.startActivity(new Intent(mAc, EntertainmentListActivity.class));
                } else {
                    Intent intent = new Intent(mAc, TypeActivity.class);
                    intent.putExtra(TypeActivity.TYPE_NAME, categoriesList.get(position).getCategory() + "");
                    intent.putExtra(TypeActivity.TYPE_ID, categoriesList.get(position).getId() + "");
                    mAc.startActivity(intent);
                }
            }
        });
        homeAdapter.addHeaderView(view);
    }
}
