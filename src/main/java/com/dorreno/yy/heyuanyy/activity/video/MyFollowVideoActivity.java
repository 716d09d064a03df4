/*
 * Shows a paged, pull-to-refresh list of videos for the author id given at launch; tapping a row
 * opens the video detail screen for that item. Refresh and load-more both go through initGetVideo,
 * which keeps the next page in mPage and whether another page may exist in hasMore. A page of
 * exactly ten items counts as possibly more. The empty layout is re-evaluated after every
 * response, failures included.
 */
package com.dorreno.yy.heyuanyy.activity.video;

import android.content.Context;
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
import com.dorreno.yy.heyuanyy.adapter.VideoAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.VideoListBean;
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

public class MyFollowVideoActivity extends BaseActivity {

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
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;

    /**
     * Intent key that actionStart writes and onCreate reads back into author_id.
     */
    public final static String AUTHOR_ID = "AUTHOR_ID";

    public static void actionStart(Context context, String authorId) {
        Intent intent = new Intent(context, MyFollowVideoActivity.class);
        intent.putExtra(AUTHOR_ID, authorId);
        context.startActivity(intent);
    }

    private String author_id;
    /**
     * The adapter wraps this same list object, so the code changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<VideoListBean.ResultBean> list = new ArrayList<>();
    private VideoAdapter videoAdapter;
    /**
     * The next page to request; 1 before any page has loaded.
     */
    int mPage = 1;
    /**
     * Starts true so that the first load-more is allowed to make a request.
     */
    private boolean hasMore = true;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow_video);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("视频")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener(){
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        author_id = getIntent().getStringExtra(AUTHOR_ID);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initGetVideo(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initGetVideo(true);
            }
        });
        // The adapter is built on the shared list while it is still empty; the first response
        // fills it.
        videoAdapter = new VideoAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list directly, and the fixed "artist" string is
                // passed as the fourth argument.
                VideoDeatilActivity.actionStart(mAc, list.get(position).getId(),list.get(position).getAuthorId(), "artist");
            }
        });
        // The first load goes through the refresh path, so it ends with finishRefresh and clears
        // the list before filling it.
        initGetVideo(true);
    }

    /**
     * 获取视频列表
     */
    private void initGetVideo(boolean isfirst) {
        // A refresh always starts again at page 1; load more keeps the current page. mPage itself
        // moves only when a page arrives, so a failed refresh leaves it as it was.
        final int page = isfirst ? 1 : mPage;
        if (!hasMore && !isfirst) {// hasmore为false，并且还要执行加载更多，就会弹出提示
            showToast("没有更多数据了");
            // No request is made; this only stops the load-more indicator that the swipe started.
            endRefresh(isfirst);
        } else {
            Api.getInstance().apiNew()
                    .getFollowVideo(author_id, "" + page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserve<VideoListBean>() {
                        @Override
                        protected void onSuccees(VideoListBean videoListBean) {
                            // The indicator is stopped first, whatever the status, so it never
                            // keeps spinning after a reply.
                            endRefresh(isfirst);
                            if (videoListBean.isStatus()) {
                                if (isfirst) {
                                    // Only a refresh clears the list, so a refresh replaces the
                                    // rows while a load-more appends to them.
                                    list.clear();
                                }
                                list.addAll(videoListBean.getResult());
                                // After the first refresh returns page 1, mPage becomes 2; a
                                // load-more then requests 2 and sets 3. A later refresh requests 1
                                // again and sets mPage back to 2.
                                mPage = page + 1;
                                // Ten is treated as the full page size: 10 items leaves load-more
                                // enabled, while 7 sets hasMore false, so the next load-more only
                                // shows the toast.
                                if (videoListBean.getResult().size() == 10) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                                videoAdapter.notifyDataSetChanged();
                            }
                            // This check runs even when the status is false, so a refused first
                            // load still shows the empty layout.
                            if (list.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            // A failure leaves the list, mPage and hasMore untouched, so a later
                            // load-more retries the same page.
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
     * Stops whichever indicator the caller started: the refresh header for a refresh, the
     * load-more footer for a load-more.
     */
    private void endRefresh(boolean isfirst) {
        if (isfirst) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }
}
