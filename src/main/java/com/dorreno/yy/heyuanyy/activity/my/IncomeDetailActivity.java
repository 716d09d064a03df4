/*
 * Shows a paged list of income records with pull-to-refresh and load-more. initHttp(true) restarts
 * at page 1 and replaces the list, while initHttp(false) requests page mPage and appends to it.
 * Each successful page advances mPage and sets hasMore by whether it held exactly 10 items. The
 * list is the adapter's backing list, so every change is followed by notifyDataSetChanged, and the
 * empty layout is shown whenever the list ends up empty. A "01" response code opens a login prompt
 * that dialogReturn handles.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.content.Intent;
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

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.adapter.IncomeDetailAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.IncomeDetailBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class IncomeDetailActivity extends BaseActivity implements DialogReturnInterfaces {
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
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    private IncomeDetailAdapter incomeDetailAdapter;
    /**
     * Given to the adapter and only changed in place, never replaced, so the adapter always sees
     * the current rows.
     */
    private ArrayList<IncomeDetailBean.ResultBean> list = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and goes up by one after each successful page.
     */
    int mPage = 1;
    /**
     * Becomes false once a page returns a count other than 10; this blocks load-more but not
     * refresh.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
        // The back icon finishes the screen; repeated taps that come too quickly are ignored.
        new TitleBuilder(mAc).setTitleText("收益记录").setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initHttp(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initHttp(true);
            }
        });
        incomeDetailAdapter = new IncomeDetailAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.addItemDecoration(new DividerItemDecoration(mAc, DividerItemDecoration.VERTICAL));
        recycler.setAdapter(incomeDetailAdapter);
        // The first load goes through the refresh path, so it starts at page 1 and finishes the
        // refresh animation.
        initHttp(true);
    }

    private void initHttp(final boolean isfirst) {
        // A refresh resets to page 1, while load-more keeps mPage; for example, after pages 1 and
        // 2 mPage is 3, and a refresh requests page 1 and leaves mPage at 2.
        mPage = isfirst ? 1 : mPage;
        // With no more data, load-more sends no request and only shows a toast and stops the
        // footer animation.
        if (!hasMore && !isfirst) {
            showToast("没有更多数据了");
            endRefresh(isfirst);
        } else {
            Api.getInstance()
                    .apiNew()
                    .incomeList(mPage + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserve<IncomeDetailBean>() {
                        @Override
                        protected void onSuccees(IncomeDetailBean incomeDetailBean) {
                            // The animation is stopped first, whatever the response says.
                            endRefresh(isfirst);
                            if (incomeDetailBean.isStatus()) {
                                if (isfirst) {
                                    // The old rows are cleared only when the refresh response
                                    // arrives, so they stay visible while it loads.
                                    list.clear();
                                }
                                list.addAll(incomeDetailBean.getResult());
                                mPage++;
                                // A full page of 10 suggests more may follow, while 7 items, for
                                // example, set hasMore to false; a last page of exactly 10 costs
                                // one more request that comes back short.
                                if (incomeDetailBean.getResult().size() == 10) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                                incomeDetailAdapter.notifyDataSetChanged();
                            }else {
                                // On an error status the list and mPage stay unchanged; "01" asks
                                // the user to log in, and any other code shows the server message.
                                if ("01".equals(incomeDetailBean.getCode())) {
                                    RechargeDialog rechargeDialog = new RechargeDialog();
                                    rechargeDialog.setContent("请先登录/注册", "1", IncomeDetailActivity.this);
                                    rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                                }else {
                                    showToast(incomeDetailBean.getMessage());
                                }
                            }
                            // The empty layout is updated after every response, so it also appears
                            // when a refresh comes back empty.
                            if (list.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onFailure(String message) {
                            // mPage is not advanced on a network failure, so the next load-more
                            // asks for the same page again.
                            endRefresh(isfirst);
                            if (list.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    /**
     * Stops the header animation for a refresh or the footer animation for load-more, matching the
     * request that just ended.
     */
    private void endRefresh(boolean isfirst) {
        if (isfirst) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void dialogReturn(String tag) {
        if ("1".equals(tag)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
