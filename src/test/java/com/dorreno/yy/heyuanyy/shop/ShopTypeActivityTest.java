/*
 * Tests the search results for the keyword 课: each result shows its distance from the location
 * saved in preferences, the distance filter narrows the list, and tapping a row opens that shop's
 * detail.
 */
package com.dorreno.yy.heyuanyy.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopDetailActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopTypeActivity;
import com.github.lazylibrary.util.PreferencesUtils;

import org.junit.Test;

public class ShopTypeActivityTest extends ShopScreenTest {

    @Test
    public void searchResultsFollowTheDistanceFilter() {
        // Distances are measured from these saved coordinates, which put the class at 1.8km.
        PreferencesUtils.putString(app, "MY_LATITUDE", "23.7435");
        PreferencesUtils.putString(app, "MY_LONGITUDE", "114.7000");
        ShopTypeActivity found = launch(ShopTypeActivity.class, new Intent().putExtra(ShopTypeActivity.CONTENT_STR, "课"));
        RecyclerView grid = found.findViewById(R.id.recycler);
        idleUntil(() -> row(grid, 0) != null);
        assertEquals(1, rows(grid));
        assertEquals("少儿舞蹈体验课", text(row(grid, 0), R.id.tv_name));
        assertEquals("1.8km", text(row(grid, 0), R.id.tv_address));

        click(found.findViewById(R.id.ll_quyu));
        RecyclerView distances = found.findViewById(R.id.recycler2);
        idleUntil(() -> row(distances, 1) != null);
        click(row(distances, 1));   // 1km: the class is farther
        // At 1.8km the class lies outside the 1km filter, so the list empties and the empty layout
        // shows.
        idleUntil(() -> rows(grid) == 0);
        assertEquals(View.VISIBLE, found.findViewById(R.id.empty_layout).getVisibility());

        click(found.findViewById(R.id.ll_quyu));
        // Row 2, the 3km filter, takes in 1.8km, so the class comes back.
        click(row(distances, 2));   // 3km
        idleUntil(() -> row(grid, 0) != null);
        click(row(grid, 0));
        Intent detail = nextStarted(found);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped result's shop id.
        assertEquals("s3", detail.getStringExtra("SHOP_ID"));
    }
}
