/*
 * Tests the cart: per-shop and per-item selection set the total and the checkout string passed to
 * ShopBuyOrderActivity, while stock, a resting shop and server refusals block choices. Cart rows
 * are shops, each with its own item list reached through item. Quantity changes go to the server,
 * so myCart is read after settling to confirm them.
 */
package com.dorreno.yy.heyuanyy.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopBuyOrderActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopCartActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class ShopCartActivityTest extends ShopScreenTest {

    @Test
    public void selectingAShopSetsTotalAndCheckoutString() {
        loginAs(BUYER);
        // Prices from these tests: g1 38.00, g2 68.00, g3 58.00.
        addToCart("s1", "g1", 2);
        addToCart("s1", "g2", 1);
        addToCart("s2", "g3", 1);
        ShopCartActivity cart = launch(ShopCartActivity.class);
        RecyclerView shops = cart.findViewById(R.id.recycler);
        idleUntil(() -> row(shops, 1) != null);
        assertEquals("客家酿豆腐套餐", text(row(shops, 0), R.id.title));

        click(row(shops, 0).findViewById(R.id.title_check));
        // Worked total: 2 × 38.00 + 68.00 = 144.00.
        assertEquals("总计:￥144.00", ((TextView) cart.findViewById(R.id.tv_money)).getText().toString());
        click(cart.findViewById(R.id.tv_buy));
        Intent buy = nextStarted(cart);
        assertEquals(ShopBuyOrderActivity.class.getName(), buy.getComponent().getClassName());
        // The checkout string puts each shop's items as id:count joined by ";" inside brackets
        // after the shop id.
        assertEquals("s1[g1:2;g2:1]", buy.getStringExtra(ShopBuyOrderActivity.CART_STR));

        // one item of the other shop joins the string and the total
        click(item(shops, 1, 0).findViewById(R.id.rl_all));
        // One g3 adds 58.00: 144.00 + 58.00 = 202.00.
        assertEquals("总计:￥202.00", ((TextView) cart.findViewById(R.id.tv_money)).getText().toString());
        click(cart.findViewById(R.id.tv_buy));
        // A second shop is joined to the string with "-".
        assertEquals("s1[g1:2;g2:1]-s2[g3:1]", nextStarted(cart).getStringExtra(ShopBuyOrderActivity.CART_STR));
    }

    @Test
    public void stockRulesQuantitiesAndDeletion() {
        loginAs(BUYER);
        addToCart("s1", "g1", 1);
        addToCart("s1", "g2", 2);
        addToCart("s2", "g3", 1);
        // The shop is set to rest under one account and g2's stock is lowered to 1 under another,
        // before the buyer logs back in.
        loginAs("13800000004");
        call("updateShopStatus", "shopId", "s2", "businessStatus", "rest");
        loginAs("13800000003");   // the merchant lowers g2's stock below the cart's quantity
        call("addSpecification", "shopId", "s1", "commodityId", "g2", "commodityDetail", "酿豆腐12块+米饭2份+例汤",
                "commodityPrice", "68.00", "commodityReserve", "1", "imagePath", "x.png", "commoditySize", "双人套餐", "status", "10B");
        loginAs(BUYER);
        ShopCartActivity cart = launch(ShopCartActivity.class);
        RecyclerView shops = cart.findViewById(R.id.recycler);
        idleUntil(() -> item(shops, 0, 1) != null);

        // An item whose cart quantity is above its stock cannot be chosen.
        click(item(shops, 0, 1).findViewById(R.id.rl_all));
        assertEquals("该商品库存不足", toast());
        click(row(shops, 1).findViewById(R.id.title_check));
        assertEquals("该店铺已休息", toast());
        // Select all skips g2 and the resting shop, leaving one g1 at 38.00.
        click(cart.findViewById(R.id.img_check));   // select all skips the short item and the resting shop
        assertEquals("总计:￥38.00", ((TextView) cart.findViewById(R.id.tv_money)).getText().toString());
        click(cart.findViewById(R.id.tv_buy));
        assertEquals("s1[g1:1]", nextStarted(cart).getStringExtra(ShopBuyOrderActivity.CART_STR));

        click(item(shops, 0, 0).findViewById(R.id.tv_jia));
        settle();
        // Plus raises g1 to 2 on screen, on the total (2 × 38.00 = 76.00) and on the server.
        assertEquals("2", text(item(shops, 0, 0), R.id.tv_num));
        assertEquals("总计:￥76.00", ((TextView) cart.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(2, myCart().get(0).getAsJsonObject().getAsJsonArray("commodityList")
                .get(0).getAsJsonObject().get("commodityNum").getAsInt());
        // Plus is refused when the cart already holds more than the stock.
        click(item(shops, 0, 1).findViewById(R.id.tv_jia));   // 2 in the cart, 1 in stock
        assertEquals("商品库存不足", toast());

        click(item(shops, 0, 0).findViewById(R.id.tv_jian));
        // The first minus takes g1 from 2 to 1; the second, at 1, removes it, leaving g2 as item
        // 0.
        click(item(shops, 0, 0).findViewById(R.id.tv_jian));   // at 1 the item goes
        settle();
        JsonArray left = myCart().get(0).getAsJsonObject().getAsJsonArray("commodityList");
        assertEquals(1, left.size());
        assertEquals("g2", left.get(0).getAsJsonObject().get("commodityId").getAsString());

        // Deleting a shop's last item removes the shop, leaving s2 alone.
        click(item(shops, 0, 0).findViewById(R.id.img_del));   // the shop's last item removes the shop
        settle();
        assertEquals(1, rows(shops));
        assertEquals(1, myCart().size());
        assertEquals("s2", myCart().get(0).getAsJsonObject().get("shopId").getAsString());
        // The earlier checkout launch was already read, so nothing new was started.
        assertNull(nextStarted(cart));
    }

    /** A reload (after a payment) leaves no old selection behind; a quantity the server refuses goes back. */
    @Test
    public void reloadClearsSelectionAndRefusedQuantityGoesBack() {
        loginAs(BUYER);
        addToCart("s1", "g1", 1);
        ShopCartActivity cart = launch(ShopCartActivity.class);
        RecyclerView shops = cart.findViewById(R.id.recycler);
        idleUntil(() -> item(shops, 0, 0) != null);
        click(row(shops, 0).findViewById(R.id.title_check));
        assertEquals("总计:￥38.00", ((TextView) cart.findViewById(R.id.tv_money)).getText().toString());
        // A successful payment event reloads the cart and drops the selection, so the total is
        // 0.00 and buying starts nothing.
        EventBus.getDefault().post(new EventBean.RechargeEvent(true));
        idleUntil(() -> "总计:￥0.00".equals(((TextView) cart.findViewById(R.id.tv_money)).getText().toString()));
        click(cart.findViewById(R.id.tv_buy));
        assertNull(nextStarted(cart));

        // The shop's cart entry is deleted on the server while the screen still shows it.
        call("delCart", "cartId", "", "shopId", "s1");   // gone from the cart elsewhere
        click(item(shops, 0, 0).findViewById(R.id.tv_jia));
        // The refused plus puts the quantity back to 1 and shows a toast.
        idleUntil(() -> "1".equals(text(item(shops, 0, 0), R.id.tv_num)));
        assertEquals("购物车商品不存在", toast());
    }

    /**
     * Returns an item of a shop row's inner list, or null while either list has not laid out yet.
     */
    private static View item(RecyclerView shops, int shop, int position) {
        View r = row(shops, shop);
        return r == null ? null : row((RecyclerView) r.findViewById(R.id.recycler), position);
    }
}
