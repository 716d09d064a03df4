/*
 * Runs a paged list screen. onCreate binds the views, styles the bars and title, wires
 * SmartRefreshLayout's refresh and load-more callbacks to getEntertainment, attaches the adapter
 * and starts the first load. getEntertainment asks the API for page mPage on an IO thread and
 * handles the answer on the main thread. The fields list, mPage and hasMore are the state that
 * refresh and load-more share, and they are changed only in that answer. endRefresh stops the
 * indicator that matches the request, and both callbacks show the empty layout whenever the list
 * ends up empty.
 */
package com.dorreno.yy.heyuanyy.activity.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.adapter.EntertainmentAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.EnterTainmentBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Lists the live-show sites (the first category cell of the home header), with pull-to-refresh
 * and paged load-more; a tapped site opens EntertainmentDetailActivity.
 */
public class EntertainmentListActivity extends BaseActivity {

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
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Built over list, so a row's position is also its index in list, which the click handler
     * relies on.
     */
    private EntertainmentAdapter entertainmentAdapter;
    /**
     * The adapter is built over this list, so it is only cleared and refilled, never replaced.
     */
    private ArrayList<EnterTainmentBean.ResultBean> list = new ArrayList<>();
    /**
     * Next page to request, 1-based; advanced only after a successful response.
     */
    int mPage = 1;
    /**
     * Cleared when a page returns fewer than 10 items; blocks further load-more until a refresh.
     */
    private boolean hasMore = true;

    /**
     * HeaderView starts this screen with a plain Intent; this does the same.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, EntertainmentListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment_list);
        // Must follow setContentView, because the binding searches the window's decor view. Every
        // @BindView field stays null until this call.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
        new TitleBuilder(mAc)
                .setTitleText("娱乐")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        // Both gestures go to one loader. The flag picks between restarting at page 1 and
        // appending the next page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getEntertainment(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getEntertainment(true);
            }
        });

        entertainmentAdapter = new EntertainmentAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.addItemDecoration(new DividerItemDecoration(mAc, DividerItemDecoration.VERTICAL));
        recycler.setAdapter(entertainmentAdapter);

        entertainmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into list. This works because this
                // screen adds no header rows to the adapter.
                EntertainmentDetailActivity.actionStart(mAc, list.get(position).getId());
            }
        });
        // The first load takes the refresh path, so it starts at page 1 and its answer calls
        // finishRefresh.
        getEntertainment(true);
    }

    /**
     * isfirst true reloads from page 1 and replaces the list; false appends the next page.
     */
    private void getEntertainment(final boolean isfirst) {
        // A refresh always restarts at page 1 and ignores hasMore.
        mPage = isfirst ? 1 : mPage;
        // Example: a first answer of 7 items sets hasMore to false. The next pull-up lands here,
        // shows the toast and stops the load-more spinner without sending a request.
        if (!hasMore && !isfirst) {
            showToast("没有更多数据了");
            endRefresh(isfirst);
            return;
        }
        // The page is sent as a string. subscribeOn runs the call on an IO thread, and observeOn
        // returns the callbacks to the main thread, where list and views may be touched.
        Api.getInstance().apiNew().getEntertainmentList(mPage + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<EnterTainmentBean>() {
                    @Override
                    protected void onSuccees(EnterTainmentBean enterTainmentBean) {
                        // The indicator is stopped before the status is checked, so a false status
                        // still ends the spinner.
                        endRefresh(isfirst);
                        if (enterTainmentBean.isStatus()) {
                            if (isfirst) {
                                // The list is cleared only after a good answer, so a refresh that
                                // comes back with a false status keeps the old rows on screen.
                                list.clear();
                            }
                            if (enterTainmentBean.getResult() != null) {
                                list.addAll(enterTainmentBean.getResult());
                            }
                            // The page advances even when the result is null. Example: page 1
                            // returns 10 items, so mPage goes from 1 to 2 and hasMore stays true.
                            mPage++;
                            // a full page of 10 means more pages may follow
                            if (enterTainmentBean.getResult() != null && enterTainmentBean.getResult().size() == 10) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            // One full redraw covers both clear-and-refill and append.
                            entertainmentAdapter.notifyDataSetChanged();
                        } else {
                            // A false status leaves list, mPage and hasMore as they were.
                            showToast(enterTainmentBean.getMessage());
                        }
                        if (list.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The list and mPage stay unchanged, so the same page is retried next time.
                        endRefresh(isfirst);
                        if (list.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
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
}
