package com.dorreno.yy.heyuanyy.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.view.dialog.AdvertExtendPayDialog;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.dorreno.yy.heyuanyy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the merchant tests share: picking media, child screens handing back, dialogs and pickers. */
abstract class MerchantScreens extends ScreenTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The loading dialog is app-wide (static) and so is EventBus: a test leaves neither a dialog nor a subscriber. */
    @After
    public void closeScreens() {
        LoadingDialog.cancelDialogForLoading();
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
    }

    /** launch, for screens that register with EventBus (destroyed after the test). */
    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Waits until the loading dialog on top has closed. */
    static void awaitLoading() {
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
    }

    /** The fragment of that type shown by a (waits for it). */
    static <T extends Fragment> T fragment(AppCompatActivity a, Class<T> type) {
        Fragment[] found = new Fragment[1];
        idleUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The AdvertExtendPayDialog activity shows, once its price options are in. */
    static AdvertExtendPayDialog payDialog(AppCompatActivity a) {
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("AdvertExtendPayDialog") != null);
        AdvertExtendPayDialog d = (AdvertExtendPayDialog) a.getSupportFragmentManager().findFragmentByTag("AdvertExtendPayDialog");
        RecyclerView options = d.getView().findViewById(R.id.recycler);
        idleUntil(() -> options.getAdapter().getItemCount() == 3);
        return d;
    }

    /** Chooses price option i (and WeChat when wx) in the pay dialog of a and pays. */
    static void pay(AppCompatActivity a, int option, boolean wx) {
        View d = payDialog(a).getView();
        assertEquals("3个月 ￥269", text(row(d.findViewById(R.id.recycler), 1), R.id.tv_name));
        click(row(d.findViewById(R.id.recycler), option).findViewById(R.id.tv_name));
        if (wx) click(d.findViewById(R.id.ll_wx));
        click(d.findViewById(R.id.tv_pay));
    }

    /** WeChat reports the payment started last as paid (after the server heard of it). */
    static void weChatPaid() {
        assertTrue(server.completePayment(server.lastPaymentId()));
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = server.lastPaymentId();
        assertTrue(launch(WXPayEntryActivity.class, fromWeChat(resp)).isFinishing());
    }

    /** Pulls the list's SmartRefreshLayout up past the trigger (load more). */
    static void pullUp(RecyclerView list) {
        row(list, 0);
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1200, 0));
        for (int y = 1100; y >= 500; y -= 100) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    /** Drags grid row from onto row to with the finger, as ItemTouchHelper sees it. */
    static void drag(RecyclerView grid, int from, int to, int handle) {
        View src = row(grid, from), dst = row(grid, to);
        float x = src.getLeft() + src.getWidth() / 2f, y = src.getTop() + src.getHeight() / 2f;
        float tx = dst.getLeft() + dst.getWidth() / 4f, ty = dst.getTop() + dst.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        src.findViewById(handle).performLongClick();
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, tx, ty, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A small PNG the test writes, as a picker would hand it over. */
    File png() {
        try {
            File f = File.createTempFile("pick", ".png", app.getCacheDir());
            BufferedImage img = new BufferedImage(16, 10, BufferedImage.TYPE_INT_RGB);
            img.setRGB(3, 3, 0xff8800);
            ImageIO.write(img, "png", f);
            return f;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void pickImage(Activity activity) {
        pick(activity, new ImageMedia(png().getPath()));
    }

    /** Opens the screen parent just started for a result. */
    static <T extends Activity> T child(Activity parent, Class<T> type) {
        Intent i = shadowOf(parent).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), i.getComponent().getClassName());
        return launch(type, i);
    }

    /** Gives parent the result child has set (as when the user leaves child). */
    static void handBack(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }



    static void confirmPrompt(AppCompatActivity activity) {
        RechargeDialog d = prompt(activity);
        assertNotNull("no prompt shown", d);
        click(d.getView().findViewById(R.id.id_tv_right));
    }

    /** Lays the list out as the screen shows it and returns row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.getChildAt(i);
    }



    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }
}
