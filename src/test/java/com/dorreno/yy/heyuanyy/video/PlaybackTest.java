/*
 * Checks video playback on the detail screen and in the pager fragment using Robolectric's media
 * shadows. playable takes a video's file URL from the detail call and registers it with
 * ShadowMediaPlayer as 98 s long, so NiceVideoPlayer can prepare and play it. firstImage walks the
 * view tree depth-first to find the first ImageView. The pager test also registers a first frame
 * for the URL, then posts ViewPagerEvent through EventBus to start and pause playback.
 */
package com.dorreno.yy.heyuanyy.video;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.fragment.VideoFragment1;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class PlaybackTest extends ScreenTest {

    /** The seed video's file, playable for 98 s. */
    private String playable(String videoId, String authorId) {
        // The URL must be the exact one the app will play, so it is read from the server's
        // fileDetail.filesPath.
        String url = call("videoDetail", "videoId", videoId, "authorId", authorId).getAsJsonObject("result")
                .getAsJsonObject("fileDetail").get("filesPath").getAsString();
        // MediaInfo(98000, 0) gives a 98000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(98000, 0));
        return url;
    }

    private static ImageView firstImage(View v) {
        // v is checked before its children, so the result is the first ImageView in pre-order, or
        // null if there is none.
        if (v instanceof ImageView) return (ImageView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ImageView found = firstImage(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void detailPlaysAndItsControllerPausesAndResumes() {
        playable("v1", "u1");
        VideoDeatilActivity a = VideoDetailTest.open("v1", "u1");
        NiceVideoPlayer player = a.findViewById(R.id.nice_video_player);
        idleUntil(player::isPlaying);
        assertEquals(View.GONE, player.findViewById(R.id.iv_cover).getVisibility());
        // The play label reads ❚❚ while playing and ▶ when paused. One click pauses and a second
        // resumes playback.
        assertEquals("❚❚", text(player, R.id.tv_play));
        click(player.findViewById(R.id.tv_play));
        assertEquals(true, player.isPaused());
        assertEquals("▶", text(player, R.id.tv_play));
        click(player.findViewById(R.id.tv_play));
        idleUntil(player::isPlaying);
    }

    @Test
    public void pagerVideoShowsFirstFrameAndFollowsThePage() {
        String url = playable("v3", "u2");
        // The frame is registered for the same URL with empty headers at time 1, the same time
        // Kit.file uses.
        ShadowMediaMetadataRetriever.addFrame(url, new HashMap<>(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // A bare FragmentActivity hosts the fragment on its own. commitNow makes its views exist
        // before findViewById is called.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, VideoFragment1.newStart(url)).commitNow();
        NiceVideoPlayer player = host.findViewById(R.id.nice_video_player);
        // The first ImageView inside the player is taken as the frame view. It must get a drawable
        // before playback and be hidden once the player plays.
        ImageView frame = firstImage(player);
        idleUntil(() -> frame.getDrawable() != null);
        // Posting true must start playback, and posting false must pause it, as the idled
        // conditions check.
        EventBus.getDefault().post(new EventBean.ViewPagerEvent(true));
        idleUntil(player::isPlaying);
        assertEquals(View.GONE, frame.getVisibility());
        EventBus.getDefault().post(new EventBean.ViewPagerEvent(false));
        idleUntil(player::isPaused);
    }
}
