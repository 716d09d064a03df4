package com.dorreno.yy.heyuanyy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;


/** Helpers of the account screen tests. */
abstract class AccountScreen extends ScreenTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view and waits for the toast that answers it. */
    static void clickUntilToast(View v, String expected) {
        click(v);
        idleUntil(() -> expected.equals(toast()));
    }

    /** The profile the server now holds for the logged-in user. */
    JsonObject myInfo() {
        return call("getMyInfo").getAsJsonObject("result");
    }

    /** Answers the picker the activity started (after clicking its view) with a small image it writes. */
    void pickImage(Activity a, View opener) throws Exception {
        click(opener);
        File f = new File(app.getCacheDir(), "pick" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        pick(a, new ImageMedia(f.getPath()));
    }

    /** Checks the text of the RechargeDialog the activity shows and presses its confirm button. */
    static void confirmDialog(FragmentActivity a, String content) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("RechargeDialog");
        assertNotNull("no RechargeDialog", f);
        assertEquals(content, ((TextView) f.getView().findViewById(R.id.id_tv_content)).getText().toString());
        f.getView().findViewById(R.id.id_tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
