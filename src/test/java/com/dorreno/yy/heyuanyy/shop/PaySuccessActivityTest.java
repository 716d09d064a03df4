/*
 * Checks that the pay-success screen's two buttons and the order list's back arrow each leave the
 * app on a fresh screen with the screens behind it closed. Activities are launched directly and
 * the started intent and isFinishing are read.
 */
package com.dorreno.yy.heyuanyy.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.advertisement.MyConsumptionActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.PaySuccessActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopBuyOrderActivity;

import org.junit.Test;

public class PaySuccessActivityTest extends ShopScreenTest {

    @Test
    public void ordersAndHomeEachClearTheStack() {
        // A buy screen stays behind the success screen, so going to the orders must close it as
        // well.
        ShopBuyOrderActivity order = launch(ShopBuyOrderActivity.class, new Intent().putExtra(ShopBuyOrderActivity.CART_STR, "s1[g1:1]"));
        PaySuccessActivity done = launch(PaySuccessActivity.class);
        click(done.findViewById(R.id.tv_chakan));
        assertEquals(MyConsumptionActivity.class.getName(), nextStarted(done).getComponent().getClassName());
        assertTrue(order.isFinishing() && done.isFinishing());

        MyConsumptionActivity orders = launch(MyConsumptionActivity.class);
        click(orders.findViewById(R.id.titlebar_iv_left));
        Intent home = nextStarted(orders);
        assertEquals(MainActivity2.class.getName(), home.getComponent().getClassName());
        // The order list's back arrow goes home on tab position 4 and finishes itself.
        assertEquals(4, home.getIntExtra(MainActivity2.SELECTOR_HOME_POSITION, 0));
        assertTrue(orders.isFinishing());

        done = launch(PaySuccessActivity.class);
        click(done.findViewById(R.id.tv_fanhui));
        assertEquals(MainActivity2.class.getName(), nextStarted(done).getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}
