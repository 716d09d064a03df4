/*
 * Tests the my-comments screen: deleting a comment by a right swipe, opening a comment's video and
 * following its author there, and paging ten at a time. myCommentTexts reads every page from the
 * server, so the rows left after a delete can be compared with the server's list. swipe feeds a
 * synthetic horizontal drag to the list at the row's middle height. Deleting a comment the server
 * no longer has must end with the list matching the server.
 */
package com.dorreno.yy.heyuanyy.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.dorreno.yy.heyuanyy.activity.my.MyCommentActivity;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MyCommentTest extends ScreenTest {

    /**
     * Pages start at 1, and any page with fewer than 10 items ends the loop. For example, 12
     * comments give 10 then 2 and stop after page 2. An exact 10 costs one extra call that returns
     * 0.
     */
    private List<String> myCommentTexts() {
        List<String> l = new ArrayList<>();
        for (int page = 1; ; page++) {
            JsonArray a = call("getMyComment", "page", "" + page).getAsJsonArray("result");
            for (int i = 0; i < a.size(); i++) l.add(a.get(i).getAsJsonObject().get("text").getAsString());
            if (a.size() < 10) return l;
        }
    }

    /** A finger dragging the row to the right, as far as the list is wide. */
    private static void swipe(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        // y is the row's vertical centre in list coordinates, so the touch lands on that row. x
        // runs from 10 to 1010 in ten 100 px steps.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 1010, y, 0));
        // One second of looper time lets work posted by the swipe run before the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void swipingACommentDeletesThatOneOnly() {
        loginAs("13800000005");   // seed comments c1 (v1) and c3 (v3)
        // A third comment, on v4, gives three rows, so the middle one can be deleted while both
        // neighbours must stay.
        call("addcomment", "videoId", "v4", "authorId", "u2", "text", "第三条");
        MyCommentActivity a = launch(MyCommentActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Its text is saved before the swipe, so the server's remaining comments can be checked
        // for its absence.
        View second = Kit.row(list, 1);
        String gone = text(second, R.id.tv_comment);
        swipe(list, second);
        idleUntil(() -> "删除成功".equals(toast()));
        List<String> left = myCommentTexts();
        assertEquals(2, left.size());
        assertFalse(left.contains(gone));
        assertEquals(2, list.getAdapter().getItemCount());
        // The rows must match the server's comments in the same order.
        assertEquals(left.get(0), text(Kit.row(list, 0), R.id.tv_comment));
        assertEquals(left.get(1), text(Kit.row(list, 1), R.id.tv_comment));

        // A comment already gone on the server: the refusal brings the list back to the server's.
        String first = call("getMyComment", "page", "1").getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
        call("deleteComment", "commentId", first, "videoId", "", "userId", "");
        // Swiping that row now asks to delete an already-deleted comment. The refusal toast must
        // appear, and the list must end with the single comment the server still holds.
        swipe(list, Kit.row(list, 0));
        idleUntil(() -> "评论不存在".equals(toast()));
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(myCommentTexts().get(0), text(Kit.row(list, 0), R.id.tv_comment));
    }

    @Test
    public void myCommentOpensItsVideoWhoseAuthorICanFollow() {
        loginAs("13800000004");   // follows nobody
        call("addcomment", "videoId", "v1", "authorId", "u1", "text", "不错");
        MyCommentActivity a = launch(MyCommentActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        Kit.row(list, 0).performClick();
        Intent open = nextStarted(a);
        assertEquals("v1", open.getStringExtra(VideoDeatilActivity.VIDEO_ID));
        VideoDeatilActivity detail = launch(VideoDeatilActivity.class, open);
        idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_name)).length() > 0);   // the detail has answered
        // This account follows nobody, so the add-follow icon must show. Tapping rl_guanzhu must
        // hide it, and the server's follow list must then start with u1.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_add_guanzhu).getVisibility());
        click(detail.findViewById(R.id.rl_guanzhu));
        idleUntil(() -> detail.findViewById(R.id.img_add_guanzhu).getVisibility() == View.GONE);
        assertEquals("u1", call("getFollowList").getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void tenMeanMoreAndFewerEndPaging() {
        loginAs("13800000004");
        // Twelve comments: ten on the first page and two on the second.
        for (int i = 1; i <= 12; i++) call("addcomment", "videoId", "v1", "authorId", "u1", "text", "评论" + i);
        MyCommentActivity a = launch(MyCommentActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = a.findViewById(R.id.smartRefresh);
        Kit.pullUp(refresh, list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        // The last row holds 评论1, the first comment added, so the list runs newest first.
        assertEquals("评论1", text(Kit.row(list, 11), R.id.tv_comment));
        // A third pull must add nothing and toast the no-more-data message. With rows present, the
        // empty layout must stay hidden.
        Kit.pullUp(refresh, list);
        idleUntil(() -> "没有更多数据了".equals(toast()));
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(a.findViewById(R.id.empty_layout).getVisibility() != View.VISIBLE);
    }
}
