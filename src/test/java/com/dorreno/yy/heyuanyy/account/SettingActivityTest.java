/*
 * Exercises the settings screen, which is launched with an IS_LOGIN extra. Two tests cover the
 * storage and camera request made on launch under code 123 and how denials are asked again. One
 * follows rows that need login through the login prompt under code 101, including the real-name
 * row that branches on the stored USER_REAL_STATUS. One logs out and checks the posted
 * OutLoginEvent, the cleared preferences and the server session. The last clears the image cache,
 * checks the version message and the agreement, privacy and binding rows, and reads the asset
 * pages the two web screens load.
 */
package com.dorreno.yy.heyuanyy.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.agreement.PrivacyWebActivity;
import com.dorreno.yy.heyuanyy.activity.agreement.RechargeAgreementActivity;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.setting.BindWxZfbActivity;
import com.dorreno.yy.heyuanyy.activity.setting.MyInfoActivity;
import com.dorreno.yy.heyuanyy.activity.setting.RealNameActivity;
import com.dorreno.yy.heyuanyy.activity.setting.RealNameStatusActivity;
import com.dorreno.yy.heyuanyy.activity.setting.SettingActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.github.lazylibrary.util.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class SettingActivityTest extends AccountScreen {

    /**
     * Set by onOutLogin while this test object is registered on the default EventBus; it stays
     * null if no logout event is posted.
     */
    private EventBean.OutLoginEvent outLogin;

    /**
     * EventBus calls this for each OutLoginEvent; the test class is the subscriber itself,
     * registered only around the logout clicks.
     */
    @Subscribe
    public void onOutLogin(EventBean.OutLoginEvent e) {
        outLogin = e;
    }

    /**
     * Class name of the next activity started from a; this throws if nothing was started, so each
     * call expects a start.
     */
    private static String started(Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    /**
     * isLogin is passed as the IS_LOGIN extra: the logged-out tests pass false, and the others
     * pass true after loginAs.
     */
    private static SettingActivity open(boolean isLogin) {
        return launch(SettingActivity.class, new Intent().putExtra(SettingActivity.IS_LOGIN, isLogin));
    }

    @Test
    public void asksPermissionsUntilGranted() {
        SettingActivity s = open(false);
        // The request made on launch asks for storage and then camera, under request code 123.
        ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                asked.requestedPermissions);

        // the camera is granted, storage denied (the system may still ask): only storage is asked again
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Marking storage as still askable lets the screen request it again; the result array
        // lists storage denied and camera granted, in the order they were requested.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        s.onRequestPermissionsResult(123, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // The new request holds only the denied permission, not the original pair.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(s).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void deniedForGoodIsNotAskedAgain() {
        SettingActivity s = open(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
        // "don't ask again": the system denies at once and shows no request
        s.onRequestPermissionsResult(123, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // assertSame shows that no new request was made, since the last request is still the one
        // from launch.
        assertSame(asked, shadowOf(s).getLastRequestedPermission());
    }

    @Test
    public void loggedOutRowsAskForLoginThenOpen() {
        SettingActivity s = open(false);
        click(s.findViewById(R.id.ll_myinfo));
        confirmDialog(s, "请先登录/注册");
        ShadowActivity.IntentForResult login = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // A row that needs login starts the login screen for result under 101; after the RESULT_OK
        // that follows, the same row opens MyInfoActivity without asking again.
        assertEquals(101, login.requestCode);

        shadowOf(s).receiveResult(login.intent, Activity.RESULT_OK, null);
        click(s.findViewById(R.id.ll_myinfo));
        assertEquals(MyInfoActivity.class.getName(), started(s));

        // real name: not verified or refused → the form, otherwise the status
        PreferencesUtils.putString(app, "USER_REAL_STATUS", "10D");
        click(s.findViewById(R.id.ll_shiming));
        assertEquals(RealNameActivity.class.getName(), started(s));
        PreferencesUtils.putString(app, "USER_REAL_STATUS", "10C");
        click(s.findViewById(R.id.ll_shiming));
        assertEquals(RealNameStatusActivity.class.getName(), started(s));
    }

    @Test
    public void logoutClearsTheSession() {
        loginAs("13900000011");
        PreferencesUtils.putString(app, "MY_TOTAL", "12.00");
        SettingActivity s = open(true);
        // Registering only after the screen is open, and unregistering in finally, keeps this
        // subscriber off the bus for other tests even if a click fails.
        EventBus.getDefault().register(this);
        try {
            click(s.findViewById(R.id.tv_out_login));
            // The right button of the logout dialog confirms the logout.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("退出成功", toast());
        assertTrue(s.isFinishing());
        assertTrue(outLogin.isOutLogin);
        // Each session key, including the MY_TOTAL value set before the logout, must read as an
        // empty string afterwards.
        for (String key : new String[]{"TOKEN", "MY_TOTAL", "USER_PHONE", "USER_ID", "USER_NAME", "USER_TYPE"}) {
            assertEquals(key, "", PreferencesUtils.getString(app, key));
        }
        // the next screen the user opens is logged out on the server too
        assertEquals("01", call("getMyInfo").get("code").getAsString());
    }

    @Test
    public void cacheUpdateCheckAgreementsAndBinding() throws Exception {
        loginAs("13900000012");
        // An empty file under cache/img gives the clear row something to delete; the TOKEN check
        // after it shows that clearing the cache keeps the session.
        File cached = new File(app.getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        SettingActivity s = open(true);
        clickUntilToast(s.findViewById(R.id.ll_clear), "清除成功");
        assertFalse(cached.exists());
        assertFalse(PreferencesUtils.getString(app, "TOKEN").isEmpty());

        // the server's version is the installed one
        clickUntilToast(s.findViewById(R.id.ll_app_update), "您已是最新版本");

        click(s.findViewById(R.id.ll_user));
        assertEquals(RechargeAgreementActivity.class.getName(), started(s));
        click(s.findViewById(R.id.ll_privacy));
        assertEquals(PrivacyWebActivity.class.getName(), started(s));
        click(s.findViewById(R.id.ll_bind));
        assertEquals(BindWxZfbActivity.class.getName(), started(s));

        // The agreement screens are launched directly to check their titles and the asset page
        // each WebView loads.
        RechargeAgreementActivity user = launch(RechargeAgreementActivity.class);
        assertEquals("用户协议", text(user, R.id.titlebar_tv));
        assertPage(user.findViewById(R.id.web_view), "user_agreement.html", "用户协议");
        PrivacyWebActivity privacy = launch(PrivacyWebActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.titlebar_tv));
        assertPage(privacy.findViewById(R.id.web_view), "privacy_policy.html", "隐私政策");
    }

    /** The WebView shows the page shipped in assets, which holds the title. */
    private void assertPage(WebView web, String asset, String title) throws Exception {
        // The last URL the WebView was told to load must be the asset URL, and the asset file
        // itself must contain the title.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/" + asset, url);
        try (java.util.Scanner in = new java.util.Scanner(app.getAssets().open(asset), "UTF-8")) {
            // The \\A delimiter makes next() return the whole stream as one token.
            String html = in.useDelimiter("\\A").next();
            assertNotNull(html);
            assertTrue(html.contains(title));
        }
    }
}
