/*
 * Shows the signed-in user's customer orders in a pull-to-refresh list that loads one page per
 * request and adds further pages on load-more. onCreate binds the views, sets up the title bar and
 * refresh listener, builds the adapter, loads page 1, attaches the item click handler and
 * registers for bus events. Refresh, load-more and each RedPointEvent all go through initHttp,
 * which shares mPage, hasMore and list with the adapter. Tapping a row opens OrderDetailActivity
 * for that order.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.adapter.CustomerOrderAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.CustomerOrderBean;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerOrderActivity extends BaseActivity {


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

    /**
     * Built in initView over the same list instance as the field below, so changing list and
     * calling notifyDataSetChanged is how rows are updated.
     */
    private CustomerOrderAdapter adapter;
    private ArrayList<CustomerOrderBean.ResultBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it only advances after a response whose status is true.
     */
    int mPage = 1;
    /**
     * Set from the size of the last successful page; when false, load-more stops without a
     * request.
     */
    private boolean hasMore = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order);
        ButterKnife.bind(this);


        new TitleBuilder(mAc).setTitleText("顾客订单").setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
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

        // initView must run before initHttp and initClick, because initClick calls a method on the
        // adapter right away and would fail on a null adapter.
        initView();
        initHttp(true);
        initClick();


        // Paired with the unregister in onDestroy; from here on, each RedPointEvent reloads page
        // 1.
        EventBus.getDefault().register(this);


    }

    // 收到红点事件时刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.RedPointEvent event) {
        // Runs on the main thread, so it can reset the list and views directly, as a
        // pull-to-refresh does.
        initHttp(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering events to, or keeping hold of, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void initClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mAc, OrderDetailActivity.class);
                // position indexes the shared list that backs the adapter; the empty-string prefix
                // turns the id into a String extra.
                intent.putExtra("ORDER_ID", "" + list.get(position).getOrderItemId());// 订单详情传入的是orderItemId
                startActivityForResult(intent,101);
            }
        });
    }

    private void initHttp(final boolean isfirst) {
        // A refresh restarts at page 1, while load-more keeps the counter that the last success
        // already advanced.
        mPage = isfirst ? 1 : mPage;
        // Only load-more is cut short; a refresh always asks the server again. The load-more
        // animation is still ended so the spinner does not hang.
        if (!hasMore && !isfirst) {
            showToast("没有更多数据了");
            endRefresh(isfirst);
            return;
        }
        // The request runs on an IO thread, and the result comes back on the main thread because
        // the callbacks touch views.
        Api.getInstance().apiNew()
                .getCustomOrder("" + mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<CustomerOrderBean>() {
                    @Override
                    protected void onSuccees(CustomerOrderBean customerOrderBean) {
                        // The animation is stopped first, whether or not the status is true.
                        endRefresh(isfirst);
                        if (customerOrderBean.isStatus()) {

                            // The list is only cleared once a refresh succeeds, so a failed
                            // refresh keeps the rows already shown.
                            if (isfirst) {
                                list.clear();
                            }
                            // Example: a refresh fetches page "1" and mPage becomes 2, so the next
                            // load-more requests "2".
                            mPage++;

                            // A full page of 10 means more may follow: 10 rows give true and 7
                            // give false. If the last page holds exactly 10, the next load-more
                            // fetches an empty page, which then sets false.
                            if (customerOrderBean.getResult().size() == 10) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }

                            list.addAll(customerOrderBean.getResult());
                            adapter.notifyDataSetChanged();

                        }
                        // This also runs when status is false, so an empty list with a rejected
                        // response still shows the empty layout.
                        if (list.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failure leaves list, mPage and hasMore as they were, and only updates
                        // the animation and the empty layout.
                        endRefresh(isfirst);
                        if (list.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 结束刷新加载
     *
     * @param isfirst
     */
    private void endRefresh(boolean isfirst) {
        // Ends whichever animation the call began: refresh for page 1, load-more otherwise.
        if (isfirst) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }

    private void initView() {
        // The adapter holds the field list itself, not a copy made here, which is why initHttp
        // changes list in place.
        adapter = new CustomerOrderAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(adapter);
    }
}
