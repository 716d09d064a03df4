/*
 * Shows the comments of one video in a RecyclerView inside a pull-to-refresh layout, loading them
 * from the server one page at a time. The first view creation, pull-to-refresh and a CommentEvent
 * all call getComment(true), which replaces the list with page 1, while load-more calls
 * getComment(false), which appends page mPage. Both paths share list, mPage and hasMore, and each
 * change to list is followed by notifyDataSetChanged. The video id is held in a field, carried
 * across recreation under the "VIDEO_ID" saved-state key, and can be switched by an event.
 */
package com.dorreno.yy.heyuanyy.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.adapter.CommentAdapter;
import com.dorreno.yy.heyuanyy.base.BaseFragment;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.VideoCommentBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of comments for one video; each load-more asks the server for page mPage (a refresh
 * for page 1) and treats a page of exactly 10 items as a sign that more pages exist.
 */
public class VideoCommentFragment extends BaseFragment {
    Unbinder unbinder;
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
    @BindView(R.id.tv_type)
    TextView tvType;

    private CommentAdapter adapter;
    /**
     * Changed in place and followed by notifyDataSetChanged; it is the list handed to the adapter
     * in onActivityCreated.
     */
    private ArrayList<VideoCommentBean.ResultBean.CommentBean> list = new ArrayList<>();
    private String videoId;

    /**
     * The id goes into a field, not into arguments, so after the system recreates the fragment it
     * comes back only through onSaveInstanceState and the restore in onActivityCreated.
     */
    public static VideoCommentFragment newInstence(String videoId) {
        VideoCommentFragment videoCommentFragment = new VideoCommentFragment();
        videoCommentFragment.videoId = videoId;
        return videoCommentFragment;
    }


    /**
     * Next page to load more; starts at 1, and a refresh that loads sets it back to 2.
     */
    int mPage = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_comment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CommentAdapter(list);
        // onCreateView has already bound the views by this point in the lifecycle, so recycler,
        // smartRefresh and tvType are non-null here.
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(adapter);
        tvType.setText("热门评论");
        // One listener serves both gestures; the flag passed to getComment also decides which
        // indicator endRefresh stops.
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
        // Restored before the first getComment so that request uses the saved id rather than an
        // empty field.
        if (savedInstanceState != null) {
            videoId = savedInstanceState.getString("VIDEO_ID");
        }
        getComment(true);
        // Registered after the first request starts; from then on a CommentEvent can trigger
        // another load.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so it may touch the list and views directly. With isRefresh
     * the fragment switches to the event's video; in either case the list is reloaded from page 1,
     * which also re-reads hasMore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.CommentEvent commentEvent) {
        if (commentEvent.isRefresh) {
            videoId = commentEvent.videoId;
        }
        getComment(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("VIDEO_ID", videoId);
    }

    private void getComment(final boolean isfirst) {
        // mPage itself moves only when a page arrives, so a failed refresh leaves it as it was.
        final int page = isfirst ? 1 : mPage;
        // A last page shorter than 10 set hasMore false, so a load-more stops here without a
        // request, for example after a page of 7 items. A refresh skips this check because it
        // starts over at page 1, and endRefresh still runs so the load-more indicator does not
        // keep spinning.
        if (!hasMore && !isfirst) {
            showToast("没有更多数据了");
            endRefresh(isfirst);
            return;
        }

        // The page number is sent as a string, the subscription is added to the inherited
        // disposables, and the callbacks below run on the main thread.
        Api.getInstance().apiNew().commentList(videoId, page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new RxObserve<VideoCommentBean>() {
                    @Override
                    protected void onSuccees(VideoCommentBean videoCommentBean) {
                        endRefresh(isfirst);
                        // When status is false, list, mPage and hasMore keep their old values and
                        // only the empty view is updated below.
                        if (videoCommentBean.isStatus()) {
                            if (isfirst) {
                                list.clear();
                            }
                            list.addAll(videoCommentBean.getResult().getComment());
                            // Example: page 3 with 10 items sets mPage to 4 and hasMore true; page
                            // 3 with 4 items also sets mPage to 4 but hasMore false, so the next
                            // load-more is refused.
                            mPage = page + 1;
                            if (videoCommentBean.getResult().getComment().size() == 10) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // Runs whether or not status was true, so a refused response over an empty
                        // list still shows the placeholder.
                        if (list.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        endRefresh(isfirst);
                        // Nothing is cleared on failure: comments already loaded stay visible, and
                        // the placeholder appears only if the list was empty.
                        if (list.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }


    /**
     * Starts true so a load-more is allowed before any page has been measured; only a successful
     * response changes it.
     */
    private boolean hasMore = true;

    /**
     * Stops the indicator that matches the request kind: refresh for page-1 loads, load-more
     * otherwise.
     */
    private void endRefresh(boolean isfirst) {
        if (isfirst) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view that super builds; the returned Unbinder is
        // what onDestroyView releases.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are cleared here; super has disposed a request still in flight, and
        // onActivityCreated loads page 1 again for a new view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


}
