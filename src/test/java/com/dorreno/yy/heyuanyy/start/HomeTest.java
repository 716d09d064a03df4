/*
 * Tests the home and video tabs of the main screen. openTab selects a tab, keeps its list in the
 * list field and waits for a given row count; on home that count is one header row plus the
 * videos. The home header holds the banners and the category grid, whose categories are also saved
 * to preferences, and its video rows open the video detail. Paging asks for a next page only after
 * a full page of ten, and a pull down reloads page one without a second header. The video tab
 * lists the newest videos with their uploader.
 */
package com.dorreno.yy.heyuanyy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.video.EntertainmentListActivity;
import com.dorreno.yy.heyuanyy.activity.video.TypeActivity;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;
import com.dorreno.yy.heyuanyy.bean.BannerBean;
import com.github.lazylibrary.util.PreferencesUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends StartScreen {

    /**
     * Set by openTab and used by loadMore and the assertions, so openTab must run first.
     */
    private RecyclerView list;

    private MainActivity2 openTab(int i, int items) {
        MainActivity2 main = launch(MainActivity2.class);
        main.selectorClcik(i);
        // Each tab's fragment is tagged EasyNavigationBarOther followed by its index.
        View tab = main.getSupportFragmentManager().findFragmentByTag("EasyNavigationBarOther" + i).getView();
        list = tab.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == items);
        return main;
    }

    /** Scrolls the list to its end and pulls up, as a user asks for the next page. */
    private void loadMore() {
        list.scrollBy(0, 100000);
        // The negative distance drags the list's parent upward, as a user pulling past the end.
        pull((View) list.getParent(), -400);
    }

    // J8-J10: banners and categories over the most liked videos; the categories are kept for the publish screens.
    @Test
    public void homeShowsHeaderAndVideosAndOpensThem() {
        // One header row plus five video rows.
        MainActivity2 main = openTab(0, 1 + 5);
        // The categories are stored as JSON under TYPE_BANNER_JSON; index 1 is 舞蹈.
        BannerBean saved = new Gson().fromJson(PreferencesUtils.getString(app, "TYPE_BANNER_JSON"), BannerBean.class);
        assertEquals("舞蹈", saved.getResult().getCategories().get(1).getCategory());

        View header = row(list, 0);
        RecyclerView grid = header.findViewById(R.id.recycler2);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("采茶舞排练花絮", text(row(list, 1), R.id.tv_title));   // v3 has 3 likes
        assertEquals("2评论", text(row(list, 1), R.id.tv_comment));

        click(row(list, 1));
        Intent video = nextStarted(main);
        assertEquals(VideoDeatilActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v3", video.getStringExtra(VideoDeatilActivity.VIDEO_ID));
        assertEquals("u2", video.getStringExtra(VideoDeatilActivity.AUTHOR_ID));

        // Grid entry 0 opens the live-show list, while entry 2 opens a category screen with that
        // category's name and id.
        click(row(grid, 0));
        assertEquals(EntertainmentListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(row(grid, 2));
        Intent type = nextStarted(main);
        assertEquals(TypeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("音乐", type.getStringExtra(TypeActivity.TYPE_NAME));
        assertEquals("3", type.getStringExtra(TypeActivity.TYPE_ID));

        // a banner opens the 商城 tab
        RecyclerView banners = (RecyclerView) ((ViewGroup) header.findViewById(R.id.bannerlayout)).getChildAt(0);
        click(row(banners, 1).findViewById(R.id.img_banner));
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("EasyNavigationBarOther2").isHidden());
    }

    // J10: a full page of 10 asks for the next; a short one ends paging; a pull down starts over, header kept once.
    @Test
    public void homePagesByTen() {
        // With six more approved videos, page one fills ten rows and page two holds a single one.
        publishApproved(6, "2");
        openTab(0, 1 + 10);
        loadMore();
        // The first page was full, so loading more fetches page two: 1 + 10 + 1 rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 + 11);
        // Old toasts are cleared so the wait below sees only the new one.
        ShadowToast.reset();
        loadMore();
        // Page two was short, so a further pull only toasts that there is no more data.
        idleUntil(() -> "没有更多数据了".equals(toast()));

        list.scrollBy(0, -100000);
        pull((View) list.getParent(), 400);
        // A pull down from the top reloads page one only: 1 + 10 rows, not 1 + 11.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 + 10);
        settle();
        // After settling the count stays at 1 + 10, so no second page was appended by the refresh.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        // The header row still holds one child, so the refresh did not add the header twice.
        assertEquals(1, ((ViewGroup) row(list, 0)).getChildCount());
    }

    // J15: the video tab lists the newest videos with their uploader; a tap opens the video.
    @Test
    public void videoTabListsNewestWithAuthor() {
        // Tab 3 lists five videos with no header row.
        MainActivity2 main = openTab(3, 5);
        View first = row(list, 0);
        assertEquals("少儿杂技基本功", text(first, R.id.tv_title));
        assertEquals("阿兰舞蹈", text(first, R.id.tv_name));
        click(first);
        Intent video = nextStarted(main);
        assertEquals("v5", video.getStringExtra(VideoDeatilActivity.VIDEO_ID));
        // Videos opened from this tab carry the type video.
        assertEquals("video", video.getStringExtra(VideoDeatilActivity.VIDEO_TYPE));
    }
}
