/*
 * Robolectric tests for the referral screens. They cover the promotion page's referral counts, its
 * QR code and the long-press save, applying for promotion from the own-QR page, and the about
 * page's version label. QR images are checked by decoding the shown bitmap with ZXing. The second
 * test counts login events through EventBus to confirm that only the accepted application posts
 * one.
 */
package com.dorreno.yy.heyuanyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.my.AboutUsActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyPromotionActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyQrCodeActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.github.lazylibrary.util.PreferencesUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

public class PromotionTest extends MeScreens {

    /**
     * Counts the EventBus login events seen while this instance is registered; only the
     * application test registers it, so it starts from zero there.
     */
    private int logins;

    /**
     * EventBus invokes this for every LoginEvent posted while this test is registered.
     */
    @Subscribe
    public void onLogin(EventBean.LoginEvent e) {
        logins++;
    }

    /** The text the QR code shown in view encodes. */
    private static String qrText(ImageView view) throws Exception {
        // Assumes the view holds a BitmapDrawable; any other drawable fails the cast and so fails
        // the test.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Copies the whole bitmap into px with a stride equal to the width, which is the packed
        // ARGB layout RGBLuminanceSource expects.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // PURE_BARCODE tells the reader the image holds only the code, so it reads it directly
        // without searching a larger scene for it.
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
    }

    @Test
    public void promotionShowsSignQrWithStatsAndLongPressSavesIt() throws Exception {
        JsonObject login = loginAs("13800000002");      // u3, u4 (merchants) and u5 were referred by u2
        // Copies the avatar URL from the login result into preferences before the screen is
        // launched.
        PreferencesUtils.putString(app, "USER_HEAD_URL", login.getAsJsonObject("result").get("headpUrl").getAsString());
        MyPromotionActivity promo = launch(MyPromotionActivity.class);
        ImageView qr = promo.findViewById(R.id.img_qr);
        // The QR bitmap and the counters load asynchronously, so this waits until the image is set
        // and the first counter shows all three referrals.
        idleUntil(() -> qr.getDrawable() != null && "3".equals(text(promo.getWindow().getDecorView(), R.id.tv_1)));
        assertEquals("0", text(promo.getWindow().getDecorView(), R.id.tv_2));
        // The third counter shows the two merchants among those referrals, and the second counter
        // is zero.
        assertEquals("2", text(promo.getWindow().getDecorView(), R.id.tv_3));
        assertEquals("阿兰舞蹈", text(promo.getWindow().getDecorView(), R.id.tv_name));
        // The code must decode to the sign-up URL carrying this user's id, as stored in
        // preferences at login.
        assertEquals("https://www.promo-host.example/sign?userId=" + PreferencesUtils.getString(app, "USER_ID"), qrText(qr));

        // saved into the media store as "qr_img" (the write itself needs java.io opened to Robolectric on JDK 17+)
        qr.performLongClick();
        ShadowContentResolver media = shadowOf(promo.getContentResolver());
        // The save finishes asynchronously, so this waits for the shadow resolver to record an
        // insert before reading it.
        idleUntil(() -> !media.getInsertStatements().isEmpty());
        assertEquals("qr_img", media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    @Test
    public void myQrCodeAppliesForPromotionOnce() throws Exception {
        loginAs("13800000005");
        MyQrCodeActivity page = launch(MyQrCodeActivity.class);
        // This page encodes a different base address than the promotion page, again followed by
        // the stored user id.
        assertEquals("https://203.0.113.10:8083/sign?userId=" + PreferencesUtils.getString(app, "USER_ID"),
                qrText(page.findViewById(R.id.img_qr)));
        // The test is registered only around the clicks and unregistered in finally, so a failed
        // assertion cannot leave this instance subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            click(page.findViewById(R.id.tv_fabu));
            idleUntil(() -> "申请已提交，请等待审核".equals(toast()));
            // The accepted application posts exactly one login event.
            assertEquals(1, logins);
            click(page.findViewById(R.id.tv_fabu));
            idleUntil(() -> "您已提交过推广申请".equals(toast()));
            // The repeated application is refused with a toast and posts no further login event,
            // so the count stays at 1.
            assertEquals(1, logins);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aboutUsShowsVersion() {
        AboutUsActivity about = launch(AboutUsActivity.class);
        assertEquals("V1.1.0", text(about.getWindow().getDecorView(), R.id.tv_version));
    }
}



