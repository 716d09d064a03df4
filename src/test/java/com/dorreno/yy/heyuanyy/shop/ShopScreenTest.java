package com.dorreno.yy.heyuanyy.shop;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.fragment.MyFragment6;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

/** Helpers of the mall screen tests: a buyer's cart, addresses and orders set up over HTTP, rows of lists. */
public abstract class ShopScreenTest extends ScreenTest {

    protected static final String BUYER = "13900000001";

    protected void addToCart(String shopId, String commodityId, int num) {
        call("addShopCart", "cartId", "", "commodityId", commodityId, "commodityNum", "" + num, "shopId", shopId);
    }

    protected void addAddress(String receiver, String phone, String addr) {
        call("editMyAddress", "addressId", "", "specificAddr", addr, "receiver", receiver, "phone", phone, "defaultAddr", "0");
    }

    protected JsonArray myAddresses() {
        return call("getMyAddress").getAsJsonArray("result");
    }

    protected JsonArray myCart() {
        return call("getShopCart").getAsJsonArray("result");
    }

    protected JsonArray myOrders() {
        return call("getOrderConsumer", "page", "1").getAsJsonArray("result");
    }

    /** Orders the cartStr to the default address by WeChat (unpaid); answers the new payment id. */
    protected String orderUnpaid(String cartStr) {
        JsonObject r = call("orderPayWx", "cartStr", cartStr, "addressId", "", "payType", "SCWX");
        if (!r.get("status").getAsBoolean()) throw new AssertionError(r.toString());
        return server.lastPaymentId();
    }

    /** The row view at position, or null while it is not laid out. */
    protected static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }


    /**
     * The mall tab of main. The location SDK's own client is stopped and let go of the tab (its
     * callbacks would come at times no test controls): the tests deliver the location callbacks.
     */
    protected static MyFragment6 mall(MainActivity2 main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment6) {
                try {
                    Field client = MyFragment6.class.getDeclaredField("mLocationClient");
                    client.setAccessible(true);
                    AMapLocationClient c = (AMapLocationClient) client.get(f);
                    c.unRegisterLocationListener((MyFragment6) f);
                    c.stopLocation();
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                return (MyFragment6) f;
            }
        }
        throw new AssertionError("no MyFragment6");
    }

    protected static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
