/*
 * Robolectric tests of the video detail screen against the test server. They cover watching and
 * commenting, and tip and share staying inert until details arrive. They also cover server answers
 * that come after the screen is destroyed, a like counting once, and a follow that persists.
 * Further cases are the login prompt on a logged-out like, sharing without WeChat or QQ, the
 * products list, and back navigation that depends on whether home is open. open() is shared with
 * TipAndReportTest and returns once the author name is shown. detail() asks the server directly,
 * so tests can check server state as well as the screen.
 */
package com.dorreno.yy.heyuanyy.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.video.ExplosiveActivity;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;
import com.dorreno.yy.heyuanyy.base.ActivityCollector;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class VideoDetailTest extends ScreenTest {

    /**
     * Static so that the static open() can build it without a test instance; every test uses the
     * "artist" video type.
     */
    private static Intent intent(String videoId, String authorId) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoDeatilActivity.class);
        i.putExtra(VideoDeatilActivity.VIDEO_ID, videoId);
        i.putExtra(VideoDeatilActivity.AUTHOR_ID, authorId);
        i.putExtra(VideoDeatilActivity.VIDEO_TYPE, "artist");
        return i;
    }

    /**
     * Package-private and static so other tests in this package can reach a loaded detail screen.
     */
    static VideoDeatilActivity open(String videoId, String authorId) {
        VideoDeatilActivity a = launch(VideoDeatilActivity.class, intent(videoId, authorId));
        TextView name = a.findViewById(R.id.tv_name);
        // A filled author name is the sign that the detail answer has arrived; tip and share stay
        // inert before that (see tipAndShareWaitForTheDetails).
        idleUntil(() -> name.getText().length() > 0);
        return a;
    }

    private JsonObject detail(String videoId, String authorId) {
        // Reads the server's own record, so like counts are checked apart from what the screen
        // shows.
        return call("videoDetail", "videoId", videoId, "authorId", authorId).getAsJsonObject("result");
    }

    @Test
    public void watchShowsVideoAndACommentJoinsTheList() {
        loginAs("13800000005");
        VideoDeatilActivity a = open("v1", "u1");
        assertEquals("河源小剧团", text(a.getWindow().getDecorView(), R.id.tv_name));
        View player = a.findViewById(R.id.nice_video_player);
        assertEquals("汉剧选段《百里奚认妻》", text(player, R.id.tv_title));
        assertEquals("01:38", text(player, R.id.tv_length));
        assertEquals("2", text(player, R.id.tv_like));

        // The first RecyclerView under the ViewPager is the comment list.
        RecyclerView comments = (RecyclerView) a.findViewById(R.id.viewpager).findViewById(R.id.recycler);
        idleUntil(() -> comments.getAdapter().getItemCount() == 1);
        EditText edt = a.findViewById(R.id.edt_comment);
        edt.setText("好看");
        // Sending from the keyboard action is the only submit path this test uses.
        edt.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // One seeded comment plus the new one gives 2; the new comment is at row 0, under the
        // logged-in user's name 李先生.
        idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("", edt.getText().toString());
        assertEquals("好看", text(Kit.row(comments, 0), R.id.tv_comment));
        assertEquals("李先生", text(Kit.row(comments, 0), R.id.tv_name));
    }

    @Test
    public void tipAndShareWaitForTheDetails() {
        // v404 is absent on the server, so the detail never loads.
        VideoDeatilActivity a = launch(VideoDeatilActivity.class, intent("v404", "u1"));
        settle();   // the server has no such video
        click(a.findViewById(R.id.rl_dashang));
        // Tip starts nothing and share opens no popup while details are missing.
        assertNull(nextStarted(a));
        click(a.findViewById(R.id.img_share));
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void answersAfterLeavingReachNoView() {
        List<Throwable> crashes = new ArrayList<>();
        // RxJava's global handler would otherwise rethrow undeliverable errors; collecting them
        // lets the test assert none came, and reset() in finally restores the default for other
        // tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            synchronized (server) {   // the server answers once the screen is gone
                ActivityController<VideoDeatilActivity> c =
                        Robolectric.buildActivity(VideoDeatilActivity.class, intent("v1", "u1")).setup();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // comments and tips ask too
                // The screen is destroyed while the server lock is held, so every pending answer
                // arrives after destroy.
                c.pause().stop().destroy();
            }
            settle();
            // Comparing with an empty list puts any caught crashes in the failure message.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void likeCountsOnceAndFollowSticks() {
        loginAs("13800000003");   // follows nobody, has not liked v4
        VideoDeatilActivity a = open("v4", "u2");
        View player = a.findViewById(R.id.nice_video_player);
        assertEquals("0", text(player, R.id.tv_like));
        click(a.findViewById(R.id.img_zan));
        idleUntil(() -> "1".equals(text(player, R.id.tv_like)));
        // A second tap after the count reached 1 must not add a like, on screen or on the server.
        click(a.findViewById(R.id.img_zan));
        settle();
        assertEquals("1", text(player, R.id.tv_like));
        assertEquals("1", detail("v4", "u2").getAsJsonObject("fileDetail").get("likeAmount").getAsString());

        // The label is read as "关注 N", so for example "关注 5" must become "已关注 6" after following.
        String before = text(player, R.id.tv_follow);
        click(a.findViewById(R.id.rl_guanzhu));
        // The add-follow icon turning GONE marks the follow as done.
        idleUntil(() -> a.findViewById(R.id.img_add_guanzhu).getVisibility() == View.GONE);
        assertEquals("已关注 " + (Integer.parseInt(before.replace("关注 ", "")) + 1), text(player, R.id.tv_follow));
        assertEquals("u2", call("getFollowList").getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString());

        // Opened again, the video knows it is liked and followed.
        VideoDeatilActivity again = open("v4", "u2");
        assertEquals(View.GONE, again.findViewById(R.id.img_add_guanzhu).getVisibility());
        // v4 is already liked, so this tap must leave the server count at 1.
        click(again.findViewById(R.id.img_zan));
        settle();
        assertEquals("1", detail("v4", "u2").getAsJsonObject("fileDetail").get("likeAmount").getAsString());
    }

    @Test
    public void loggedOutLikeAsksToLogInAndReloadsAfter() {
        VideoDeatilActivity a = open("v1", "u1");
        click(a.findViewById(R.id.img_zan));
        // The login prompt is the dialog fragment tagged "RechargeDialog".
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("RechargeDialog") != null);
        Kit.confirmLoginPrompt(a);
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // 111 is the request code the detail uses to wait for login.
        assertEquals(111, login.requestCode);

        // The user logs in while LoginActivity is only recorded, and the screen then gets
        // RESULT_OK as if login had finished.
        loginAs("13800000005");    // already likes v1
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, null);
        settle();
        click(a.findViewById(R.id.img_zan));
        settle();
        // This user already liked v1 before the prompt, so after the reload the tap adds nothing
        // and the count stays 2.
        assertEquals("2", detail("v1", "u1").getAsJsonObject("fileDetail").get("likeAmount").getAsString());
    }

    @Test
    public void shareWithoutWeChatOrQqSaysSoAndProductsOpen() {
        VideoDeatilActivity a = open("v1", "u1");
        click(a.findViewById(R.id.img_share));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.id_layout1).performClick();
        // Robolectric has no WeChat client installed, which gives this toast.
        assertEquals("您还未安装微信客户端", toast());
        click(a.findViewById(R.id.img_share));
        // The third popup entry is expected to fail under Robolectric with 分享失败.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.id_layout3).performClick();
        assertEquals("分享失败", toast());

        click(a.findViewById(R.id.img_baokuan));
        Intent products = nextStarted(a);
        assertEquals(ExplosiveActivity.class.getName(), products.getComponent().getClassName());
        ExplosiveActivity e = launch(ExplosiveActivity.class, products);
        RecyclerView list = e.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("客家酿豆腐套餐", text(Kit.row(list, 0), R.id.tv_name));
        Kit.row(list, 0).performClick();
        // A product row opens its shop URL as intent data, started from the product list.
        assertEquals("http://www.app-site.example/shop/s1", nextStarted(e).getDataString());
        // Nothing besides the products screen was started from the detail.
        assertNull(nextStarted(a));
    }

    @Test
    public void backOpensHomeOnlyWhenItIsNotOpen() {
        // With the collector emptied, the detail screen is the only open activity.
        ActivityCollector.removeAllActivity();   // as when a notification opens the video
        VideoDeatilActivity cold = open("v1", "u1");
        cold.onBackPressed();
        // Back then starts home before finishing.
        assertEquals(MainActivity2.class.getName(), nextStarted(cold).getComponent().getClassName());
        assertTrue(cold.isFinishing());

        // With home open, back on the detail only finishes it.
        launch(MainActivity2.class);
        VideoDeatilActivity warm = open("v1", "u1");
        warm.onBackPressed();
        assertNull(nextStarted(warm));
        assertTrue(warm.isFinishing());
    }
}
