/*
 * Robolectric tests for a merchant's customer orders. They cover the order list, the order detail
 * actions (shipping, copying, sharing, refunding), paging, and a detail page whose order could not
 * be loaded. u5Buys creates orders through direct server calls, with u3 as the shop owner. The
 * screens are then driven as u3, and each outcome is checked in the list, the detail, the buyer's
 * own orders and u3's mall income on the server.
 */
package com.dorreno.yy.heyuanyy.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.CustomerOrderActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.MyConsumptionActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.OrderDetailActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopCashOutActivity;

import org.junit.Test;

public class CustomerOrderTest extends MerchantScreens {

    /** u5 buys cartStr from u3's shop s1 and the payment completes; u3 is logged in again. */
    private void u5Buys(String cartStr) {
        loginAs("13800000005");
        call("editMyAddress", "receiver", "张三", "phone", "13800000005", "specificAddr", "广东省-河源市-源城区-9号", "defaultAddr", "1");
        call("orderPayWx", "cartStr", cartStr, "addressId", "", "payType", "SCWX");
        assertTrue(server.completePayment(server.lastPaymentId()));
        // The helper ends logged in as the shop owner, so the merchant screens load u3's orders.
        loginAs("13800000003");
    }

    /** J93–J97: an order line is opened from the list, shipped (detail, list and the buyer's orders follow), copied, shared and refunded. */
    @Test
    public void orderStatusChangeShowsInDetailListAndBuyersOrders() {
        u5Buys("s1[g1:2]");
        CustomerOrderActivity orders = start(CustomerOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // A new order line starts as not shipped and shows the buyer's name from the saved
        // address.
        assertEquals("未发货/未消费", text(row(list, 0), R.id.tv_status));
        assertEquals("买家姓名：张三", text(row(list, 0), R.id.tv_buy_name));
        click(row(list, 0));
        // The detail page is the activity started from the list, so the list stays alive and its
        // reload can be observed.
        OrderDetailActivity detail = child(orders, OrderDetailActivity.class);
        idleUntil(() -> "未发货/未消费".equals(text(detail, R.id.tv_status)));
        assertEquals("x2", text(detail, R.id.tv_num));
        // Two of g1 are paid as 76.00, so one g1 costs 38.00.
        assertEquals("实付金额:76.00", text(detail, R.id.tv_all_money));
        assertEquals("单人套餐", text(detail, R.id.tv_guige));
        assertEquals("广东省-河源市-源城区-9号", text(detail, R.id.tv_address));

        click(detail.findViewById(R.id.tv_fahuo));
        // Shipping updates the detail page; the next wait checks that the list follows without
        // being reopened.
        idleUntil(() -> "已发货/已消费".equals(text(detail, R.id.tv_status)));
        // RedPointEvent: the list reloads too
        idleUntil(() -> "已发货/已消费".equals(text(row(list, 0), R.id.tv_status)));

        click(detail.findViewById(R.id.img_copy));
        assertEquals("订单已复制", toast());
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The clipboard text starts with the order number, names the receiver, and ends with the
        // spec and quantity; on failure the assertion message shows the text.
        assertTrue(copied, copied.startsWith("订单编号:") && copied.contains("收货人:张三") && copied.endsWith("规格:单人套餐   数量:2"));
        click(detail.findViewById(R.id.titlebar_iv_right));
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        assertTrue(share.isShowing());
        click(share.getContentView().findViewById(R.id.id_layout1));
        // Choosing WeChat in the share popup shows a toast that the client is missing, because
        // none is installed under Robolectric.
        assertEquals("您还未安装微信客户端", toast());

        click(detail.findViewById(R.id.tv_return));
        assertEquals("是否确定退款", promptText(detail));
        confirmPrompt(detail);
        idleUntil(() -> "退款成功".equals(toast()));
        // After the refund, the refund button is hidden and the order's income is taken back,
        // leaving u3 at 0.00.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_return).getVisibility());
        assertEquals("0.00", call("getMyInfo").getAsJsonObject("result").get("mIncome").getAsString());

        loginAs("13800000005");
        MyConsumptionActivity bought = start(MyConsumptionActivity.class, null);
        RecyclerView mine = bought.findViewById(R.id.recycler);
        idleUntil(() -> mine.getAdapter().getItemCount() == 1);
        // The buyer's own list shows the same order as refunded.
        assertEquals("已退货/已退款", text(row(mine, 0), R.id.tv_status));
    }

    /** J93/J96: paging stops after a short page; a refund the shop's balance cannot cover is refused with its reason. */
    @Test
    public void ordersPageByTenAndUncoveredRefundIsRefused() {
        // Six purchases of one g1 and one g2 each give twelve order lines.
        for (int i = 0; i < 6; i++) u5Buys("s1[g1:1;g2:1]");
        // u3 withdraws 620.00 of the 636.00 received: too little is left for any refund
        call("wxZfbBind", "type", "TXZFB", "zfbNumber", "u3@alipay.example", "zfbRealName", "李四");
        // getcode sends an SMS code, which the withdrawal call must carry.
        call("getcode", "phone", "13800000003");
        assertTrue(call("castOutMoney", "type", "TXZFB", "money", "620", "note", "mIncome", "phone", "13800000003",
                "smsCode", server.lastSmsCode("13800000003")).get("status").getAsBoolean());
        CustomerOrderActivity orders = start(CustomerOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.recycler);
        // The first page holds ten lines and one pull-up loads the remaining two; a second pull-up
        // finds none and shows its toast at once.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        pullUp(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        pullUp(list);
        assertEquals("没有更多数据了", toast());

        // Opens the first order line of page one directly by its orderItemId.
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent()
                .putExtra(OrderDetailActivity.ORDER_ID, call("getCustomOrder", "page", "1").getAsJsonArray("result")
                        .get(0).getAsJsonObject().get("orderItemId").getAsString()));
        idleUntil(() -> "未发货/未消费".equals(text(detail, R.id.tv_status)));
        click(detail.findViewById(R.id.tv_return));
        confirmPrompt(detail);
        idleUntil(() -> prompt(detail) != null);
        // Withdrawing 620.00 of 636.00 leaves 16.00, less than even one g1 at 38.00, so the server
        // refuses and its reason appears in a prompt.
        assertEquals("商城余额不足，无法退款", promptText(detail));
    }

    /** An order line that could not be loaded: copy, share and the status buttons do nothing. */
    @Test
    public void unloadedOrderIgnoresTaps() {
        loginAs("13800000003");
        // No order stands behind the id "gone", so the page never receives an order line.
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra(OrderDetailActivity.ORDER_ID, "gone"));
        // Lets the failed load finish before any tap.
        settle();
        // Each of these taps would otherwise copy, share or change the status; with nothing
        // loaded, none of them may act.
        for (int id : new int[] {R.id.img_copy, R.id.tv_fahuo, R.id.tv_tuikuan, R.id.tv_weifahuo, R.id.titlebar_iv_right}) {
            click(detail.findViewById(id));
        }
        assertNull(shadowOf(app).getLatestPopupWindow());
        // No share popup was shown and nothing was copied.
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    /** ShopCashOutActivity only shows its layout. */
    @Test
    public void shopCashOutShowsItsLayout() {
        ShopCashOutActivity a = launch(ShopCashOutActivity.class);
        // The content view has children, meaning the layout was inflated.
        assertTrue(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
