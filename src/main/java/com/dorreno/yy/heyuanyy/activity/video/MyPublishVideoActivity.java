/*
 * Shows a paged list of videos from the myPublishVideo call: pull-to-refresh reloads page 1 and
 * load-more appends the next page. initHttp is the single loading path. It and its response
 * callbacks share mPage, hasMore and list, and the callbacks append data, advance the page and
 * toggle the empty layout. The title bar's right button opens PublishVideoActivity for a result,
 * and a successful result reloads the list. A reply with code "01" opens a dialog whose callback,
 * dialogReturn, starts LoginActivity.
 */
package com.dorreno.yy.heyuanyy.activity.video;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.adapter.MyPublishAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.MyPublishBean;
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

public class MyPublishVideoActivity extends BaseActivity implements DialogReturnInterfaces {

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
     * The adapter is built from list in onCreate; initHttp then edits list in place and calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private MyPublishAdapter adapter;
    private ArrayList<MyPublishBean.ResultBean.VideoListBean> list=new ArrayList<>();
    //页码
    int mPage=1;
    /**
     * Becomes false once a page returns fewer than 10 videos; while false, load-more is refused
     * without a request, but a refresh still goes out and recomputes it.
     */
    private boolean hasMore=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish_video);
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("我的发布")
                .setLeftImage(R.drawable.ic_go_back)
                .setRightImage(R.drawable.ic_publish)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                })
                .setRightOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // Request code 123 is matched in onActivityResult, where a RESULT_OK
                        // reloads the list from page 1.
                        MyPublishVideoActivity.this.startActivityForResult(new Intent(mAc,PublishVideoActivity.class),123);
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        // Pull-down refresh restarts at page 1 and replaces the list; pull-up load-more requests
        // the page held in mPage and appends.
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
        adapter=new MyPublishAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.addItemDecoration(new DividerItemDecoration(mAc,DividerItemDecoration.VERTICAL));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only items whose status equals "10B" open the detail screen; taps on other items
                // do nothing.
                if (list.get(position).getStatus().equals("10B")){
                    VideoDeatilActivity.actionStart(mAc,list.get(position).getId(),list.get(position).getAuthorId(),"artist");

                }

            }
        });
        initHttp(true);
    }
    /**
     * Example: page 1 returns 10 videos, so mPage becomes 2 and hasMore true; a load-more fetches
     * page 2, gets 4, so mPage becomes 3 and hasMore false; the next load-more shows a toast and
     * sends no request.
     */
    private void initHttp(boolean isfirst) {
        mPage=isfirst?1: mPage;
        if (!hasMore && !isfirst){
            showToast("没有更多数据了");
            // The load-more footer still has to be finished here, or its spinner would keep
            // showing.
            endRefresh(isfirst);
            return;
        }
        // The request runs on an IO thread and the callbacks on the main thread, which the view
        // and list updates below need.
        Api.getInstance().apiNew().myPublishVideo(""+ mPage).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserve<MyPublishBean>() {
            @Override
            protected void onSuccees(MyPublishBean myPublishBean) {

                endRefresh(isfirst);
                if (myPublishBean.isStatus()) {
                    if (isfirst){
                        list.clear();
                    }
                    list.addAll(myPublishBean.getResult().getVideoList());
                    // mPage advances only after an accepted page, so a failed or rejected
                    // load-more asks for the same page again.
                    mPage++;
                    // 10 is treated as the full page size, so a shorter page ends paging.
                    if (myPublishBean.getResult().getVideoList().size()==10)
                        hasMore=true;
                    else
                        hasMore=false;
                    adapter.notifyDataSetChanged();

                }else{
                    // Any other rejected code only stops the spinner and updates the empty view.
                    if ("01".equals(myPublishBean.getCode())){
                        RechargeDialog rechargeDialog = new RechargeDialog();
                        rechargeDialog.setContent("请先登录/注册", "1",MyPublishVideoActivity.this );
                        rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                    }
                }
                // The empty layout follows the list size rather than the reply, so a failed
                // refresh keeps showing the earlier items.
                if (list.size()==0){
                    emptyLayout.setVisibility(View.VISIBLE);
                }else{
                    emptyLayout.setVisibility(View.GONE);

                }

            }

            @Override
            protected void onFailure(String message) {
                endRefresh(isfirst);
                if (list.size()==0){
                    emptyLayout.setVisibility(View.VISIBLE);
                }else{
                    emptyLayout.setVisibility(View.GONE);

                }
            }
        });

    }

    private void endRefresh(boolean isfirst) {
        // Each call must end the indicator that was started: the refresh header when isfirst, the
        // load-more footer otherwise.
        if (isfirst)
            smartRefresh.finishRefresh();
        else
            smartRefresh.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&requestCode==123){
            initHttp(true);
        }
    }

    @Override
    public void dialogReturn(String type) {
        // "1" is the type passed to RechargeDialog.setContent in initHttp's "01" branch, so that
        // prompt leads to LoginActivity.
        if ("1".equals(type)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
