/*
 * Drives the address book screen through a full round: one address is seeded for the logged-in
 * buyer, a second is added through the edit dialog's region picker, the default moves to the new
 * row, the old row is edited and then deleted through the confirm dialog. Every step that waits on
 * a server answer is awaited with idleUntil before the next click, because rows and labels change
 * only after the reply arrives. The server's copy (myAddresses) is checked alongside the screen so
 * both sides agree.
 */
package com.dorreno.yy.heyuanyy.shop;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.my.MyAddressActivity;
import com.dorreno.yy.heyuanyy.view.dialog.DialogEditMyAddress;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyAddressActivityTest extends ShopScreenTest {

    @Test
    public void addEditDefaultAndDelete() {
        loginAs(BUYER);
        addAddress("张三", "13911112222", "广东省-河源市-源城区-大同路1号");
        MyAddressActivity book = launch(MyAddressActivity.class);
        RecyclerView rows = book.findViewById(R.id.recycler);
        idleUntil(() -> row(rows, 0) != null);
        // The only stored address sits in row 0 and carries the default label, so a lone address
        // counts as the default.
        assertEquals("已设为默认", text(row(rows, 0), R.id.tv_all_check));

        click(book.findViewById(R.id.tv_add_address));
        Dialog edit = ShadowDialog.getLatestDialog();
        // Sending with no region picked is refused with a toast and the dialog stays open, so the
        // same dialog is reused for the rest of the add.
        click(edit.findViewById(R.id.tv_send));
        assertEquals("还未选择地址", toast());
        click(edit.findViewById(R.id.ll_address));   // region picker, first entries
        // The picker counts as open once it replaces the edit dialog as the latest dialog;
        // pickWheels then takes the first entry of each wheel.
        idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof DialogEditMyAddress));
        pickWheels();
        assertEquals("北京市-北京市-东城区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("1393333");
        ((EditText) edit.findViewById(R.id.et_address)).setText("长安街1号");
        // A seven-digit phone is refused; the eleven-digit one set next passes.
        click(edit.findViewById(R.id.tv_send));
        assertEquals("请输入正确手机号", toast());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13933334444");
        click(edit.findViewById(R.id.tv_send));
        idleUntil(() -> row(rows, 1) != null);
        assertEquals("北京市-北京市-东城区-长安街1号", text(row(rows, 1), R.id.tv_address));

        click(row(rows, 1).findViewById(R.id.tv_all_check));   // becomes the default
        idleUntil(() -> row(rows, 1) != null && "已设为默认".equals(text(row(rows, 1), R.id.tv_all_check)));
        // Only one row holds the default label at a time: moving it to row 1 puts row 0 back to
        // the plain label.
        assertEquals("设为默认", text(row(rows, 0), R.id.tv_all_check));

        click(row(rows, 0).findViewById(R.id.tv_edit));   // prefilled from the row
        edit = ShadowDialog.getLatestDialog();
        // The prefill splits the stored address on its dashes: the first three parts fill the
        // region and the fourth fills the street field.
        assertEquals("广东省-河源市-源城区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("大同路1号", ((TextView) edit.findViewById(R.id.et_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("张三丰");
        click(edit.findViewById(R.id.tv_send));
        idleUntil(() -> "张三丰".equals(text(row(rows, 0), R.id.tv_name)));
        // After the default moved, the edited row's defaultAddr reads "0" on the server.
        assertEquals("0", myAddresses().get(0).getAsJsonObject().get("defaultAddr").getAsString());

        click(row(rows, 0).findViewById(R.id.img_del));
        // Settling first lets the confirm dialog fragment attach, so the lookup by tag finds it.
        settle();
        DialogFragment confirm = (DialogFragment) book.getSupportFragmentManager()
                .findFragmentByTag(RechargeDialog.class.getSimpleName());
        assertEquals("是否确定删除", text(confirm.getView(), R.id.id_tv_content));
        click(confirm.getView().findViewById(R.id.id_tv_right));
        // Deleting row 0 leaves one row, and the server keeps the second-added address.
        idleUntil(() -> rows(rows) == 1);
        JsonObject left = myAddresses().get(0).getAsJsonObject();
        assertEquals("李四", left.get("receiver").getAsString());
    }
}
