/*
 * Shows account detail records (title "账户明细") as a paged list with pull-to-refresh and load-more.
 * onCreate reads the trade type from the launching Intent, hooks the refresh layout to initHttp
 * and loads page one. initHttp and its callbacks share mPage, hasMore and list: a refresh resets
 * to page 1 and replaces the rows, a load-more appends the next page, and every outcome ends the
 * matching animation through endRefresh. A response code "01" opens a login prompt, and its "1"
 * answer comes back through dialogReturn to start LoginActivity.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dorreno.yy.heyuanyy.adapter.CashOutDetailAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.CashOutListBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 提现明细页面
 */
public class CastOutDetailActivity extends BaseActivity implements DialogReturnInterfaces {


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
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private CashOutDetailAdapter cashOutDetailAdapter;
    /**
     * Backing list handed by reference to the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so reassigning it would cut the adapter off from new rows.
     */
    private ArrayList<CashOutListBean.ResultBean> list = new ArrayList<>();
    /**
     * Next page to request, counted from 1; reset to 1 on refresh and advanced only after a
     * successful response.
     */
    int mPage = 1;
    /**
     * Stays true while the last page came back full; once false, load-more requests are skipped
     * until a refresh.
     */
    private boolean hasMore = true;
    private String tradeType;

    /**
     * Intent extra key under which callers pass the trade type sent with every list request.
     */
    public static final String TRADE_TYPE= "TRADE_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_out_detail);
        ButterKnife.bind(this);

        new TitleBuilder(mAc).setTitleText("账户明细")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();

                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        // A missing extra leaves tradeType null, which the concatenation in initHttp sends as the
        // text "null".
        tradeType = getIntent().getStringExtra(TRADE_TYPE);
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

        // The adapter is built around list itself, so later changes to list appear once the
        // adapter is notified.
        cashOutDetailAdapter = new CashOutDetailAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(cashOutDetailAdapter);
        initHttp(true);
    }

    private void initHttp(final boolean isfirst) {
        mPage = isfirst ? 1 : mPage;
        // A refresh always sends a request; load-more only while hasMore. Example: page 1 returns
        // 10 items, so hasMore stays true and mPage becomes 2; page 2 returns 4, so hasMore turns
        // false and mPage becomes 3; the next load-more shows the no-more toast and only ends the
        // animation.
        if (hasMore || isfirst) {
            Api.getInstance().apiNew().cashoutList(mPage + "", tradeType+"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserve<CashOutListBean>(mAc,isfirst) {
                        @Override
                        protected void onSuccees(CashOutListBean cashOutListBean) {
                            LoadingDialog.cancelDialogForLoading();
                            // Ends the refresh or load-more animation before the result is
                            // applied, whatever the status.
                            endRefresh(isfirst);
                            if (cashOutListBean.isStatus()) {
                                // Clearing only on refresh keeps earlier pages when loading more.
                                if (isfirst)
                                    CastOutDetailActivity.this.list.clear();
                                list.addAll(cashOutListBean.getResult());
                                mPage++;
                                // Exactly 10 items is taken as a sign that more may follow, so a
                                // full last page costs one more request that returns fewer.
                                if (cashOutListBean.getResult().size() == 10)
                                    hasMore = true;
                                else hasMore = false;
                                cashOutDetailAdapter.notifyDataSetChanged();
                            } else if ("01".equals(cashOutListBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册",
                                        "1", CastOutDetailActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(),
                                        RechargeDialog.class.getSimpleName());
                            }

                            // The empty view follows the list rather than the response, so a
                            // failed load-more keeps the rows already shown.
                            if (list.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        protected void onFailure(String message) {
                            LoadingDialog.cancelDialogForLoading();
                            endRefresh(isfirst);
                            if (list.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }

                        }
                    });
        }else {
            showToast("没有更多数据了");
            // Still ends the animation so the load-more footer does not keep spinning when no
            // request is made.
            endRefresh(isfirst);
        }
    }

    /**
     * Stops whichever indicator started the request: the refresh header for isfirst, the load-more
     * footer otherwise.
     */
    private void endRefresh(boolean isfirst) {
        if (isfirst)
            smartRefresh.finishRefresh();
        else smartRefresh.finishLoadMore();
    }

    @Override
    public void dialogReturn(String msg) {
        // Only the answer "1", the same tag passed to RechargeDialog.setContent, opens the login
        // screen.
        if ("1".equals(msg)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
