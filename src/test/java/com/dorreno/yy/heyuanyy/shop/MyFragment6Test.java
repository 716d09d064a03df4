/*
 * Drives the mall tab of MainActivity2 (position 2): location fixes and a picked place set the
 * address line and the stored coordinates, then the distance and sort choices refilter the shop
 * grid, and taps open detail, cart and search. Each refilter goes through reload, which runs the
 * action and waits for the grid's adapter to report a change, so one answer is never mistaken for
 * the next. location builds the AMapLocation fixes that this test and SelecterAddressActivityTest
 * feed to the listeners.
 */
package com.dorreno.yy.heyuanyy.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.advertisement.SelecterAddressActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopCartActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopDetailActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopTypeActivity;
import com.dorreno.yy.heyuanyy.fragment.MyFragment6;
import com.amap.api.location.AMapLocation;
import com.github.lazylibrary.util.PreferencesUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class MyFragment6Test extends ShopScreenTest {

    @Test
    public void noFixFallsBackThenPickedPlaceAndDistanceFilterTheGrid() {
        loginAs(BUYER);
        MainActivity2 main = launch(MainActivity2.class, new Intent().putExtra(MainActivity2.SELECTOR_HOME_POSITION, 2));
        MyFragment6 mall = mall(main);
        View tab = mall.getView();
        RecyclerView grid = tab.findViewById(R.id.recycler);
        // The tab's first loads are let finish, so a later reload waits on its own answer and not
        // on these.
        settle();   // the tab's first loads
        // no fix (no location service here): the fallback place
        reload(grid, () -> mall.onLocationChanged(location(12, 0, 0, null, null)));
        idleUntil(() -> "杭州市".equals(text(tab, R.id.tv_address)) && rows(grid) == 3);
        assertEquals("30", PreferencesUtils.getString(app, "MY_LATITUDE"));
        // A good fix shows its POI name and stores its latitude as given.
        reload(grid, () -> mall.onLocationChanged(location(0, 23.7435, 114.7, "河源市政府", "河源市")));
        idleUntil(() -> "河源市政府".equals(text(tab, R.id.tv_address)));
        assertEquals("23.7435", PreferencesUtils.getString(app, "MY_LATITUDE"));

        click(tab.findViewById(R.id.ll_address));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The same launch is also drained from the plain started list, so the later nextStarted
        // calls read the detail and cart launches.
        nextStarted(main);
        assertEquals(SelecterAddressActivity.class.getName(), pick.getComponent().getClassName());
        // The picked place's address text and coordinate strings are taken as given from the
        // result extras and stored.
        reload(grid, () -> shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("LATITUDE", "23.7435")
                .putExtra("LONGITUDE", "114.7000").putExtra("ADDRESS", "市政府附近").putExtra("CITY", "河源市")));
        assertEquals("市政府附近", text(tab, R.id.tv_address));
        assertEquals("114.7000", PreferencesUtils.getString(app, "MY_LONGITUDE"));

        click(tab.findViewById(R.id.ll_quyu));
        RecyclerView distances = tab.findViewById(R.id.recycler2);
        idleUntil(() -> row(distances, 2) != null);
        // The distance list sits in a panel that shows while choosing and hides after a pick.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_quyu_next).getVisibility());
        assertEquals("3km", text(row(distances, 2), R.id.tv_address));
        reload(grid, () -> click(row(distances, 2)));
        // The 3 km filter leaves two of the three shops.
        idleUntil(() -> rows(grid) == 2 && row(grid, 1) != null);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_quyu_next).getVisibility());

        click(tab.findViewById(R.id.ll_paixu));
        // Sorting nearest first puts the tofu set ahead of the dance class.
        reload(grid, () -> click(tab.findViewById(R.id.tv_juli)));   // nearest first
        idleUntil(() -> row(grid, 0) != null && "客家酿豆腐套餐".equals(text(row(grid, 0), R.id.tv_name)));
        assertEquals("少儿舞蹈体验课", text(row(grid, 1), R.id.tv_name));

        click(tab.findViewById(R.id.ll_quyu));
        // The 1 km filter leaves only shop s1, whose tap hands its id to the detail screen.
        reload(grid, () -> click(row(distances, 1)));   // 1km
        idleUntil(() -> rows(grid) == 1);
        click(row(grid, 0));
        Intent detail = nextStarted(main);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s1", detail.getStringExtra("SHOP_ID"));

        click(tab.findViewById(R.id.iv_right));
        assertEquals(ShopCartActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void searchNeedsText() {
        // No login is done here: the search box needs no account.
        MainActivity2 main = launch(MainActivity2.class, new Intent().putExtra(MainActivity2.SELECTOR_HOME_POSITION, 2));
        View tab = mall(main).getView();
        click(tab.findViewById(R.id.img_search));
        assertEquals("还未输入内容", toast());
        ((EditText) tab.findViewById(R.id.edt_search)).setText("鱼干");
        click(tab.findViewById(R.id.img_search));
        // Other launches may be queued ahead of the search; they are skipped until
        // ShopTypeActivity, and if none was started search ends null and the test fails on it.
        Intent search;
        do {
            search = nextStarted(main);
        } while (search != null && !ShopTypeActivity.class.getName().equals(search.getComponent().getClassName()));
        assertEquals("鱼干", search.getStringExtra("CONTENT_STR"));
    }

    /** What AMap hands the listener: a fix, or (errorCode != 0) a failure. */
    /**
     * Runs action and waits until the grid is refilled from the answer it asked for. Each reload is
     * awaited before the next step, since two refreshes in flight land in arrival order.
     */
    private static void reload(RecyclerView grid, Runnable action) {
        // Only onChanged is counted, so the grid must be refilled with a full change notice for
        // the wait to end; the adapter must already be set.
        AtomicInteger changes = new AtomicInteger();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        };
        grid.getAdapter().registerAdapterDataObserver(observer);
        action.run();
        idleUntil(() -> changes.get() > 0);
        // The observer is removed so later reloads count only their own changes.
        grid.getAdapter().unregisterAdapterDataObserver(observer);
    }

    /**
     * Provider "gps" is fixed; poi and city may be null, as in the failed fix.
     */
    static AMapLocation location(int errorCode, double lat, double lng, String poi, String city) {
        AMapLocation l = new AMapLocation("gps");
        l.setErrorCode(errorCode);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setPoiName(poi);
        l.setCity(city);
        return l;
    }
}
