/*
 * Tests the follow tab of the main screen and the list of a followed author's videos. followTab
 * finds the MyFragment3 instance among the main activity's fragments and returns its view.
 * followed counts followed authors straight from the server, so after each tap the screen can be
 * checked against the back end. The larger test follows two shops, one of them set to rest. It
 * then unfollows and refollows an author, opens that author's videos, switches to shops, and
 * checks that the resting shop refuses to open and can be unfollowed. The second test checks that
 * an author's video row opens the detail with that video and author.
 */
package com.dorreno.yy.heyuanyy.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopDetailActivity;
import com.dorreno.yy.heyuanyy.activity.video.MyFollowVideoActivity;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;
import com.dorreno.yy.heyuanyy.fragment.MyFragment3;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class FollowTest extends ScreenTest {

    /**
     * Throws instead of returning null, so a missing tab fails the test at once with a clear
     * message.
     */
    private View followTab(MainActivity2 main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment3) return f.getView();
        }
        throw new AssertionError("no 关注 tab");
    }

    private int followed() {
        return call("getFollowList").getAsJsonArray("result").size();
    }

    /** The row of list showing name. */
    private static View rowNamed(RecyclerView list, String name) {
        // Rows are matched by the text in tv_follow_num, so the test doesn't depend on the order
        // the shops arrive in. On a match, Kit.row is called again to return the laid-out row
        // view.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(text(Kit.row(list, i), R.id.tv_follow_num))) return Kit.row(list, i);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void followedAuthorsAndShopsUnfollowRefollowAndSwitch() {
        loginAs("13800000004");
        // s2 is set to rest under the first account before switching user, so the later tap on
        // that shop hits the resting case.
        call("updateShopStatus", "businessStatus", "rest", "shopId", "s2");
        loginAs("13800000005");   // follows u1 and u2
        call("addShopAttention", "shopId", "s1");
        call("addShopAttention", "shopId", "s2");
        // The extra gives the home screen's start position. followTab still finds the fragment by
        // its class, not by position.
        MainActivity2 main = launch(MainActivity2.class,
                new Intent(app, MainActivity2.class).putExtra("SELECTOR_HOME_POSITION", 1));
        View tab = followTab(main);
        RecyclerView authors = tab.findViewById(R.id.recycler);
        RecyclerView shops = tab.findViewById(R.id.recycler2);
        // Both lists must be filled before any row is read: the two authors this account follows
        // and the two shops just followed.
        idleUntil(() -> authors.getAdapter().getItemCount() == 2 && shops.getAdapter().getItemCount() == 2);

        // Unfollow the first author, then follow again from the same row.
        View first = Kit.row(authors, 0);
        assertEquals("已关注", text(first, R.id.tv_status));
        String name = text(first, R.id.tv_follow_num);
        // Tapping rl_view toggles the follow state. The status text and the server count are both
        // checked, going 2 to 1 and back to 2, so screen and back end must agree.
        click(first.findViewById(R.id.rl_view));
        // Row 0 is fetched again inside the condition, because the adapter may rebind the row to a
        // new view after the change.
        idleUntil(() -> "加关注".equals(text(Kit.row(authors, 0), R.id.tv_status)));
        assertEquals(1, followed());
        click(Kit.row(authors, 0).findViewById(R.id.rl_view));
        idleUntil(() -> "已关注".equals(text(Kit.row(authors, 0), R.id.tv_status)));
        assertEquals(2, followed());

        // The cover opens that author's videos.
        click(Kit.row(authors, 0).findViewById(R.id.img_video));
        Intent videos = nextStarted(main);
        assertEquals(MyFollowVideoActivity.class.getName(), videos.getComponent().getClassName());
        // After the refollow, the server's first followed author must be the one whose name row 0
        // showed. The intent must carry that author's id.
        JsonObject author = call("getFollowList").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals(name, author.get("nickName").getAsString());
        assertEquals(author.get("id").getAsString(), videos.getStringExtra(MyFollowVideoActivity.AUTHOR_ID));

        // Switch to shops: an open shop opens, a resting one says so; unfollow the resting one.
        click(tab.findViewById(R.id.tv_shangjia));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.smartRefresh2).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.smartRefresh).getVisibility());
        click(rowNamed(shops, "客家酿豆腐套餐").findViewById(R.id.img_video));
        assertEquals(ShopDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The resting shop only shows the toast and starts nothing, so nextStarted returns null.
        click(rowNamed(shops, "万绿湖野生鱼干").findViewById(R.id.img_video));
        assertEquals("店铺正在休息", toast());
        assertNull(nextStarted(main));
        click(rowNamed(shops, "万绿湖野生鱼干").findViewById(R.id.rl_view));
        idleUntil(() -> "加关注".equals(text(rowNamed(shops, "万绿湖野生鱼干"), R.id.tv_status)));
        // After the resting shop is unfollowed, s1 must be the only shop this account still
        // follows.
        JsonArray left = call("shopAttentionList").getAsJsonObject("result").getAsJsonArray("mallShops");
        assertEquals(1, left.size());
        assertEquals("s1", left.get(0).getAsJsonObject().get("shopId").getAsString());
        click(tab.findViewById(R.id.tv_attention));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.smartRefresh).getVisibility());
    }

    @Test
    public void authorsVideosOpenTheirDetail() {
        // No login here; the author id arrives only as the intent extra. The list must show three
        // videos, and the first must open v5 with u2 passed on as author.
        MyFollowVideoActivity a = launch(MyFollowVideoActivity.class,
                new Intent(app, MyFollowVideoActivity.class).putExtra(MyFollowVideoActivity.AUTHOR_ID, "u2"));
        RecyclerView list = a.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("少儿杂技基本功", text(Kit.row(list, 0), R.id.tv_title));
        Kit.row(list, 0).performClick();
        Intent detail = nextStarted(a);
        assertEquals(VideoDeatilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v5", detail.getStringExtra(VideoDeatilActivity.VIDEO_ID));
        assertEquals("u2", detail.getStringExtra(VideoDeatilActivity.AUTHOR_ID));
        assertEquals(View.GONE, a.findViewById(R.id.empty_layout).getVisibility());
    }
}
