// Replacement for NiceVideoPlayer (not served by Maven Central here): only the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Controller with no buttons: only a cover image, shown until the video plays and again after it
 * ends or is released.
 */
public class EmptyVideoPlayerController extends NiceVideoPlayerController {

    private final ImageView mImage;

    public EmptyVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setLenght(long length) {
    }

    @Override
    public ImageView imageView() {
        return mImage;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        if (playState == NiceVideoPlayer.STATE_PLAYING) {
            mImage.setVisibility(GONE);
        } else if (playState == NiceVideoPlayer.STATE_IDLE || playState == NiceVideoPlayer.STATE_COMPLETED
                || playState == NiceVideoPlayer.STATE_ERROR) {
            mImage.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
    }

    @Override
    protected void reset() {
        mImage.setVisibility(VISIBLE);
    }
}
