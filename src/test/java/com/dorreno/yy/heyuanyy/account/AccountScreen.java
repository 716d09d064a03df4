package com.dorreno.yy.heyuanyy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the account screen tests. */
abstract class AccountScreen extends ScreenTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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

    /** Turns the wheels of the picker dialog now showing to the given rows and presses 确定. */
    static void pickWheels(int... rows) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        List<View> all = new ArrayList<>();
        collect(d.getWindow().getDecorView(), all);
        int w = 0;
        for (View v : all) {
            if (v instanceof NumberPicker && w < rows.length) {
                ((NumberPicker) v).setValue(rows[w++]);
            }
        }
        assertEquals(rows.length, w);
        for (View v : all) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        settle();
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
