/*
 * Covers the merchant's own listings list and the listing editor. Unpaid listings are seeded
 * through the payment-order API and never paid, so they appear as unpaid rows. The list test
 * checks paging with pull-up, which screen each part of a row opens, the open/rest switch, and
 * paying an unpaid row through the shared pay dialog. The editor test checks that a loaded listing
 * keeps its fee regions and images when only the name is changed.
 */
package com.dorreno.yy.heyuanyy.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.ChargeRegionActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ExplosionPromotionActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.SpecificationsAddActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.UpdateExplosionPromotionActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyAdvertNewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MyListingsTest extends MerchantScreens {

    /**
     * Creates a listing by requesting a WeChat payment order for it. The order is never completed,
     * so the listing stays unpaid.
     */
    private void unpaidListing(String shopId, String name) {
        JsonObject r = call("explosionPromotionWX", "shopId", shopId, "category", "美食", "commodityName", name,
                "images", "@/files/seed-x.png", "commodityPrice", "10", "detail", "介绍", "serviceType", "包送", "fare", "0",
                "businessTime", "09:00-21:00", "businessStatus", "open", "merchantAddr", "广东省-河源市-源城区-2号",
                "merchantPhone", "13800000003", "payType", "GGWX", "priceId", "1", "originalImages", "@/files/seed-x.png");
        assertTrue(r.toString(), r.get("status").getAsBoolean());
    }

    /** J111–J114: my listings in pages of ten, open/rest toggle, WeChat pay of an unpaid one, edit / spec / new. */
    @Test
    public void myListingsPageToggleAndPay() {
        loginAs("13800000003");
        // Ten unpaid listings fill exactly one page. The newest, 商品10, comes first.
        for (int i = 1; i <= 10; i++) unpaidListing("x" + i, "商品" + i);
        MyAdvertNewActivity mine = start(MyAdvertNewActivity.class, null);
        RecyclerView list = mine.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("未支付", text(row(list, 0), R.id.tv_status));
        assertEquals("商品10", text(row(list, 0), R.id.tv_shop_name));
        // Pulling up loads the next page, which holds only the seeded live listing s1: 12 months,
        // two specs.
        pullUp(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        View live = row(list, 10);
        assertEquals("发布中", text(live, R.id.tv_status));
        assertEquals("12个月 ￥999.00", text(live, R.id.tv_buy_time));
        RecyclerView specs = live.findViewById(R.id.recycler);
        assertEquals(2, specs.getAdapter().getItemCount());
        pullUp(list);
        // A third pull finds nothing more and says so in a toast.
        assertEquals("没有更多数据了", toast());

        // a live row opens the editor; its spec row the spec form; the title the new-listing form
        click(live.findViewById(R.id.all_layout));
        ShadowActivity.IntentForResult edit = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(UpdateExplosionPromotionActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals("s1", edit.intent.getStringExtra("SHOP_ID"));
        // The editor is started for a result with request code 333 and the listing's SHOP_ID.
        assertEquals(333, edit.requestCode);
        click(row(specs, 1));
        ShadowActivity.IntentForResult spec = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(SpecificationsAddActivity.class.getName(), spec.intent.getComponent().getClassName());
        // Each spec row opens the spec form with that spec's COMMODITY_ID, here "g2" for the
        // second one.
        assertEquals("g2", spec.intent.getStringExtra("COMMODITY_ID"));
        click(mine.findViewById(R.id.titlebar_iv_right));
        assertEquals(ExplosionPromotionActivity.class.getName(),
                shadowOf(mine).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The switch sets the listing to "rest" on the server. The list then reloads to its first
        // page of 10, dropping the second page.
        click(live.findViewById(R.id.img_kg));
        idleUntil(() -> "rest".equals(call("getExplpsionPromotion", "shopId", "s1").getAsJsonObject("result")
                .get("businessStatus").getAsString()));
        idleUntil(() -> list.getAdapter().getItemCount() == 10);

        // Alipay cannot pay here; WeChat pays for 12 months and the row goes to review
        click(row(list, 1).findViewById(R.id.all_layout));
        pay(mine, 2, false);
        idleUntil(() -> "支付失败".equals(toast()));
        String alipayId = server.lastPaymentId();
        click(row(list, 0).findViewById(R.id.all_layout));
        pay(mine, 2, true);
        idleUntil(() -> !alipayId.equals(server.lastPaymentId()));
        weChatPaid();
        // The WeChat payment moves row 0 to under review with the bought duration shown, while row
        // 1 stays unpaid.
        idleUntil(() -> "审核中".equals(text(row(list, 0), R.id.tv_status)));
        assertEquals("12个月 ￥999.00", text(row(list, 0), R.id.tv_buy_time));
        assertEquals("未支付", text(row(list, 1), R.id.tv_status));
    }

    /** J104: editing a live listing keeps what was loaded (fee regions included) and saves the change. */
    @Test
    public void editedListingKeepsItsFeeRegions() {
        // A different merchant, who owns listing s2.
        loginAs("13800000004");
        UpdateExplosionPromotionActivity edit = launch(UpdateExplosionPromotionActivity.class,
                new Intent().putExtra("SHOP_ID", "s2"));
        idleUntil(() -> "万绿湖野生鱼干".equals(text(edit, R.id.tv_shop_name)));
        // The editor shows the loaded fee regions as stored, region and fee joined by ":" and
        // entries by ";".
        assertEquals("新疆:20;西藏:20", text(edit, R.id.tv_charge_address));
        click(edit.findViewById(R.id.ll_charge_address));
        ChargeRegionActivity fees = child(edit, ChargeRegionActivity.class);
        // The fee screen reopens with those two regions ticked and their fees filled in, while an
        // unticked region's input stays hidden.
        assertTrue(((CheckBox) fees.findViewById(R.id.checkbox3)).isChecked());
        assertTrue(((CheckBox) fees.findViewById(R.id.checkbox4)).isChecked());
        assertEquals("20", text(fees, R.id.edt_4));
        assertEquals(View.VISIBLE, fees.findViewById(R.id.edt_4).getVisibility());
        assertEquals(View.GONE, fees.findViewById(R.id.edt_1).getVisibility());

        type(edit, R.id.tv_shop_name, "万绿湖鱼干礼盒");
        // Saving finishes the editor with RESULT_OK.
        click(edit.findViewById(R.id.tv_login));
        idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JsonObject l = call("getExplpsionPromotion", "shopId", "s2").getAsJsonObject("result");
        assertEquals("万绿湖鱼干礼盒", l.get("commodityName").getAsString());
        // Only the name changed. Fee regions, service type and the single seeded image are saved
        // unchanged.
        assertEquals("新疆:20;西藏:20", l.get("feeArea").getAsString());
        assertEquals("包邮", l.get("serviceType").getAsString());
        assertEquals(1, l.getAsJsonArray("images").size());
        assertTrue(l.toString(), l.getAsJsonArray("images").get(0).getAsJsonObject().get("imagePath").getAsString().endsWith("/files/seed-shop-2a.png"));
    }
}
