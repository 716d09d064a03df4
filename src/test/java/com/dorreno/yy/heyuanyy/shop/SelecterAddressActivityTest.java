/*
 * Tests the place picker: it shows the place from its ADDRESS extra, switches to the POI of a
 * location fix, lists addresses added through the edit dialog, and hands a place back as a result
 * with ADDRESS, LATITUDE, LONGITUDE and CITY extras. addByDialog performs the whole add: open the
 * edit dialog, turn the region wheels, confirm, fill the fields and send. Without a login, sending
 * leads to a prompt whose confirm button starts LoginActivity.
 */
package com.dorreno.yy.heyuanyy.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.SelecterAddressActivity;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.view.dialog.DialogEditMyAddress;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelecterAddressActivityTest extends ShopScreenTest {

    @Test
    public void currentPlaceIsHandedBackAndAddedAddressIsListed() {
        loginAs(BUYER);
        SelecterAddressActivity pick = launch(SelecterAddressActivity.class, new Intent().putExtra("ADDRESS", "杭州市"));
        TextView here = pick.findViewById(R.id.tv_address);
        assertEquals("杭州市", here.getText().toString());
        // The fix replaces the text taken from the intent.
        pick.onLocationChanged(MyFragment6Test.location(0, 23.7435, 114.7, "河源市政府", "河源市"));   // the fix AMap hands over
        assertEquals("河源市政府", here.getText().toString());

        addByDialog(pick, "李四", "13933334444", "长安街1号");
        RecyclerView saved = pick.findViewById(R.id.recycler);
        idleUntil(() -> row(saved, 0) != null);
        assertEquals("北京市-北京市-东城区-长安街1号", text(row(saved, 0), R.id.tv_address));
        assertEquals(1, myAddresses().size());

        // Tapping the current place returns the fix: latitude and longitude come back as the
        // doubles' strings, so 114.7 reads "114.7", not "114.7000".
        click(here);
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("河源市政府", result.getStringExtra("ADDRESS"));
        assertEquals("23.7435", result.getStringExtra("LATITUDE"));
        assertEquals("114.7", result.getStringExtra("LONGITUDE"));
        assertEquals("河源市", result.getStringExtra("CITY"));
    }

    @Test
    public void addressInXinjiangComesBackWithItsOwnCity() {
        loginAs(BUYER);
        SelecterAddressActivity pick = launch(SelecterAddressActivity.class, new Intent().putExtra("ADDRESS", "杭州市"));
        addByDialog(pick, "王五", "13955556666", "团结路3号", "新疆维吾尔自治区", "喀什地区", "疏勒县");
        RecyclerView saved = pick.findViewById(R.id.recycler);
        idleUntil(() -> row(saved, 0) != null);
        assertEquals("新疆维吾尔自治区-喀什地区-疏勒县-团结路3号", text(row(saved, 0), R.id.tv_address));

        // A saved row returns only its street as ADDRESS and its second region part as CITY, here
        // the prefecture, not the province.
        click(row(saved, 0));
        idleUntil(pick::isFinishing);
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("团结路3号", result.getStringExtra("ADDRESS"));
        assertEquals("喀什地区", result.getStringExtra("CITY"));
    }

    @Test
    public void addingWithoutLoginPromptsLogin() {
        SelecterAddressActivity pick = launch(SelecterAddressActivity.class, new Intent().putExtra("ADDRESS", "杭州市"));
        addByDialog(pick, "李四", "13933334444", "长安街1号");
        idleUntil(() -> pick.getSupportFragmentManager().findFragmentByTag(RechargeDialog.class.getSimpleName()) != null);
        DialogFragment login = (DialogFragment) pick.getSupportFragmentManager().findFragmentByTag(RechargeDialog.class.getSimpleName());
        // The prompt is found by its tag once attached; settling lets its view fill before its
        // text is read.
        settle();
        assertEquals("请先登录/注册", text(login.getView(), R.id.id_tv_content));
        click(login.getView().findViewById(R.id.id_tv_right));
        assertEquals(LoginActivity.class.getName(), nextStarted(pick).getComponent().getClassName());
    }

    /** Adds an address in the region that the wheels are turned to, as a user turns them (the first entries when none). */
    private static void addByDialog(SelecterAddressActivity pick, String name, String phone, String street, String... region) {
        click(pick.findViewById(R.id.tv_add));
        Dialog edit = ShadowDialog.getLatestDialog();
        click(edit.findViewById(R.id.ll_address));
        // The picker is open once it has replaced the edit dialog as the latest dialog.
        idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof DialogEditMyAddress));
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are gathered from the picker's view tree in order, so region[0] turns the
        // first wheel, region[1] the second, and so on.
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        for (int i = 0; i < region.length; i++) {
            // Each wheel is turned to the index of its name among the displayed values; wheels
            // beyond the given names are left as they are.
            turn(wheels.get(i), Arrays.asList(wheels.get(i).getDisplayedValues()).indexOf(region[i]));
        }
        pickWheels();
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_address)).setText(street);
        click(edit.findViewById(R.id.tv_send));
    }
}
