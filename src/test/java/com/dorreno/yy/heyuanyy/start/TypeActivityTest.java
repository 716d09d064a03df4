/*
 * Tests the category screen TypeActivity using StartScreen's helpers. publishApproved seeds
 * approved videos in one category, and open launches the screen with that category's name and id.
 * The first test then checks the title, a first page of ten rows, one more row after a pull up,
 * and the extras sent when a row is tapped. A category with no videos must show the empty layout
 * instead.
 */
package com.dorreno.yy.heyuanyy.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.video.TypeActivity;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;

import org.junit.Test;

public class TypeActivityTest extends StartScreen {

    /**
     * The name goes in as an extra and is expected back in the title bar. The id picks which
     * category's videos the list shows.
     */
    private TypeActivity open(String name, String id) {
        return launch(TypeActivity.class, new Intent(app, TypeActivity.class)
                .putExtra(TypeActivity.TYPE_NAME, name).putExtra(TypeActivity.TYPE_ID, id));
    }

    // J14: the category's videos only, ten a page; a tap opens the video as "category".
    @Test
    public void categoryVideosPaged() {
        // Ten new approved videos plus the seed video already in category "2" make eleven. The
        // first page of ten is therefore full, and the second page holds one row.
        publishApproved(10, "2");
        TypeActivity type = open("舞蹈", "2");
        assertEquals("舞蹈", text(type.getWindow().getDecorView(), R.id.titlebar_tv));
        RecyclerView list = type.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling far down first puts the list at its end. The negative pull on the list's
        // parent then asks for the next page instead of a refresh.
        list.scrollBy(0, 100000);
        pull((View) list.getParent(), -400);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
        // Row 10 is the eleventh and last row, the one that arrived on the second page.
        assertEquals("采茶舞排练花絮", text(row(list, 10), R.id.tv_title));   // the seed one, oldest

        click(row(list, 10));
        Intent video = nextStarted(type);
        assertEquals("v3", video.getStringExtra(VideoDeatilActivity.VIDEO_ID));
        assertEquals("category", video.getStringExtra(VideoDeatilActivity.VIDEO_TYPE));
    }

    // J14: a category without videos shows the empty view.
    @Test
    public void emptyCategoryShowsEmptyView() {
        TypeActivity type = open("娱乐", "1");
        idleUntil(() -> type.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }
}
