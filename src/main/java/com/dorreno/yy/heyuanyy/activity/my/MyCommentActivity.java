/*
 * Shows the signed-in user's own comments as a paged, pull-to-refresh list where tapping a row
 * opens the related video and swiping a row away deletes that comment on the server. The comment
 * rows live in one list that the adapter and the touch handlers both read by position. getComment
 * loads page 1 on refresh or the next page on load more, and tracks the page counter and the
 * hasMore flag. After a delete, deleteComment either just updates the empty view or reloads page 1
 * so the rows match the server again. endRefresh closes whichever refresh indicator the request
 * started.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;
import com.dorreno.yy.heyuanyy.adapter.MyCommentAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.MyCommentBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyCommentActivity extends BaseActivity {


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

    /**
     * Comment rows gathered across every page loaded so far. A refresh clears it and a load more
     * appends to it. The swipe and click handlers read it by adapter position, so it must change
     * only together with an adapter notification.
     */
    private ArrayList<MyCommentBean.ResultBean> list = new ArrayList<>();
    private MyCommentAdapter myCommentAdapter;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("我的评论")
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
        // A pull-down reloads from page 1 and a pull-up asks for the next page. Both end in
        // endRefresh, which stops the indicator that started the request.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getComment(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getComment(true);
            }
        });
        myCommentAdapter = new MyCommentAdapter(list);
        // The swipe callback wraps the adapter, and the ItemTouchHelper built from it must be
        // attached to the RecyclerView before swipes are seen. START | END lets a row be swiped
        // away in either direction.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(myCommentAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recycler);
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        myCommentAdapter.enableSwipeItem();
        myCommentAdapter.setOnItemSwipeListener(new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                // The loading dialog opened here is closed in both callbacks of deleteComment.
                LoadingDialog.showDialogForLoading(mAc, "正在删除评论", true);
                // Sends the comment id, video id and user id of the row at the swiped position,
                // reading all three from the same list entry.
                deleteComment(list.get(pos).getId(), list.get(pos).getVideoId(), list.get(pos).getUserId());
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(myCommentAdapter);
        myCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the video screen for the tapped comment, passing its video id, its user id
                // and the literal "artist".
                VideoDeatilActivity.actionStart(mAc, list.get(position).getVideoId(), list.get(position).getUserId(), "artist");
            }
        });
        getComment(true);
    }

    private void deleteComment(String id, String videoid, String userid) {
        Api.getInstance().apiNew().deleteComment(id, videoid, userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {

                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        LoadingDialog.cancelDialogForLoading();

                        // When the status is true the list is not fetched again and only the empty
                        // view follows the current list size. A false status reloads page 1 so the
                        // rows shown match the server.
                        if (baseResponse.isStatus()) {
                            if (list.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        } else {
                            getComment(true);
                        }

                        showToast(baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                        showToast(message);
                        // A failed request also reloads page 1, so a row that was swiped away
                        // comes back from the server data.
                        getComment(true);
                    }
                });

    }

    /**
     * mPage is the next page to request, starting at 1. hasMore turns false once a page comes back
     * with fewer than 10 rows, and it blocks further load-more requests until a refresh.
     */
    int mPage = 1;
    private boolean hasMore = true;

    private void getComment(boolean isfirst) {
        // A refresh always goes back to page 1, while a load more keeps the counter. The counter
        // moves forward only after a successful response, so a failed page is requested again next
        // time.
        mPage = isfirst ? 1 : mPage;
        // A refresh ignores hasMore, so pulling down still works after the last page was reached.
        if (hasMore || isfirst) {
            Api.getInstance().apiNew().getMyComment(mPage + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserve<MyCommentBean>() {
                        @Override
                        protected void onSuccees(MyCommentBean myCommentBean) {
                            endRefresh(isfirst);
                            LoadingDialog.cancelDialogForLoading();
                            if (myCommentBean.isStatus()) {
                                if (isfirst) {
                                    list.clear();
                                }
                                list.addAll(myCommentBean.getResult());
                                // Worked example: page 1 returns 10 rows, so mPage becomes 2 and
                                // hasMore stays true. Page 2 then returns 4 rows, so mPage becomes
                                // 3 and hasMore becomes false. The next pull-up only shows the
                                // toast below.
                                mPage++;
                                if (myCommentBean.getResult().size() == 10) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                                myCommentAdapter.notifyDataSetChanged();
                            }
                            // The empty view is shown only when no rows are held at all, whatever
                            // the status was. A failed load more therefore keeps the rows already
                            // shown.
                            if (list.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onFailure(String message) {
                            endRefresh(isfirst);
                            LoadingDialog.cancelDialogForLoading();
                            if (list.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            // No request is sent here, but the indicator is still ended so the pull-up animation
            // does not hang.
            showToast("没有更多数据了");
            endRefresh(isfirst);
        }
    }

    private void endRefresh(boolean isfirst) {
        if (isfirst) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }
}
