package com.dorreno.yy.heyuanyy.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dorreno.yy.heyuanyy.ScreenTest;
import com.github.lazylibrary.util.PreferencesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.Duration;

/** Helpers of the start screens' tests: rows of lists, pull gestures, seed videos. */
abstract class StartScreen extends ScreenTest {

    /** Row i (adapter position) of a list, laid out. */
    static View row(RecyclerView r, int i) {
        for (int n = 0; n < 100 && r.findViewHolderForAdapterPosition(i) == null; n++) {
            r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            r.layout(0, 0, 1080, 1920);
            r.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, h);
        return h.itemView;
    }


    /** Pulls the refresh layout by dy pixels (positive: down = refresh, negative: up = load more) and lets go. */
    static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 500 + dy * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Publishes n more approved videos of category as the artist u1 (then logs out again). */
    void publishApproved(int n, String category) {
        loginAs("13800000001");
        for (int i = 0; i < n; i++) {
            call("publishVideo", "categoryId", category, "title", "新视频" + i, "filesPath", "http://x/v.mp4",
                    "videoAddress", "http://x/c.png");
        }
        JsonArray mine = call("myPublishVideo", "page", "1").getAsJsonObject("result").getAsJsonArray("videoList");
        for (JsonElement v : mine) {
            server.review("video", v.getAsJsonObject().get("id").getAsString(), true);
        }
        PreferencesUtils.putString(app, "TOKEN", "");
    }
}
