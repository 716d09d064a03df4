/*
 * Shows the reward entries of one video as a single unpaged list. Each load asks the server for
 * the video's whole list, with the fixed second argument "XF", and replaces what is shown. Loading
 * starts on the first view creation, on pull-to-refresh and on a RewardEvent, and all three go
 * through initHttp. The video id is held in a field, restored from the "VIDEO_ID" saved-state key,
 * and can be switched by an event.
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
import com.dorreno.yy.heyuanyy.adapter.VideoRewardAdapter;
import com.dorreno.yy.heyuanyy.base.BaseFragment;
import com.dorreno.yy.heyuanyy.bean.ChangeMoneyBean;
import com.dorreno.yy.heyuanyy.bean.EventBean;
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

public class VideoRewardFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null outside
     * that span.
     */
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

    private VideoRewardAdapter adapter;
    /**
     * Cleared and refilled in place on each successful load; it is the list given to the adapter.
     */
    private ArrayList<ChangeMoneyBean.ResultBean> list = new ArrayList<>();
    private String videoId;

    /**
     * Keeps the id in a field rather than arguments, so recreation relies on the saved-state
     * restore in onActivityCreated.
     */
    public static VideoRewardFragment newInstence(String videoId) {
        VideoRewardFragment videoRewardFragment = new VideoRewardFragment();
        videoRewardFragment.videoId = videoId;
        return videoRewardFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_reward;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new VideoRewardAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(adapter);
        tvType.setText("打赏");
        // Load-more is switched off and its callback left empty: the request carries no page
        // parameter, so only a refresh reloads.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initHttp();
            }
        });

        // Restored before the first initHttp so that request uses the saved id instead of an empty
        // field.
        if (savedInstanceState != null) {
            videoId = savedInstanceState.getString("VIDEO_ID");
        }
        initHttp();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("VIDEO_ID", videoId);
    }

    /**
     * Delivered on the main thread; isRefresh switches to the event's video, and in both cases the
     * list is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.RewardEvent rewardEvent) {
        if (rewardEvent.isRefresh) {
            videoId = rewardEvent.videoId;
        }
        initHttp();
    }

    /**
     * Fetches on the io scheduler and handles the result on the main thread, with the subscription
     * added to the inherited disposables. Overlapping calls, such as a refresh and an event, each
     * replace the list when they answer, so the last successful answer is what stays shown.
     */
    private void initHttp() {
        Api.getInstance().apiNew().changeMoneyList(videoId, "XF")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new RxObserve<ChangeMoneyBean>() {
                    @Override
                    protected void onSuccees(ChangeMoneyBean changeMoneyBean) {
                        smartRefresh.finishRefresh();
                        // With a false status the previous entries stay; only the placeholder is
                        // re-checked below.
                        if (changeMoneyBean.isStatus()) {
                            list.clear();
                            list.addAll(changeMoneyBean.getResult());
                            adapter.notifyDataSetChanged();
                        }
                        // Runs for any response, so a refused answer over an empty list still
                        // shows the placeholder.
                        if (list.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failure keeps the entries already shown and shows the placeholder only
                        // when there were none.
                        smartRefresh.finishRefresh();
                        if (list.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view built by super; onActivityCreated uses them,
        // and onDestroyView releases them through unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds views before unregistering; super has disposed a request still in flight, and
        // onActivityCreated loads the list again for a new view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


}
