/*
 * Shows a paged, pull-to-refresh list of videos for one category whose name and id arrive as
 * intent extras. onCreate wires the title bar, the refresh and load-more callbacks and the
 * adapter, then loads page 1. getTypeVideo fetches one page on an IO thread and handles the reply
 * on the main thread. The reply replaces or extends the shared list and updates mPage and hasMore
 * for the next load-more.
 */
package com.dorreno.yy.heyuanyy.activity.video;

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
import com.dorreno.yy.heyuanyy.adapter.TypeVideoAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.HomeVideoBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TypeActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate: TYPE_NAME holds the title text and TYPE_ID holds the id
     * sent with every page request.
     */
    public static final String TYPE_NAME="TYPE_NAME";
    public static final String TYPE_ID="TYPE_ID";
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
    private String name;
    private String id;
    private TypeVideoAdapter typeVideoAdapter;
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    ArrayList<HomeVideoBean.ResultBean> list=new ArrayList<>();
    /**
     * Next page to request on load-more; starts at 1 and becomes one past the last page that
     * loaded.
     */
    int mPage=1;
    /**
     * False once a page came back with other than 10 items; it blocks load-more but not refresh.
     */
    private boolean hasMore =true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
        // Either extra may be null if the caller left it out; the id is passed to the request as
        // it is.
        name=getIntent().getStringExtra(TYPE_NAME);
        id=getIntent().getStringExtra(TYPE_ID);
        new TitleBuilder(mAc)
                .setTitleText(name)
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getTypeVideo(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTypeVideo(true);
            }
        });

        typeVideoAdapter=new TypeVideoAdapter(list);

        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.addItemDecoration(new DividerItemDecoration(mAc,DividerItemDecoration.VERTICAL));
        recycler.setAdapter(typeVideoAdapter);

        // position indexes list directly, which holds because the adapter was built on this same
        // list.
        typeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoDeatilActivity.actionStart(mAc,list.get(position).getId(),list.get(position).getAuthorId(),"category");
            }
        });
        // The first load goes through the refresh path, so it asks for page 1 and clears the list.
        getTypeVideo(true);
    }

    /**
     * Returns false when a load-more is refused because hasMore is false, and true once a request
     * is sent; it reports only whether a request started, not whether it succeeded.
     */
    private boolean getTypeVideo(boolean isfirst) {
        // A refresh always restarts at page 1 and ignores hasMore.
        // mPage itself moves only when a page arrives, so a failed refresh leaves it as it was.
        final int page=isfirst?1:mPage;
        // The indicator still has to be stopped here, or the load-more spinner started by the
        // gesture would stay visible.
        if (!hasMore&&!isfirst){
            showToast("没有更多数据了");
            endRefresh(isfirst);
            return false;
        }else {
        Api.getInstance()
                .apiNew()
                .getTypeVideo(page+"",id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<HomeVideoBean>() {
                    @Override
                    protected void onSuccees(HomeVideoBean homeBean) {
                        endRefresh(isfirst);
                        if (homeBean.isStatus()){
                            if (isfirst){
                                // Cleared only when a successful reply arrives, so a failed
                                // refresh keeps the old items on screen.
                                list.clear();
                            }
                            if (homeBean.getResult()!=null){
                                list.addAll(homeBean.getResult());
                            }
                            // E.g. after page 1 loads, mPage is 2 and the next load-more asks for
                            // page 2; a refresh that loads sets it back to 2.
                            mPage=page+1;
                            // a full page of 10 means more pages may follow
                            if (homeBean.getResult()!=null&&homeBean.getResult().size()==10){
                                hasMore=true;
                            }else {
                                hasMore=false;
                            }
                            typeVideoAdapter.notifyDataSetChanged();
                        }else {
                            showToast(homeBean.getMessage());
                        }
                        // Checked after both branches, so a first load that fails with nothing in
                        // the list shows the empty layout.
                        if (list.size()==0){
                            emptyLayout.setVisibility(View.VISIBLE);
                        }else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failed request leaves list and the paging state unchanged; only the
                        // indicator and the empty layout are updated.
                        endRefresh(isfirst);
                        if (list.size()==0){
                            emptyLayout.setVisibility(View.VISIBLE);
                        }else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                });
        return true;}
    }
    /**
     * Refresh and load-more have separate finish calls; the wrong one would leave the indicator
     * that was started still running.
     */
    private void endRefresh(boolean isfirst){
        if (isfirst){
            smartRefresh.finishRefresh();
        }else {
            smartRefresh.finishLoadMore();
        }
    }

}
