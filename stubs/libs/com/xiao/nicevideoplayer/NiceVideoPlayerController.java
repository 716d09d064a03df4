// Replacement for NiceVideoPlayer (not served by Maven Central here): only the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Base of the views drawn over a NiceVideoPlayer. NiceVideoPlayer.setController attaches it with
 * setNiceVideoPlayer and reset(), then reports every play state change (NiceVideoPlayer.STATE_*)
 * and mode change (NiceVideoPlayer.MODE_*); release() calls reset() again. Subclasses drive the
 * player through mNiceVideoPlayer.
 */
public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public abstract void setTitle(String title);

    /** Length of the video in milliseconds, shown before playback knows the real one. */
    public abstract void setLenght(long length);

    /** The cover image shown before playback. */
    public abstract ImageView imageView();

    protected abstract void onPlayStateChanged(int playState);

    protected abstract void onPlayModeChanged(int playMode);

    /** Back to the look before playback (called on attach and on release). */
    protected abstract void reset();
}
