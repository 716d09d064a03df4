/*
 * Static helpers shared by the video tests. They create cache files and a PNG that a picker can
 * return, lay out list rows, drive an upward pull, and accept the login prompt. The row, pull and
 * prompt helpers idle Robolectric's main looper, so work posted to the main thread runs before the
 * test reads any views. The private constructor keeps the class from being instantiated.
 */
package com.dorreno.yy.heyuanyy.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.dorreno.yy.heyuanyy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Helpers for the video screens' tests: picker results, rows, dialogs. */
final class Kit {
    private Kit() {
    }

    /** A small file of the given size; a video one also gets a first frame for the thumbnail. */
    static File file(String name, long size, boolean video) {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // Above 1 MiB (1 << 20 = 1048576 bytes) the size is set with setLength, so a 51 or 151
            // MiB file is made without allocating that many bytes. Smaller sizes are written as a
            // zero-filled array, and the int cast is safe at that size.
            if (size > 1 << 20) {
                try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
                    r.setLength(size);
                }
            } else {
                try (FileOutputStream out = new FileOutputStream(f)) {
                    out.write(new byte[(int) size]);
                }
            }
            // Registers a 64x36 frame at time 1 for the file's path, so a frame lookup on this
            // file finds one. With video false no frame exists, which PublishTest uses for its
            // missing-frame case.
            if (video) {
                ShadowMediaMetadataRetriever.addFrame(f.getAbsolutePath(), 1,
                        Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
            }
            return f;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small PNG picked from the gallery. */
    static ImageMedia image() {
        // The file name is fixed, so each call overwrites the previous picture.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new ImageMedia(f.getAbsolutePath());
    }

    /** Row i of a list, laid out. */
    static View row(RecyclerView r, int i) {
        // Each try measures and lays out the list at 1080x1920 and idles 50 ms, stopping as soon
        // as the holder exists, for at most 100 tries (5 s of looper time). Unlike StartScreen.row
        // this does not scroll, so row i must already fall within the laid-out area or be scrolled
        // there beforehand.
        for (int n = 0; n < 100 && r.findViewHolderForAdapterPosition(i) == null; n++) {
            r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            r.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, h);
        return h.itemView;
    }

    /** A finger pulling the list up from its bottom (load more). */
    static void pullUp(View refresh, RecyclerView list) {
        // Scrolls to the last row and lays it out first, so the list sits at its end and an upward
        // drag means load more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, list.getAdapter().getItemCount() - 1);
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down at y 1500 and rises 100 px per step over 12 steps to y 300, a 1200
        // px drag. It lifts at t+130, 10 ms after the last move.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 300, 1500, 0));
        for (int i = 1; i <= 12; i++) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10,
                    android.view.MotionEvent.ACTION_MOVE, 300, 1500 - i * 100, 0));
        }
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 130, android.view.MotionEvent.ACTION_UP, 300, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }



    /** Confirms the "请先登录/注册" prompt shown by a. */
    static void confirmLoginPrompt(FragmentActivity a) {
        // Finds the prompt by its fragment tag and checks the text before clicking id_tv_right.
        // Idling afterwards lets the click's effects run before the caller checks for a started
        // activity.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("RechargeDialog");
        assertNotNull("no login prompt", d);
        assertEquals("请先登录/注册", ((TextView) d.getView().findViewById(R.id.id_tv_content)).getText().toString());
        d.getView().findViewById(R.id.id_tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
