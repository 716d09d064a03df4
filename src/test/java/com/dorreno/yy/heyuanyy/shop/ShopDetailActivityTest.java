/*
 * Tests the product detail screen for shop s1 by tapping its views and its spec dialog, then
 * checking both what the screen shows and what the server returns over HTTP. The first test adds a
 * chosen spec to the cart, then picks a spec only and buys it at once. The second test posts a
 * comment on a paid order, then checks the comment list, the follow toggle, the all-comments
 * screen, the gallery, the dial intent and the cart link. The third test opens an unknown product
 * and expects every tap to do nothing. The open helper waits for the product name before any test
 * asserts prices, and buyDialog finds the dialog's view.
 */
package com.dorreno.yy.heyuanyy.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.SeeLargeImgActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopAllCommentActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopBuyOrderActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopCartActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopDetailActivity;
import com.dorreno.yy.heyuanyy.view.dialog.ShopBuyDialog;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ShopDetailActivityTest extends ShopScreenTest {

    @Test
    public void specChoiceAddsToCartAndBuysNow() {
        // The cart add below is checked through myCart, which reads the logged-in account's cart,
        // so the buyer must be logged in before the screen opens.
        loginAs(BUYER);
        ShopDetailActivity shop = open("s1");
        assertEquals("¥38.00", text(shop.getWindow().getDecorView(), R.id.tv_price));
        assertEquals("1/2", text(shop.getWindow().getDecorView(), R.id.tv_num));

        click(shop.findViewById(R.id.tv_add_cart));
        View dialog = buyDialog(shop);
        // Tapping the dialog's button before any spec is picked must only raise this toast and add
        // nothing.
        click(dialog.findViewById(R.id.tv_buy));
        assertEquals("还未选择规格", toast());
        click(((ViewGroup) dialog.findViewById(R.id.flow_layout)).getChildAt(1));   // 双人套餐
        // Picking a spec switches the stock label to that spec's stock, 30 here.
        assertEquals("库存:30", text(dialog, R.id.tv_kucun));
        click(dialog.findViewById(R.id.tv_reduce));   // never below 1
        assertEquals("1", text(dialog, R.id.tv_num));
        // One add from the floor of 1 gives 2, the commodityNum checked below.
        click(dialog.findViewById(R.id.tv_add));
        click(dialog.findViewById(R.id.tv_buy));
        // The add is sent to the server asynchronously, so the test waits for the success toast
        // before it reads the cart back.
        idleUntil(() -> "添加成功".equals(toast()));
        // The cart result is grouped by shop; this reads the first commodity line of the first
        // shop.
        JsonObject line = myCart().get(0).getAsJsonObject().getAsJsonArray("commodityList").get(0).getAsJsonObject();
        // g2 is the commodity of the second spec, the one picked at child index 1.
        assertEquals("g2", line.get("commodityId").getAsString());
        assertEquals(2, line.get("commodityNum").getAsInt());

        click(shop.findViewById(R.id.ll_guige));   // choose only, then buy now
        dialog = buyDialog(shop);
        click(((ViewGroup) dialog.findViewById(R.id.flow_layout)).getChildAt(0));
        // When the dialog was opened from the spec row, its button only confirms the choice, and
        // the page's spec text then shows the chosen name.
        click(dialog.findViewById(R.id.tv_buy));
        assertEquals("单人套餐", text(shop.getWindow().getDecorView(), R.id.tv_guige));
        click(shop.findViewById(R.id.tv_buy));
        Intent buy = nextStarted(shop);
        assertEquals(ShopBuyOrderActivity.class.getName(), buy.getComponent().getClassName());
        // The cart string has the form shopId[commodityId:count], here s1[g1:1], because the first
        // spec was picked and the count was left at 1.
        assertEquals("s1[g1:1]", buy.getStringExtra(ShopBuyOrderActivity.CART_STR));
        // Starting the order resets the page's spec text to the prompt, so a later purchase must
        // pick a spec again.
        assertEquals("请选择规格", text(shop.getWindow().getDecorView(), R.id.tv_guige));
    }

    @Test
    public void followReviewsGalleryAndCart() {
        loginAs(BUYER);
        // orderUnpaid orders to the default address, so the buyer needs an address first.
        addAddress("张三", "13911112222", "广东省-河源市-源城区-大同路1号");
        // Completing the payment turns the new unpaid order into a paid one, which the comment
        // below refers to by its order id.
        server.completePayment(orderUnpaid("s1[g1:1]"));
        String item = myOrders().get(0).getAsJsonObject().getAsJsonArray("commodities").get(0)
                .getAsJsonObject().get("orderItemId").getAsString();
        String order = myOrders().get(0).getAsJsonObject().get("orderId").getAsString();
        // The account switches to 13800000003, whose number the shop's dial intent uses below, to
        // set the item's status to 10C; the buyer then logs back in to post the comment.
        loginAs("13800000003");
        call("updateOrderStatus", "orderItemId", item, "status", "10C");
        loginAs(BUYER);
        call("addShopComment", "shopId", "s1", "commoditySize", "单人套餐", "content", "好吃", "score", "4.0", "orderId", order);

        ShopDetailActivity shop = open("s1");
        RecyclerView comments = shop.findViewById(R.id.commentRecycler);
        // Comments load asynchronously, so the test waits until the list holds the one posted
        // comment.
        idleUntil(() -> rows(comments) == 1);
        assertTrue(text(shop.getWindow().getDecorView(), R.id.tv_comment_score).contains("4.0"));

        click(shop.findViewById(R.id.img_guanzhu));
        // The first tap follows the shop: the followed list must grow to one entry.
        idleUntil(() -> call("shopAttentionList").getAsJsonObject("result").getAsJsonArray("mallShops").size() == 1);
        // The test lets the follow request finish before the second tap, so the two requests do
        // not overlap.
        settle();
        click(shop.findViewById(R.id.img_guanzhu));
        // The second tap unfollows, which empties the list again.
        idleUntil(() -> call("shopAttentionList").getAsJsonObject("result").getAsJsonArray("mallShops").size() == 0);

        click(shop.findViewById(R.id.ll_comment));
        Intent all = nextStarted(shop);
        // The all-comments screen receives the shown score as a string extra.
        assertEquals("4.0", all.getStringExtra("SCORE"));
        // nextStarted only records the intent, so the test launches the all-comments screen from
        // that intent itself.
        ShopAllCommentActivity allComments = launch(ShopAllCommentActivity.class, all);
        RecyclerView list = allComments.findViewById(R.id.recycler);
        idleUntil(() -> rows(list) == 1);

        ViewPager pager = shop.findViewById(R.id.viewpager);
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this
        // fetches the fragment of the first picture.
        Fragment page = shop.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":0");
        click(page.getView().findViewById(R.id.img_view));
        Intent gallery = nextStarted(shop);
        assertEquals(SeeLargeImgActivity.class.getName(), gallery.getComponent().getClassName());
        SeeLargeImgActivity large = launch(SeeLargeImgActivity.class, gallery);
        assertEquals("客家酿豆腐套餐", text(large.getWindow().getDecorView(), R.id.tv_name));
        // The large-image screen receives the product's name and a pager of two pictures.
        assertEquals(2, ((ViewPager) large.findViewById(R.id.viewpager)).getAdapter().getCount());

        shop.findViewById(R.id.tv_phone).performClick();
        Intent dial = nextStarted(shop);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the shop's phone number as a tel: URI and does not place the
        // call.
        assertEquals("tel:13800000003", dial.getDataString());

        click(shop.findViewById(R.id.img_cart));
        assertEquals(ShopCartActivity.class.getName(), nextStarted(shop).getComponent().getClassName());
    }

    /** A product that could not be loaded: its rows and buttons do nothing. */
    @Test
    public void unloadedProductIgnoresTaps() {
        loginAs(BUYER);
        // The id gone names no product, so the screen never fills in its fields.
        ShopDetailActivity shop = launch(ShopDetailActivity.class, new Intent().putExtra("SHOP_ID", "gone"));
        // The test waits for the failed load to settle before tapping, so the taps meet the
        // unloaded state.
        settle();
        // The five taps cover the comment row, the spec row, follow, buy now and add to cart.
        for (int id : new int[] {R.id.ll_comment, R.id.ll_guige, R.id.img_guanzhu, R.id.tv_buy, R.id.tv_add_cart}) {
            click(shop.findViewById(id));
        }
        assertNull(nextStarted(shop));
        // No follow may reach the server either.
        assertEquals(0, call("shopAttentionList").getAsJsonObject("result").getAsJsonArray("mallShops").size());
    }

    /**
     * The helper returns only once the product name is shown, so the screen is loaded before any
     * test asserts prices or taps buttons.
     */
    private ShopDetailActivity open(String shopId) {
        ShopDetailActivity shop = launch(ShopDetailActivity.class, new Intent().putExtra("SHOP_ID", shopId));
        idleUntil(() -> "客家酿豆腐套餐".equals(text(shop.getWindow().getDecorView(), R.id.tv_name)));
        return shop;
    }

    /**
     * The helper returns the first ShopBuyDialog that is attached and has a view; if there is
     * none, it fails the test at the tap that should have opened it.
     */
    private static View buyDialog(ShopDetailActivity shop) {
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopBuyDialog && f.isAdded() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no ShopBuyDialog");
    }
}
