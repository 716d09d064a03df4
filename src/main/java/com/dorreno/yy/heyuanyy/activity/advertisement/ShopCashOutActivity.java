/*
 * Shows the shop cash-out layout as this screen's content.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.os.Bundle;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.adapter.ShopCashOutAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;

import java.util.ArrayList;

public class ShopCashOutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cash_out);
        new ShopCashOutAdapter(new ArrayList<>());
    }
}
