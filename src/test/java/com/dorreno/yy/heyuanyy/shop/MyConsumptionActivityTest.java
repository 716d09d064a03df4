/*
 * Covers the order list: paging in tens, paying an unpaid order again from its row, and reviewing
 * a delivered item only once. Orders are made on the server before launch, and the fake server's
 * payment ids show whether each tap started a fresh payment. Status codes read from myOrders go
 * 10A unpaid, 10B paid, 10C delivered. The shared helpers choose, scrollToEnd and nested pick a
 * pay way from the latest dialog, scroll the list to its end and reach the first row's inner item
 * list.
 */
package com.dorreno.yy.heyuanyy.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.MyConsumptionActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopCommentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyConsumptionActivityTest extends ShopScreenTest {

    @Test
    public void ordersPageByTenAndAnUnpaidOneIsPaidAgain() {
        loginAs(BUYER);
        addAddress("张三", "13911112222", "广东省-河源市-源城区-大同路1号");
        // Eleven orders is one more than a page, so a second page must load with one row.
        for (int i = 0; i < 11; i++) orderUnpaid("s1[g1:1]");
        MyConsumptionActivity orders = launch(MyConsumptionActivity.class);
        RecyclerView rows = orders.findViewById(R.id.recycler);
        idleUntil(() -> rows(rows) == 10 && row(rows, 0) != null);
        assertEquals("未支付", text(row(rows, 0), R.id.tv_status));
        scrollToEnd(rows);   // 10 rows: there may be more
        idleUntil(() -> rows(rows) == 11);
        scrollToEnd(rows);
        // A further scroll past the last page gets only the no-more-data toast.
        assertEquals("没有更多数据了", toast());

        String orderId = myOrders().get(0).getAsJsonObject().get("orderId").getAsString();
        String firstPay = server.lastPaymentId();
        rows.scrollToPosition(0);
        idleUntil(() -> row(rows, 0) != null);
        click(row(rows, 0));
        // Each pay attempt asks the server for a new payment id, so the Alipay try must differ
        // from the one made when the order was placed.
        choose("支付宝支付");   // no payment service answers
        idleUntil(() -> "支付失败".equals(toast()));
        String zfbPay = server.lastPaymentId();
        assertNotEquals(firstPay, zfbPay);

        click(row(rows, 0));
        choose("微信支付");   // then WeChat reports success
        // Waiting for the id to change shows the WeChat request reached the server; the server
        // side is marked paid before WeChat's success result is delivered.
        idleUntil(() -> !zfbPay.equals(server.lastPaymentId()));
        settle();
        assertTrue(server.completePayment(server.lastPaymentId()));
        ShopBuyOrderActivityTest.wxPayResult(0);
        idleUntil(() -> row(rows, 0) != null && "未发货/未消费".equals(text(row(rows, 0), R.id.tv_status)));
        assertEquals("10B", myOrders().get(0).getAsJsonObject().get("status").getAsString());
        // The row was paid in place: the order id is the same, so no new order was made.
        assertEquals(orderId, myOrders().get(0).getAsJsonObject().get("orderId").getAsString());

        Dialog last = ShadowDialog.getLatestDialog();
        click(row(rows, 0));   // paid: nothing to pay
        // A paid row opens no dialog; the latest dialog is still the same object.
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void deliveredItemIsReviewedOnce() {
        loginAs(BUYER);
        addAddress("张三", "13911112222", "广东省-河源市-源城区-大同路1号");
        // The new order is paid on the server at once, so it can be marked delivered.
        assertTrue(server.completePayment(orderUnpaid("s1[g1:1]")));
        String item = myOrders().get(0).getAsJsonObject().getAsJsonArray("commodities").get(0)
                .getAsJsonObject().get("orderItemId").getAsString();
        // The item's status is changed under another account and then the buyer logs back in
        // before the list opens.
        loginAs("13800000003");
        call("updateOrderStatus", "orderItemId", item, "status", "10C");
        loginAs(BUYER);

        MyConsumptionActivity orders = launch(MyConsumptionActivity.class);
        RecyclerView rows = orders.findViewById(R.id.recycler);
        idleUntil(() -> nested(rows) != null);
        assertEquals("已发货/已消费", text(row(rows, 0), R.id.tv_status));
        click(nested(rows));
        // The nested item, not the order row, starts the review screen for a result.
        Intent review = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(ShopCommentActivity.class.getName(), review.getComponent().getClassName());

        ShopCommentActivity comment = launch(ShopCommentActivity.class, review);
        click(comment.findViewById(R.id.tv_fabu));
        // Publishing an empty review is refused with a toast and the screen stays open.
        assertEquals("还未输入评价", toast());
        ((EditText) comment.findViewById(R.id.edt_comment)).setText("味道很正宗");
        click(comment.findViewById(R.id.tv_fabu));
        idleUntil(comment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        JsonObject posted = call("getShopComment", "shopId", "s1").getAsJsonObject("result")
                .getAsJsonArray("mallComments").get(0).getAsJsonObject();
        assertEquals("味道很正宗", posted.get("content").getAsString());
        assertEquals("单人套餐", posted.get("commoditySize").getAsString());

        // Feeding RESULT_OK back marks the item reviewed, so a second tap starts nothing.
        shadowOf(orders).receiveResult(review, Activity.RESULT_OK, null);
        settle();
        click(nested(rows));   // reviewed: no second review
        assertNull(shadowOf(orders).getNextStartedActivityForResult());
    }

    /** Taps the pay way in the order's choice list. */
    private static void choose(String way) {
        // The dialog is taken to hold the two pay ways; whichever of the first two entries matches
        // is clicked, and the assertion catches a missing way.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.getListView();
        int i = way.equals(list.getAdapter().getItem(0)) ? 0 : 1;
        assertEquals(way, list.getAdapter().getItem(i));
        // The item's view is built fresh from the adapter and passed with the position as both
        // position and id, as a real tap reports them.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Scrolls down as a finger would until the list cannot go further. */
    private static void scrollToEnd(RecyclerView rows) {
        // Each time the condition is checked, it scrolls 1000 px more and stops once the list
        // cannot move down, which also gives a page load time to add rows.
        idleUntil(() -> {
            rows.scrollBy(0, 1000);
            return !rows.canScrollVertically(1);
        });
    }

    /**
     * Returns the first item of the first row's inner list, or null while either list has not laid
     * out yet.
     */
    private static View nested(RecyclerView rows) {
        View r = row(rows, 0);
        return r == null ? null : row((RecyclerView) r.findViewById(R.id.recycler), 0);
    }
}
