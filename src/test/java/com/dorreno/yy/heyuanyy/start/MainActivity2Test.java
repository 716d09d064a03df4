/*
 * Tests the main screen's shell. A tab tap shows exactly one tab fragment, which shown() checks,
 * and a SELECTOR_HOME_POSITION extra picks the starting tab. The update dialog appears only when
 * the installed versionCode is below the server's. Back must be pressed twice within 2 s to close
 * the app, and a merchant with a paid order sees a red point on tab 4. The update and back tests
 * change the package version and the main looper's clock through Robolectric shadows.
 */
package com.dorreno.yy.heyuanyy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.video.TypeActivity;
import com.dorreno.yy.heyuanyy.fragment.MyFragment1;
import com.dorreno.yy.heyuanyy.fragment.MyFragment5;
import com.dorreno.yy.heyuanyy.fragment.MyFragment6;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivity2Test extends StartScreen {

    /** The tab fragment shown now (the one not hidden). */
    private static Fragment shown(MainActivity2 main) {
        // Returns null when no tab is shown; String.valueOf turns a null tag into "null", so
        // fragments without a tag never match.
        Fragment found = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (String.valueOf(f.getTag()).startsWith("EasyNavigationBarOther") && !f.isHidden()) {
                // A second unhidden tab fails the test here.
                assertNull("two tabs shown", found);
                found = f;
            }
        }
        return found;
    }

    private static View tab(MainActivity2 main, int i) {
        return ((ViewGroup) main.findViewById(R.id.nav_tab_layout)).getChildAt(i);
    }

    // J1: five tabs, each tap shows its fragment; a caller's SELECTOR_HOME_POSITION picks the tab.
    @Test
    public void tabsSwitchFragments() {
        MainActivity2 main = launch(MainActivity2.class);
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.nav_tab_layout)).getChildCount());
        assertEquals("商城", text(tab(main, 2), R.id.nav_tab_text));
        // With no extra, the first tab, MyFragment1, is shown.
        assertTrue(shown(main) instanceof MyFragment1);

        click(tab(main, 2));
        assertTrue(shown(main) instanceof MyFragment6);

        MainActivity2 mine = launch(MainActivity2.class,
                new Intent(app, MainActivity2.class).putExtra(MainActivity2.SELECTOR_HOME_POSITION, 4));
        assertTrue(shown(mine) instanceof MyFragment5);
    }

    // J2: the server's version 22 equals the installed one: no dialog; an older install is offered the update.
    @Test
    public void updateOfferedWhenServerVersionIsNewer() {
        launch(MainActivity2.class);
        settle();
        // After settling, no alert may exist while the installed version equals the server's.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Lowering the installed versionCode to 21 makes the server's 22 newer, so the next launch
        // offers the update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 21;
        launch(MainActivity2.class);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本：2.2", shadowOf(d).getTitle().toString());
        assertTrue(shadowOf(d).getMessage().toString().contains("优化视频播放"));
        // status "10B" is not forced: it can be declined
        assertEquals(View.VISIBLE, d.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    // J3: back once only warns; twice within 2 s closes every activity; after 2 s it warns again.
    @Test
    public void backTwiceExits() {
        // Another activity is opened first, so the test can check that exiting closes it too.
        TypeActivity other = launch(TypeActivity.class);
        MainActivity2 main = launch(MainActivity2.class);
        back(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());

        // Waiting 2.1 s lets the 2 s window lapse, so the next back counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        back(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());

        // This back falls within 2 s of the previous one, so the main screen and the other
        // activity finish.
        back(main);
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    private static void back(MainActivity2 main) {
        // Only ACTION_DOWN is dispatched; idling the main looper then runs whatever the key
        // posted.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // J4: a merchant with a paid order to handle gets the red point on the 我的 tab, where 客户订单 is.
    @Test
    public void paidOrderShowsRedPointOnMyTab() {
        // The buyer 13800000005 needs an address to order; the paid order is what the merchant
        // 13800000003 sees after logging in.
        loginAs("13800000005");
        call("editMyAddress", "specificAddr", "广东省-河源市-源城区-文化路1号", "receiver", "李先生", "phone", "13800000005");
        call("orderPayZfb", "cartStr", "s1[g1:1]", "payType", "SCZFB");
        assertTrue(server.completePayment(server.lastPaymentId()));
        loginAs("13800000003");

        MainActivity2 main = launch(MainActivity2.class);
        // The red point shows on tab 4, and tab 3's point stays hidden.
        idleUntil(() -> tab(main, 4).findViewById(R.id.nav_tab_point).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab(main, 3).findViewById(R.id.nav_tab_point).getVisibility());
    }
}
