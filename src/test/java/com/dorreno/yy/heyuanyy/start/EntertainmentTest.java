/*
 * Tests the live-show screens. The list shows two sites, each with its head count against
 * capacity, and a tap opens that site's detail. The detail shows the site, its address and a
 * programme of three shows, and its head count goes up once an admission code is scanned. Tapping
 * the address offers the installed map apps: the Baidu link carries BD-09 coordinates that this
 * test derives from the geocoded GCJ-02 point, and the AMap link carries only the address.
 */
package com.dorreno.yy.heyuanyy.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.video.EntertainmentDetailActivity;
import com.dorreno.yy.heyuanyy.activity.video.EntertainmentListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EntertainmentTest extends StartScreen {

    // J11: the live-show sites, each opening its detail.
    @Test
    public void listShowsScenesAndOpensDetail() {
        EntertainmentListActivity list = launch(EntertainmentListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Rows load asynchronously; the test waits for both sites.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("周末客家山歌专场", text(row(rows, 0), R.id.tv_title));
        // Before any admission the count reads 0 of a capacity of 200.
        assertEquals("（共0/200人）", text(row(rows, 0), R.id.tv_num));
        click(row(rows, 1));
        Intent detail = nextStarted(list);
        assertEquals(EntertainmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("sc2", detail.getStringExtra(EntertainmentDetailActivity.ENTERTAIN_ID));
    }

    /**
     * Opens a site's detail and waits for its three programme rows, so every caller starts from a
     * loaded screen.
     */
    private EntertainmentDetailActivity detail(String id) {
        EntertainmentDetailActivity a = launch(EntertainmentDetailActivity.class,
                new Intent(app, EntertainmentDetailActivity.class).putExtra(EntertainmentDetailActivity.ENTERTAIN_ID, id));
        RecyclerView shows = a.findViewById(R.id.recycler);
        idleUntil(() -> shows.getAdapter().getItemCount() == 3);
        return a;
    }

    // J12: site details and the programme; the head count follows admissions.
    @Test
    public void detailShowsSiteAndProgramme() {
        loginAs("13800000001");
        // Scanning sc1's admission code as a logged-in user admits one person, so the detail reads
        // 1/200 below.
        call("qrCode", "qrCode", "HYYY-ADMIT-sc1");
        EntertainmentDetailActivity a = detail("sc1");
        assertEquals("周末客家山歌专场", text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("1/200", text(a.getWindow().getDecorView(), R.id.tv_num));
        assertEquals("广东省河源市源城区文化广场", text(a.getWindow().getDecorView(), R.id.tv_address));
        RecyclerView shows = a.findViewById(R.id.recycler);
        assertEquals("采茶舞", text(row(shows, 1), R.id.tv_show_name));
    }

    // J13: the address is geocoded and offered to the installed map apps; Baidu gets BD-09 coordinates.
    @Test
    public void addressOpensMapApps() {
        // Both map apps are installed, so the chooser offers both the Baidu row and the AMap row.
        for (String pkg : new String[] {"com.baidu.BaiduMap", "com.autonavi.minimap"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(p);
        }
        EntertainmentDetailActivity a = detail("sc1");
        String addr = "广东省河源市源城区文化广场";

        click(a.findViewById(R.id.rl_address));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.ll_baidu));
        // GCJ-02 (23.7437, 114.7003) of the geocoder, turned into BD-09
        double x = 114.7003, y = 23.7437, xPi = Math.PI * 3000.0 / 180.0;
        // z and theta are the steps of the GCJ-02 to BD-09 conversion; the test repeats the exact
        // arithmetic so the doubles print the same as in the app's URI.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        String baidu = nextStarted(a).getDataString();
        // Baidu's destination is given as latitude first, z·sin(theta)+0.006, then longitude,
        // z·cos(theta)+0.0065.
        assertEquals("baidumap://map/direction?destination=latlng:" + (z * Math.sin(theta) + 0.006) + ","
                + (z * Math.cos(theta) + 0.0065) + "|name:" + addr + "&mode=driving&src=", baidu);

        click(a.findViewById(R.id.rl_address));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_gaode));
        // The AMap route link names the destination by its address only, with no coordinates.
        assertEquals("androidamap://route?sourceApplication=amap&dname=" + addr + "&dev=0&t=0", nextStarted(a).getDataString());
    }
}
