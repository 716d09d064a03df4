package com.dorreno.yy.heyuanyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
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

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class PromotionTest extends MeScreens {

    private int logins;

    @Subscribe
    public void onLogin(EventBean.LoginEvent e) {
        logins++;
    }

    /** The text the QR code shown in view encodes. */
    private static String qrText(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
    }

    @Test
    public void promotionShowsSignQrWithStatsAndLongPressSavesIt() throws Exception {
        JsonObject login = loginAs("13800000002");      // u3, u4 (merchants) and u5 were referred by u2
        PreferencesUtils.putString(app, "USER_HEAD_URL", login.getAsJsonObject("result").get("headpUrl").getAsString());
        MyPromotionActivity promo = launch(MyPromotionActivity.class);
        ImageView qr = promo.findViewById(R.id.img_qr);
        idleUntil(() -> qr.getDrawable() != null && "3".equals(text(promo.getWindow().getDecorView(), R.id.tv_1)));
        assertEquals("0", text(promo.getWindow().getDecorView(), R.id.tv_2));
        assertEquals("2", text(promo.getWindow().getDecorView(), R.id.tv_3));
        assertEquals("阿兰舞蹈", text(promo.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("http://www.promo-host.example/sign?token=" + PreferencesUtils.getString(app, "TOKEN"), qrText(qr));

        // the device's media store: the saved image lands in saved
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(promo.getContentResolver()).setNextDatabaseIdForInserts(6);   // the next insert gets id 7
        shadowOf(promo.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7), saved);
        qr.performLongClick();
        settle(); System.out.println("DBG " + toast() + shadowOf(promo.getContentResolver()).getInsertStatements().size() + " " + saved.size()); for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) { if (t.getKey().getName().startsWith("Thread-")) { System.out.println("DBG T " + t.getKey()); for (StackTraceElement x : t.getValue()) System.out.println("DBG   " + x);} } for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) { if (li.throwable != null) { System.out.println("DBG L " + li.tag + " " + li.msg); li.throwable.printStackTrace(System.out);} }
        idleUntil(() -> "保存成功".equals(toast()));
        assertTrue(saved.size() > 0);
    }

    @Test
    public void myQrCodeAppliesForPromotionOnce() throws Exception {
        loginAs("13800000005");
        MyQrCodeActivity page = launch(MyQrCodeActivity.class);
        assertEquals("http://203.0.113.10:8083/sign?token=" + PreferencesUtils.getString(app, "TOKEN"),
                qrText(page.findViewById(R.id.img_qr)));
        EventBus.getDefault().register(this);
        try {
            click(page.findViewById(R.id.tv_fabu));
            idleUntil(() -> "申请已提交，请等待审核".equals(toast()));
            assertEquals(1, logins);
            click(page.findViewById(R.id.tv_fabu));
            idleUntil(() -> "您已提交过推广申请".equals(toast()));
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


