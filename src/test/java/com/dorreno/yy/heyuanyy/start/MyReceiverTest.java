/*
 * Tests the JPush receiver by sending its broadcasts directly. push() wraps the extras JSON under
 * the JPush extra key and runs the main looper so the receivers handle it. opened() checks that an
 * opened notification starts the screen its type maps to, always with FLAG_ACTIVITY_NEW_TASK. A
 * received notification of type 8 plays the new-order sound, any other type plays nothing, and
 * neither opens a screen.
 */
package com.dorreno.yy.heyuanyy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.advertisement.CustomerOrderActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.SpecificationsActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyAdvertNewActivity;
import com.dorreno.yy.heyuanyy.activity.video.EntertainmentDetailActivity;
import com.dorreno.yy.heyuanyy.activity.video.MyPublishVideoActivity;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;
import com.dorreno.yy.heyuanyy.utils.SoundPlayUtils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class MyReceiverTest extends StartScreen {

    /** Delivers a JPush broadcast with the given extras JSON to the app's receivers. */
    private void push(String action, String extras) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).putExtra("cn.jpush.android.EXTRA", extras));
        // The main looper must idle for the broadcast to reach the receivers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent opened(String extras, Class<?> expected) {
        push("NOTIFICATION_OPENED", extras);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        // A start from a receiver's context, which is not an activity, needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return i;
    }

    // J6: an opened notification starts the screen of its type.
    @Test
    public void openedNotificationRoutesByType() {
        // Types 1 and 2 both open the main screen on tab 4.
        assertEquals(4, opened("{\"type\":\"1\"}", MainActivity2.class).getIntExtra(MainActivity2.SELECTOR_HOME_POSITION, -1));
        assertEquals(4, opened("{\"type\":\"2\"}", MainActivity2.class).getIntExtra(MainActivity2.SELECTOR_HOME_POSITION, -1));
        Intent video = opened("{\"type\":\"3\",\"videoId\":\"v1\",\"authorId\":\"u1\"}", VideoDeatilActivity.class);
        assertEquals("v1", video.getStringExtra("VIDEO_ID"));
        assertEquals("u1", video.getStringExtra("AUTHOR_ID"));
        assertEquals("video", video.getStringExtra("VIDEO_TYPE"));
        assertEquals("sc1", opened("{\"type\":\"4\",\"sceneId\":\"sc1\"}", EntertainmentDetailActivity.class)
                .getStringExtra("ENTERTAIN_ID"));
        opened("{\"type\":\"5\"}", MyPublishVideoActivity.class);
        opened("{\"type\":\"6\"}", MyAdvertNewActivity.class);
        // The push extra spells its key shopid, and it is passed on as SHOP_ID.
        assertEquals("s1", opened("{\"type\":\"7\",\"shopid\":\"s1\"}", SpecificationsActivity.class).getStringExtra("SHOP_ID"));
        opened("{\"type\":\"8\"}", CustomerOrderActivity.class);
        // An unknown type such as 99 falls back to the main screen on tab 0.
        assertEquals(0, opened("{\"type\":\"99\"}", MainActivity2.class).getIntExtra(MainActivity2.SELECTOR_HOME_POSITION, -1));

        // no type: nothing opens
        push("NOTIFICATION_OPENED", "{}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // J7: a new-order notification (type 8) rings the new-order sound; others arrive silently.
    @Test
    public void newOrderNotificationPlaysSound() throws Exception {
        // The sound pool is a private static field, read by reflection; its play record is cleared
        // so only this test's sounds count.
        Field f = SoundPlayUtils.class.getDeclaredField("mSoundPlayer");
        f.setAccessible(true);
        ShadowSoundPool sound = shadowOf((SoundPool) f.get(null));
        sound.clearPlayed();

        push("NOTIFICATION_RECEIVED", "{\"type\":\"3\"}");
        assertFalse(sound.wasResourcePlayed(R.raw.new_order));
        push("NOTIFICATION_RECEIVED", "{\"type\":\"8\"}");
        assertTrue(sound.wasResourcePlayed(R.raw.new_order));
        // A received notification only plays the sound; it starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
