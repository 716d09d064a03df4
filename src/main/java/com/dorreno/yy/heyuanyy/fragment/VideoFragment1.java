/*
 * Plays one video URL in a NiceVideoPlayer of the IJK player type, with an
 * EmptyVideoPlayerController whose image view gets a frame pulled from the same URL on a
 * background thread. Playback is driven from outside: a ViewPagerEvent on the main thread starts
 * or pauses the player, and onStop releases the player through the NiceVideoPlayerManager
 * singleton. The URL is kept in a field and carried across recreation under the IMG_URL
 * saved-state key.
 */
package com.dorreno.yy.heyuanyy.fragment;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseFragment;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.xiao.nicevideoplayer.EmptyVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment1 extends BaseFragment {

    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    Unbinder unbinder;

    /**
     * Key under which onSaveInstanceState stores url and onActivityCreated reads it back.
     */
    public static final String IMG_URL = "IMG_URL";

    private String url;

    /**
     * The url goes into a field rather than arguments, so after recreation it depends on the
     * saved-state restore.
     */
    public static VideoFragment1 newStart(String url) {
        VideoFragment1 videoFragment = new VideoFragment1();
        videoFragment.url = url;
        return videoFragment;
    }

    private EmptyVideoPlayerController  controller;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video2;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restored first so that both the frame extraction and setUp use the saved URL.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(IMG_URL);
        }
        // Created before setFirstFrameDrawable starts its thread, because that thread's
        // main-thread callback reads controller.
        controller = new EmptyVideoPlayerController(mAc);
        setFirstFrameDrawable(url);
        EventBus.getDefault().register(this);
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        // The null argument passes no request headers; the controller is attached once the source
        // is set.
        niceVideoPlayer.setUp(url, null);
        niceVideoPlayer.setController(controller);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(IMG_URL, url);
    }

    /**
     * Written on the worker thread and read in the runnable that thread posts to the main thread.
     */
    private Bitmap frameAtTime;

    /**
     * Runs the blocking retriever work on a new thread, since it may open the URL over the
     * network, then hands the bitmap to the main thread for the controller's image view.
     */
    private void setFirstFrameDrawable(final String videoUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                if (retriever != null) {
                    try {
                        // 根据文件路径获取缩略图
                        retriever.setDataSource(videoUrl, new HashMap());
                        frameAtTime = retriever.getFrameAtTime();
                        // Views may only be changed on the main thread, so setting the bitmap is
                        // posted there.
                        mAc.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                controller.imageView().setImageBitmap(frameAtTime);
                            }
                        });
                    } catch (RuntimeException ex) {
                        // setDataSource throws a RuntimeException for a source it cannot open.
                        ex.printStackTrace();
                    } finally {
                        try {
                            // Placed in finally so the retriever is released whether extraction
                            // succeeded or threw; release itself declares IOException, which is
                            // caught here.
                            retriever.release();
                        } catch (java.io.IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }
    
    /**
     * Delivered on the main thread; isStart true starts playback and false pauses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.ViewPagerEvent viewPagerEvent) {
        if (viewPagerEvent.isStart) {
            niceVideoPlayer.start();
        } else {
            niceVideoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbind clears niceVideoPlayer, so no later ViewPagerEvent reaches
        // handleEvent with a null player.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases whichever player the manager singleton currently tracks, each time this
        // fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills niceVideoPlayer from the root view; onActivityCreated depends on this having run
        // first.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
