/*
 * Tests the 我的 tab of MainActivity2 as different seeded users. openMeTab taps the fifth tab and
 * keeps the MyFragment5 root view in me, while tabs and collect gather views of one id across the
 * bottom bar. The first test follows the logged-out prompt, logs in as an unverified plain user
 * whose gated rows ask for real-name verification, logs out by event, and logs in as a verified
 * artist whose rows open directly. The second checks the red point after another user pays a
 * merchant; the third scans an admission code twice.
 */
package com.dorreno.yy.heyuanyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.QrCodeActivity;
import com.dorreno.yy.heyuanyy.activity.QrCodeReturnActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ExplosionPromotionActivity;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.my.AboutUsActivity;
import com.dorreno.yy.heyuanyy.activity.my.AdvertExtendActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyWalletActivity;
import com.dorreno.yy.heyuanyy.activity.setting.RealNameActivity;
import com.dorreno.yy.heyuanyy.activity.setting.SettingActivity;
import com.dorreno.yy.heyuanyy.activity.video.PublishVideoActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.fragment.MyFragment5;
import com.github.lazylibrary.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MyFragment5Test extends MeScreens {

    /**
     * Set by openMeTab, which each test calls before using main or me.
     */
    private MainActivity2 main;
    private View me;

    /** MainActivity2 with its tab 4 (我的) selected by tapping it. */
    private void openMeTab() {
        main = launch(MainActivity2.class);
        View tab = tabs(R.id.nav_tab_text).get(4);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        click(tab);
        // The fragment is found by type among those the activity holds; if none is a MyFragment5,
        // me stays null and the isShown check throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment5) me = f.getView();
        }
        assertTrue(me.isShown());
    }

    /** The views of id in each tab of the bottom bar, in tab order. */
    private List<View> tabs(int id) {
        List<View> out = new ArrayList<>();
        collect(main.findViewById(R.id.navigationBar), id, out);
        return out;
    }

    /**
     * Depth-first with the parent before its children, so matches come in layout order and index 4
     * is the fifth tab's view.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private String started() {
        Intent i = nextStarted(main);
        // null means nothing was started, which the gated-row checks rely on.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void loggedOutRowsAskForLoginThenLoginFillsHeaderAndGatesFollowUserType() {
        openMeTab();
        idleUntil(() -> "登陆/注册".equals(text(me, R.id.tv_name)));
        click(me.findViewById(R.id.ll_wallet));
        assertEquals("请先登录/注册", promptText(main));
        confirmPrompt(main);
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        click(me.findViewById(R.id.ll_about_us));
        assertEquals(AboutUsActivity.class.getName(), started());
        click(me.findViewById(R.id.img_setting));
        Intent setting = nextStarted(main);
        // The lookup defaults to true, so a missing extra would also fail this logged-out check.
        assertFalse(setting.getBooleanExtra(SettingActivity.IS_LOGIN, true));

        // u5: plain user, real name not verified
        LoginActivity loginScreen = launch(LoginActivity.class, login);
        click(loginScreen.findViewById(R.id.ll_mima));
        ((EditText) loginScreen.findViewById(R.id.et_phone)).setText("13800000005");
        ((EditText) loginScreen.findViewById(R.id.et_password)).setText("123456");
        // The header switching to the user's name shows that the login reached the fragment.
        click(loginScreen.findViewById(R.id.tv_login));
        idleUntil(() -> "李先生".equals(text(me, R.id.tv_name)));
        // 10A is the real-name status stored for this unverified user.
        assertEquals("10A", PreferencesUtils.getString(app, "USER_REAL_STATUS"));
        assertEquals("广告/开店", text(me, R.id.tv_guanggao));
        assertEquals(View.GONE, me.findViewById(R.id.ll_dingdan).getVisibility());
        // Each gated row shows 请先实名认证 and starts nothing; the prompt is dismissed and the looper
        // settled before the next row, so each check sees its own prompt.
        for (int row : new int[]{R.id.ll_sao, R.id.ll_my_tuiguang, R.id.ll_guanggao, R.id.ll_yanchu}) {
            click(me.findViewById(row));
            assertEquals("请先实名认证", promptText(main));
            assertNull(started());
            prompt(main).dismiss();
            settle();
        }
        // Confirming the prompt instead of dismissing it opens the real-name form, while the
        // wallet row needs only login.
        click(me.findViewById(R.id.ll_yanchu));
        confirmPrompt(main);
        assertEquals(RealNameActivity.class.getName(), started());
        click(me.findViewById(R.id.ll_wallet));
        assertEquals(MyWalletActivity.class.getName(), started());

        // logging out (as SettingActivity does) brings the prompt back
        PreferencesUtils.putString(app, "TOKEN", "");
        // The fragment reacts to the event alone; no screen is relaunched.
        EventBus.getDefault().post(new EventBean.OutLoginEvent(true));
        idleUntil(() -> "登陆/注册".equals(text(me, R.id.tv_name)));

        // u1: artist, verified: counts from the server, publishing opens directly
        loginAs("13800000001");
        // loginAs sets the session outside the app, so a LoginEvent is posted to make the tab load
        // the new user.
        EventBus.getDefault().post(new EventBean.LoginEvent());
        idleUntil(() -> "河源小剧团".equals(text(me, R.id.tv_name)));
        assertEquals("2", text(me, R.id.tv_fensi));        // u2 and u5 follow u1
        // The like count is compared with the server's own getMyInfo answer rather than a fixed
        // number.
        assertEquals(call("getMyInfo").getAsJsonObject("result").get("likeTotal").getAsString(), text(me, R.id.tv_dianzan));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_my_public).getVisibility());
        // For this user the publish row shows and the header's scan icon is hidden.
        assertEquals(View.GONE, me.findViewById(R.id.img_sao).getVisibility());
        click(me.findViewById(R.id.ll_yanchu));
        assertEquals(PublishVideoActivity.class.getName(), started());
        click(me.findViewById(R.id.ll_guanggao));
        assertEquals(AdvertExtendActivity.class.getName(), started());
    }

    @Test
    public void redPointFollowsServerCount() {
        loginAs("13800000003");      // merchant of shop s1
        openMeTab();
        idleUntil(() -> "客家小吃店".equals(text(me, R.id.tv_name)));
        settle();
        assertEquals(View.GONE, me.findViewById(R.id.tv_red_point).getVisibility());
        assertEquals(View.GONE, tabs(R.id.nav_tab_point).get(4).getVisibility());
        click(me.findViewById(R.id.ll_guanggao));
        assertEquals(ExplosionPromotionActivity.class.getName(), started());

        // u5 buys from s1 and pays: one paid item waits for u3
        String token = PreferencesUtils.getString(app, "TOKEN");
        loginAs("13800000005");
        call("editMyAddress", "receiver", "李先生", "phone", "13800000005", "specificAddr", "河源市源城区", "defaultAddr", "1");
        // The cart names shop s1; completing the last payment on the test server leaves one paid
        // order waiting for the merchant.
        call("orderPayWx", "cartStr", "s1[g1:1]", "addressId", "", "payType", "SCWX");
        assertTrue(server.completePayment(server.lastPaymentId()));
        // The merchant's token is restored before RedPointEvent, so the count is loaded for u3.
        PreferencesUtils.putString(app, "TOKEN", token);

        EventBus.getDefault().post(new EventBean.RedPointEvent());
        idleUntil(() -> me.findViewById(R.id.tv_red_point).getVisibility() == View.VISIBLE);
        // The count 1 appears on the row, and the fifth tab's point is shown as well.
        assertEquals("1", text(me, R.id.tv_red_point));
        assertEquals(View.VISIBLE, tabs(R.id.nav_tab_point).get(4).getVisibility());
    }

    @Test
    public void scannedAdmissionCodeIsCheckedOnce() {
        loginAs("13800000001");
        openMeTab();
        idleUntil(() -> "河源小剧团".equals(text(me, R.id.tv_name)));
        click(me.findViewById(R.id.ll_sao));
        // The scan row starts QrCodeActivity for result; the test launches that intent itself and
        // hands the result back by hand.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(QrCodeActivity.class.getName(), scan.getComponent().getClassName());

        QrCodeActivity qr = launch(QrCodeActivity.class, scan);
        ((EditText) qr.findViewById(R.id.edt_code)).setText("HYYY-ADMIT-sc1");
        click(qr.findViewById(R.id.tv_sure));
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(qr).getResultIntent());
        Intent check = nextStarted(main);
        // The scanned code reaches QrCodeReturnActivity in its CODE extra.
        assertEquals("HYYY-ADMIT-sc1", check.getStringExtra(QrCodeReturnActivity.CODE));

        QrCodeReturnActivity admitted = launch(QrCodeReturnActivity.class, check);
        idleUntil(() -> text(admitted.getWindow().getDecorView(), R.id.tv_status).startsWith("入场成功"));
        // A second launch with the same intent shows that the server remembers the first
        // admission, and the status text is drawn in the code_error color.
        QrCodeReturnActivity again = launch(QrCodeReturnActivity.class, check);
        idleUntil(() -> "您已入场，请勿重复扫码".equals(text(again.getWindow().getDecorView(), R.id.tv_status)));
        assertEquals(main.getResources().getColor(R.color.code_error),
                ((android.widget.TextView) again.findViewById(R.id.tv_status)).getCurrentTextColor());

        // a scan that could not be decoded
        Intent failed = new Intent().putExtra("result_type", 2);
        click(me.findViewById(R.id.ll_sao));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, failed);
        // A result with result_type 2 is answered with the 解析二维码失败 toast.
        assertEquals("解析二维码失败", toast());
    }
}
