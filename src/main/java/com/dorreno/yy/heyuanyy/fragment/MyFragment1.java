package com.dorreno.yy.heyuanyy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.PreferencesUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;
import com.dorreno.yy.heyuanyy.adapter.HomeAdapter;
import com.dorreno.yy.heyuanyy.base.BaseFragment;
import com.dorreno.yy.heyuanyy.bean.BannerBean;
import com.dorreno.yy.heyuanyy.bean.HomeVideoBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.view.home.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Home tab (首页): the banner and category grid of HeaderView as the header of a paged video list.
 * Each banner load is also cached as JSON in the pref TYPE_BANNER_JSON, where the category
 * pickers of PublishVideoActivity and ShowApplyActivity read it. A tapped video opens
 * VideoDeatilActivity.
 */
public class MyFragment1 extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;

    private HomeAdapter homeAdapter;
    private HeaderView headerView;
    /**
     * The adapter is built over this list, so it is only cleared and refilled, never replaced.
     */
    private ArrayList<HomeVideoBean.ResultBean> list = new ArrayList<>();
    /**
     * Next page to request, 1-based; advanced only after a successful response.
     */
    int mPage = 1;
    /**
     * Cleared when a page returns fewer than 10 items; blocks further load-more until a refresh.
     */
    private boolean hasMore = true;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        homeAdapter = new HomeAdapter(list);
        // The header's banner taps switch tabs through MainActivity2, the host of this fragment.
        headerView = new HeaderView(mAc);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position already excludes the header, so it indexes list directly.
                VideoDeatilActivity.actionStart(mAc, list.get(position).getId(), list.get(position).getAuthorId(), "home");
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getHome(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBanner();
                getHome(true);
            }
        });

        getBanner();
        getHome(true);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColorInt(Color.WHITE).navigationBarDarkIcon(true, 0.2f).init();
    }

    /**
     * Loads banners and categories. HeaderView.refresh adds the header on the first success and
     * only refreshes its adapters after that.
     */
    private void getBanner() {
        Api.getInstance().apiNew().getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BannerBean>() {
                    @Override
                    protected void onSuccees(BannerBean bannerBean) {
                        if (bannerBean.isStatus()) {
                            // Cached whole, as PublishVideoActivity/ShowApplyActivity parse it back
                            // into a BannerBean.
                            PreferencesUtils.putString(mAc, "TYPE_BANNER_JSON", new Gson().toJson(bannerBean));
                            headerView.refresh(homeAdapter, bannerBean.getResult());
                        } else {
                            showToast(bannerBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * isfirst true reloads from page 1 and replaces the list; false appends the next page.
     */
    private void getHome(final boolean isfirst) {
        // A refresh always restarts at page 1 and ignores hasMore.
        mPage = isfirst ? 1 : mPage;
        if (!hasMore && !isfirst) {
            showToast("没有更多数据了");
            endRefresh(isfirst);
            return;
        }
        Api.getInstance().apiNew().getHomeVideo(mPage + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<HomeVideoBean>() {
                    @Override
                    protected void onSuccees(HomeVideoBean homeBean) {
                        endRefresh(isfirst);
                        if (homeBean.isStatus()) {
                            if (isfirst) {
                                list.clear();
                            }
                            if (homeBean.getResult() != null) {
                                list.addAll(homeBean.getResult());
                            }
                            mPage++;
                            // a full page of 10 means more pages may follow
                            if (homeBean.getResult() != null && homeBean.getResult().size() == 10) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            homeAdapter.notifyDataSetChanged();
                        } else {
                            showToast(homeBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The list and mPage stay unchanged, so the same page is retried next time.
                        endRefresh(isfirst);
                    }
                });
    }

    /**
     * Each indicator must be finished by its own call, or SmartRefreshLayout keeps it spinning.
     */
    private void endRefresh(boolean isfirst) {
        if (isfirst) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
