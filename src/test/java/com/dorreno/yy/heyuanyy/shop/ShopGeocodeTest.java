/*
 * Tests three jobs that depend on geocoded coordinates, which come back as 23.7437 and 114.7003 in
 * each case checked here. Picking a saved address returns the street part, the coordinates and the
 * address's city as the activity result. Tapping the shop's address opens a map chooser that shows
 * only the installed map apps and holds the full address and its coordinates. A location update
 * sent to the mall tab registers this install for push with the user id and the city.
 */
package com.dorreno.yy.heyuanyy.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.advertisement.SelecterAddressActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopDetailActivity;
import com.dorreno.yy.heyuanyy.fragment.MyFragment6;
import com.dorreno.yy.heyuanyy.utils.JpushUtil;
import com.dorreno.yy.heyuanyy.view.dialog.DialogMapSelecter;
import com.github.lazylibrary.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs resting on AMap geocoding (answered by the stand-in at geo_latitude/geo_longitude) and the push registration. */
public class ShopGeocodeTest extends ShopScreenTest {

    // J27: a saved address is geocoded and handed back with its street part.
    @Test
    public void savedAddressIsGeocodedAndHandedBack() {
        loginAs(BUYER);
        addAddress("张三", "13911112222", "广东省-河源市-源城区-大同路1号");
        // The ADDRESS extra names a different city, so the CITY in the result cannot have come
        // from that extra.
        SelecterAddressActivity pick = launch(SelecterAddressActivity.class, new Intent().putExtra("ADDRESS", "杭州市"));
        RecyclerView saved = pick.findViewById(R.id.recycler);
        // row returns null until the saved address is laid out, so the test waits before tapping
        // it.
        idleUntil(() -> row(saved, 0) != null);
        click(row(saved, 0));
        // The screen finishes itself once geocoding is done, and only then is the result intent
        // set.
        idleUntil(pick::isFinishing);
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // From 广东省-河源市-源城区-大同路1号 only the last dash-separated part, 大同路1号, is handed back.
        assertEquals("大同路1号", result.getStringExtra("ADDRESS"));
        assertEquals("23.7437", result.getStringExtra("LATITUDE"));
        assertEquals("114.7003", result.getStringExtra("LONGITUDE"));
        assertEquals("河源市", result.getStringExtra("CITY"));   // the city the address names
    }

    // J36: the shop's address is geocoded and offered to the installed map apps.
    @Test
    public void shopAddressOpensMapChoice() {
        // Only the AMap package is installed, so the chooser must hide the Baidu row and show the
        // AMap row.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        ShopDetailActivity shop = launch(ShopDetailActivity.class, new Intent().putExtra("SHOP_ID", "s1"));
        View address = shop.findViewById(R.id.tv_address);
        // The test taps only after the address text has loaded.
        idleUntil(() -> "广东省-河源市-源城区-越王大道88号".equals(text(shop.getWindow().getDecorView(), R.id.tv_address)));
        click(address);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogMapSelecter);
        Dialog maps = ShadowDialog.getLatestDialog();
        assertTrue(maps.isShowing());
        assertEquals(View.GONE, maps.findViewById(R.id.ll_baidu).getVisibility());
        assertEquals(View.VISIBLE, maps.findViewById(R.id.ll_gaode).getVisibility());
        // Reflection reads the dialog's private fields, which hold the full address rather than
        // only the street, and the coordinates as strings.
        assertEquals("广东省-河源市-源城区-越王大道88号", ReflectionHelpers.getField(maps, "address"));
        assertEquals("23.7437", ReflectionHelpers.getField(maps, "latitude"));
        assertEquals("114.7003", ReflectionHelpers.getField(maps, "longitude"));
    }

    // J21: a location fix registers this install for push with the user and the fix's city.
    @Test
    public void locationFixRegistersPush() {
        loginAs(BUYER);
        String userId = PreferencesUtils.getString(app, "USER_ID");
        // Position 2 opens the mall tab, the MyFragment6 that mall() returns.
        MainActivity2 main = launch(MainActivity2.class, new Intent().putExtra(MainActivity2.SELECTOR_HOME_POSITION, 2));
        // mall() has stopped the SDK's own location client, so this location update is the only
        // one the tab receives.
        mall(main).onLocationChanged(MyFragment6Test.location(0, 23.7435, 114.7, "河源市政府", "河源市"));
        // The server records the pushed city by push device id and user id; the test waits until
        // the registration has arrived.
        idleUntil(() -> server.pushedCity(JpushUtil.udid, userId) != null);
        assertEquals("河源市", server.pushedCity(JpushUtil.udid, userId));
    }
}
