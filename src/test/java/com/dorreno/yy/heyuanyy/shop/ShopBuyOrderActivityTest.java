/*
 * Tests the buy screen: the default address and its region set the price, a different address is
 * chosen through MyAddressActivity, and the pay result decides what follows. Alipay fails here
 * since no payment service answers, while WeChat results are fed through WXPayEntryActivity by
 * wxPayResult, which MyConsumptionActivityTest also uses. Order status on the server (10A unpaid,
 * 10B paid) is checked after each outcome.
 */
package com.dorreno.yy.heyuanyy.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.PaySuccessActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopBuyOrderActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyAddressActivity;
import com.dorreno.yy.heyuanyy.view.dialog.PayResultDialog;
import com.dorreno.yy.heyuanyy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ShopBuyOrderActivityTest extends ShopScreenTest {

    @Test
    public void chosenAddressPricesTheOrderAndFailedAlipayShowsFailure() {
        loginAs(BUYER);
        addAddress("张三", "13911112222", "广东省-河源市-源城区-大同路1号");
        addAddress("李四", "13933334444", "新疆维吾尔自治区-乌鲁木齐市-天山区-解放路2号");
        ShopBuyOrderActivity order = launch(ShopBuyOrderActivity.class,
                new Intent().putExtra(ShopBuyOrderActivity.CART_STR, "s2[g3:2]"));
        TextView buy = order.findViewById(R.id.tv_buy);
        // Two of g3 at 58.00 each give 116.00 to a Guangdong address.
        idleUntil(() -> buy.getText().toString().equals("立刻购买 ￥116.00"));
        assertEquals("张三", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
        // One shop in the cart string gives one row.
        assertEquals(1, rows((RecyclerView) order.findViewById(R.id.recycler)));

        click(order.findViewById(R.id.rl_all_address));
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        // The same launch is drained from the plain started list, so the later nextStarted check
        // sees only what payment starts.
        nextStarted(order);
        assertEquals(MyAddressActivity.class.getName(), pick.getComponent().getClassName());
        MyAddressActivity book = launch(MyAddressActivity.class, pick);
        RecyclerView rows = book.findViewById(R.id.recycler);
        idleUntil(() -> row(rows, 1) != null);
        click(row(rows, 1));
        assertTrue(book.isFinishing());
        // The address book's result intent is handed back as the answer to the pick.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        assertEquals("李四", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
        // Worked price: 2 × 58.00 = 116.00, plus 20 fare for the Xinjiang region, gives 136.00.
        idleUntil(() -> buy.getText().toString().equals("立刻购买 ￥136.00"));   // 新疆 adds 20 fare
        assertEquals("新疆维吾尔自治区-乌鲁木齐市-天山区-解放路2号", ((TextView) order.findViewById(R.id.tv_address)).getText().toString());

        click(buy);   // Alipay is the default; no payment service answers
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayResultDialog);
        assertEquals("支付失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_result)).getText().toString());
        assertEquals("支付失败", toast());
        assertNull(nextStarted(order));
        // A failed payment leaves the order made but unpaid, and nothing further is started.
        assertEquals("10A", myOrders().get(0).getAsJsonObject().get("status").getAsString());   // still unpaid
    }

    @Test
    public void weChatResultDecidesSuccess() {
        loginAs(BUYER);
        ShopBuyOrderActivity order = launch(ShopBuyOrderActivity.class,
                new Intent().putExtra(ShopBuyOrderActivity.CART_STR, "s1[g1:1]"));
        TextView buy = order.findViewById(R.id.tv_buy);
        idleUntil(() -> buy.getText().toString().equals("立刻购买 ￥38.00"));
        click(buy);
        // With no address, buying is refused with a toast.
        assertEquals("还未选中收货地址", toast());

        addAddress("张三", "13911112222", "广东省-河源市-源城区-大同路1号");
        // The screen is launched again so it loads the newly added address.
        order = launch(ShopBuyOrderActivity.class, new Intent().putExtra(ShopBuyOrderActivity.CART_STR, "s1[g1:1]"));
        TextView name = order.findViewById(R.id.tv_name);
        idleUntil(() -> name.getText().toString().equals("张三"));
        // Choosing WeChat before buying sends the pay request that way.
        click(order.findViewById(R.id.ll_wx));
        click(order.findViewById(R.id.tv_buy));
        idleUntil(() -> server.lastPaymentId() != null);
        String pay = server.lastPaymentId();

        // A cancel code shows a toast and starts nothing.
        wxPayResult(-2);
        assertEquals("支付取消", toast());
        assertNull(nextStarted(order));

        // The server is marked paid first; a success code then shows a toast, opens the success
        // screen, and the order reads 10B.
        assertTrue(server.completePayment(pay));
        wxPayResult(0);
        assertEquals("支付成功", toast());
        assertEquals(PaySuccessActivity.class.getName(), nextStarted(order).getComponent().getClassName());
        assertEquals("10B", myOrders().get(0).getAsJsonObject().get("status").getAsString());
    }

    /** WeChat hands its pay result to WXPayEntryActivity (token, checksum and command extras, as the SDK checks them). */
    static void wxPayResult(int errCode) {
        // prepayId is set to a non-null value; errCode alone carries the outcome.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "p";
        // setup runs the entry activity through creation to resume, and it must finish itself
        // after handing on the result; settle then lets the pay screen react.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp)).setup().get().isFinishing());
        settle();
    }
}
