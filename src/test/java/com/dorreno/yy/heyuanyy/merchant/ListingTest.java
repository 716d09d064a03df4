/*
 * Drives the merchant's listing screens end to end against the test server. The first test fills a
 * new listing through its sub-screens: child opens each screen the form started for a result, and
 * handBack returns that screen's result to the form. It then pays for the listing. The second test
 * adds a spec to an existing listing, checks it in the shop page, then edits and deletes it.
 * Validation is probed by submitting early and reading each toast in turn, and what was saved is
 * read back from the server with call.
 */
package com.dorreno.yy.heyuanyy.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.BusinessHoursActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ChargeRegionActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ExplosionPromotionActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopDetailActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.SpecificationsActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.SpecificationsAddActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.UploadPicActivity;
import com.dorreno.yy.heyuanyy.adapter.ShopImgAdapter;
import com.dorreno.yy.heyuanyy.view.dialog.ShopBuyDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ListingTest extends MerchantScreens {

    /** J102, J103, J105, J107, J108: a new listing filled through its sub-screens; Alipay fails, WeChat pays it. */
    @Test
    public void newListingIsFilledThroughItsScreensAndPaid() {
        loginAs("13800000003");
        // start rather than launch, so the form is destroyed after the test and leaves no EventBus
        // subscriber behind.
        ExplosionPromotionActivity form = start(ExplosionPromotionActivity.class, null);
        View submit = form.findViewById(R.id.tv_login);
        type(form, R.id.tv_shop_type, "美食");
        type(form, R.id.tv_shop_name, "梅菜扣肉");
        // The price field keeps two decimals by cutting, not rounding: "25.999" reads back as
        // "25.99", where rounding would give "26.00".
        type(form, R.id.tv_shop_price, "25.999");
        assertEquals("25.99", text(form, R.id.tv_shop_price));
        // Submitting with nothing but type, name and price stops at the first missing item, the
        // pictures.
        click(submit);
        assertEquals("还未上传图片", toast());

        // two pictures; the second is dragged in front of the first
        click(form.findViewById(R.id.ll_upload_img));
        UploadPicActivity pics = child(form, UploadPicActivity.class);
        RecyclerView grid = pics.findViewById(R.id.recycler);
        // Row 0 of the grid is tapped to add a picture, and each pick adds one row. After the
        // first pick the grid holds 2 rows and after the second 3, which is why n runs from 2 to
        // 3.
        for (int n = 2; n <= 3; n++) {
            click(row(grid, 0).findViewById(R.id.ivImg));
            pickImage(pics);
            // The lambda needs an effectively final copy of the loop counter.
            int rows = n;
            idleUntil(() -> grid.getAdapter().getItemCount() == rows);
        }
        // The data list is copied before the drag, so up keeps the pre-drag order and the expected
        // order can be built from its indices.
        List<String> up = new ArrayList<>(((ShopImgAdapter) grid.getAdapter()).getDataList());
        // After moving row 2 onto row 1, the result lists up[2] then up[1], each followed by ";",
        // in both extras.
        drag(grid, 2, 1, R.id.ivImg);
        click(pics.findViewById(R.id.titlebar_tv_right));
        Intent picked = shadowOf(pics).getResultIntent();
        assertEquals(up.get(2) + ";" + up.get(1) + ";", picked.getStringExtra(UploadPicActivity.IMG_LIST));
        assertEquals(up.get(2) + ";" + up.get(1) + ";", picked.getStringExtra(UploadPicActivity.IMG_LIST2));
        handBack(form, pics);
        // The counter shows how many pictures were handed back out of the form's maximum.
        assertEquals("2/8", text(form, R.id.tv_upload_img));

        type(form, R.id.tv_shop_introduce, "五花肉配梅菜，蒸足三小时");
        click(submit);
        assertEquals("请选择营业时间", toast());
        click(form.findViewById(R.id.ll_business_hours));
        BusinessHoursActivity hours = child(form, BusinessHoursActivity.class);
        // Confirming before an open/closed state is chosen is refused.
        click(hours.findViewById(R.id.titlebar_tv_right));
        assertEquals("还未选择营业状态", toast());
        click(hours.findViewById(R.id.img1));
        click(hours.findViewById(R.id.tv_1));
        // Wheel picks (9, 1) and (21, 0) make the form show 09:30-21:00, so index 1 on the second
        // wheel is the half hour.
        pickWheels(9, 1);
        click(hours.findViewById(R.id.tv_2));
        pickWheels(21, 0);
        click(hours.findViewById(R.id.titlebar_tv_right));
        handBack(form, hours);
        assertEquals("09:30-21:00", text(form, R.id.tv_business_hours));
        click(submit);
        assertEquals("还未输入商家地址", toast());
        pickAddress(form.findViewById(R.id.tv_shop_address), "新华路3号");

        // 包邮 (like 到店消费) keeps the freight at 0
        TagFlowLayout services = form.findViewById(R.id.tag_folw_layout);
        // The first add raises the freight. Choosing service tag 0 then resets it to "0", and
        // further adds are refused with a toast.
        click(form.findViewById(R.id.tv_add));
        click(services.getChildAt(0));
        assertEquals("0", text(form, R.id.tv_num));
        click(form.findViewById(R.id.tv_add));
        assertEquals("到店消费不能修改运费", toast());
        // Tag 0 is deselected and tag 3 chosen instead. That tag is saved as 上门服务, and two adds
        // from 0 give a fare of 2.
        click(services.getChildAt(0));
        click(services.getChildAt(3));
        click(form.findViewById(R.id.tv_add));
        click(form.findViewById(R.id.tv_add));
        assertEquals("2", text(form, R.id.tv_num));

        click(form.findViewById(R.id.ll_charge_address));
        ChargeRegionActivity fees = child(form, ChargeRegionActivity.class);
        // Ticking the fourth region reveals its fee input. It is saved as "西藏:8" below.
        fees.findViewById(R.id.checkbox4).performClick();
        assertEquals(View.VISIBLE, fees.findViewById(R.id.edt_4).getVisibility());
        type(fees, R.id.edt_4, "8");
        click(fees.findViewById(R.id.titlebar_tv_right));
        handBack(form, fees);
        click(form.findViewById(R.id.ll_service_address));
        // Wheel index 2 is the third distance: it shows as "3km" and is stored as distanceId "3".
        pickWheels(2);
        assertEquals("3km", text(form, R.id.tv_service_address));
        type(form, R.id.tv_phone, "13800000003");
        type(form, R.id.tv_remark, "中午11点后供应");
        click(form.findViewById(R.id.ll_specifications));
        // The spec screen is only inspected, not opened. Its SHOP_ID extra is the id this listing
        // is saved under, and it is later used to query the server.
        String shopId = nextStarted(form).getStringExtra("SHOP_ID");

        click(submit);
        View dialog = payDialog(form).getView();
        // The pay dialog refuses to pay until a promotion length is chosen.
        click(dialog.findViewById(R.id.tv_pay));
        assertEquals("还未选择推广时长", toast());
        // Option 1 with the default method (not WeChat) fails. The form stays open, and the
        // listing exists on the server with status 10A.
        pay(form, 1, false);
        idleUntil(() -> "支付失败".equals(toast()));
        assertFalse(form.isFinishing());
        JsonObject unpaid = call("getExplpsionPromotion", "shopId", shopId).getAsJsonObject("result");
        assertEquals("10A", unpaid.get("status").getAsString());

        // The failed payment's id is kept so the wait below can notice when the WeChat order has
        // reached the server, before weChatPaid completes it.
        String alipayId = server.lastPaymentId();
        click(submit);
        pay(form, 0, true);
        idleUntil(() -> !alipayId.equals(server.lastPaymentId()));
        weChatPaid();
        // After the WeChat response the form finishes with RESULT_OK and shows a success toast.
        idleUntil(form::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        JsonObject l = call("getExplpsionPromotion", "shopId", shopId).getAsJsonObject("result");
        // Once paid the status is 10B, and every value entered through the screens is stored as
        // typed or derived above.
        assertEquals("10B", l.get("status").getAsString());
        assertEquals("25.99", l.get("commodityPrice").getAsString());
        assertEquals("上门服务", l.get("serviceType").getAsString());
        assertEquals(2, l.get("fare").getAsInt());
        assertEquals("西藏:8", l.get("feeArea").getAsString());
        assertEquals("open", l.get("businessStatus").getAsString());
        assertEquals("09:30-21:00", l.get("businessTime").getAsString());
        assertEquals("3", l.get("distanceId").getAsString());
        JsonArray images = l.getAsJsonArray("images");
        // The first stored image, as both its path and its original, is the picture dragged to the
        // front.
        assertEquals(up.get(2), images.get(0).getAsJsonObject().get("imagePath").getAsString());
        assertEquals(up.get(2), images.get(0).getAsJsonObject().get("originalImage").getAsString());
    }

    /** J109, J110: a spec added to a live listing shows in its list and in the listing's page; edit and delete. */
    @Test
    public void specAddedToListingShowsInItsListAndShopPage() {
        loginAs("13800000003");
        // Listing s1 is seeded with two specs, so the list settles at 2 rows.
        SpecificationsActivity specs = launch(SpecificationsActivity.class, new Intent().putExtra("SHOP_ID", "s1"));
        RecyclerView list = specs.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        click(specs.findViewById(R.id.titlebar_tv_right));
        SpecificationsAddActivity add = child(specs, SpecificationsAddActivity.class);
        // Finishing the spec form without a picture is refused.
        click(add.findViewById(R.id.tv_finish));
        assertEquals("还未上传图片", toast());
        click(add.findViewById(R.id.img_shop));
        pickImage(add);
        // Waits for the loading dialog of the picture upload to close before the fields are
        // filled.
        awaitLoading();
        type(add, R.id.et_kucun, "12");
        type(add, R.id.et_guige, "家庭套餐");
        type(add, R.id.et_jiage, "98.5");
        type(add, R.id.et_jiesao, "酿豆腐20块+米饭4份");
        awaitLoading();
        click(add.findViewById(R.id.tv_finish));
        idleUntil(add::isFinishing);
        handBack(specs, add);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("家庭套餐", text(row(list, 2), R.id.tv_name));
        // The price typed as "98.5" is listed with two decimals.
        assertEquals("￥98.50", text(row(list, 2), R.id.tv_price));

        ShopDetailActivity shop = launch(ShopDetailActivity.class, new Intent().putExtra(ShopDetailActivity.SHOP_ID, "s1"));
        idleUntil(() -> shop.findViewById(R.id.ll_guige).getVisibility() == View.VISIBLE);
        click(shop.findViewById(R.id.ll_guige));
        View buy = fragment(shop, ShopBuyDialog.class).getView();
        TagFlowLayout sizes = buy.findViewById(R.id.flow_layout);
        // The buy dialog offers all three specs, the new one last. Choosing it shows its stock and
        // description.
        assertEquals(3, sizes.getChildCount());
        click(sizes.getChildAt(2));
        assertEquals("库存:12", text(buy, R.id.tv_kucun));
        assertEquals("酿豆腐20块+米饭4份", text(buy, R.id.tv_remark));

        // edit: the form comes filled in; taking it off sale keeps it out of the buyer's choice
        click(row(list, 2).findViewById(R.id.all_layout));
        SpecificationsAddActivity edit = child(specs, SpecificationsAddActivity.class);
        // The edit form loads the spec asynchronously, so the test waits until the name is filled
        // in before reading the other fields.
        idleUntil(() -> "家庭套餐".equals(text(edit, R.id.et_guige)));
        assertEquals("12", text(edit, R.id.et_kucun));
        type(edit, R.id.et_jiage, "88");
        edit.findViewById(R.id.rb_2).performClick();
        click(edit.findViewById(R.id.tv_finish));
        idleUntil(edit::isFinishing);
        handBack(specs, edit);
        // The edited price 88 is listed as "￥88.00" once the list reloads.
        idleUntil(() -> "￥88.00".equals(text(row(list, 2), R.id.tv_price)));
        // The spec's id is read from the server list at the same position, index 2, as the list
        // row.
        String id = call("getSpecificationList", "shopId", "s1").getAsJsonArray("result").get(2).getAsJsonObject()
                .get("commodityId").getAsString();
        // After the edit with rb_2 chosen, the server holds the spec with status 10A.
        assertEquals("10A", call("getSpecification", "commodityId", id).getAsJsonObject("result").get("status").getAsString());

        click(row(list, 2).findViewById(R.id.img_del));
        // Deleting asks first; the row goes only after the prompt is confirmed.
        assertEquals("是否删除规格", promptText(specs));
        confirmPrompt(specs);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", toast());
    }
}
