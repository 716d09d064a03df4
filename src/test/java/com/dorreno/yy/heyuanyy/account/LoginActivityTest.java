/*
 * Covers the login, registration and password reset screens against the test server: one full
 * register followed by two logins (by password, then by code), the messages each screen shows for
 * missing or wrong input, the sixty-second countdown of the code button, and the links to other
 * screens. Codes the server sends are read back with server.lastSmsCode, and LoginEvent posts are
 * counted through an EventBus subscription held only inside the first test.
 */
package com.dorreno.yy.heyuanyy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.agreement.RechargeAgreementActivity;
import com.dorreno.yy.heyuanyy.activity.login.ForgetPasswordActivity;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.login.RegisterActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.github.lazylibrary.util.PreferencesUtils;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class LoginActivityTest extends AccountScreen {

    /**
     * Used as an unregistered phone; 13800000001 plays the phone the server already knows.
     */
    private static final String PHONE = "13900000009";

    /**
     * Counts only while this instance is registered on EventBus, which the first test limits to
     * its two logins.
     */
    private int logins;

    @Subscribe
    public void onLogin(EventBean.LoginEvent e) {
        logins++;
    }

    /** Requests a code for the phone typed on screen a and returns the code the server sent. */
    private String requestCode(Activity a) {
        // clickUntilToast waits for the server's reply, so the code is recorded by the time
        // lastSmsCode reads it.
        clickUntilToast(a.findViewById(R.id.tv_code), "验证码已发送");
        return server.lastSmsCode(PHONE);
    }

    @Test
    public void registerThenLogInByPasswordAndByCode() {
        RegisterActivity reg = launch(RegisterActivity.class);
        type(reg, R.id.et_phone, PHONE);
        type(reg, R.id.et_code, requestCode(reg));
        type(reg, R.id.et_password, "pw1234");
        type(reg, R.id.et_password2, "pw1234");
        // Ticks the agreement box; without it the screen refuses with 还未同意用户协议, as
        // registerRefusalsAndAgreement shows.
        reg.findViewById(R.id.checkbox).performClick();
        clickUntilToast(reg.findViewById(R.id.tv_register), "注册成功，请登录");
        assertTrue(reg.isFinishing());

        // Registered after the register step, so only the two logins below are counted, giving 1
        // and then 2.
        EventBus.getDefault().register(this);
        try {
            LoginActivity byPwd = launch(LoginActivity.class);
            // Switches the form to password mode; a fresh screen starts in code mode, as byCode
            // shows by typing a code without this click.
            click(byPwd.findViewById(R.id.ll_mima));
            type(byPwd, R.id.et_phone, PHONE);
            type(byPwd, R.id.et_password, "pw1234");
            click(byPwd.findViewById(R.id.tv_login));
            // The login answers asynchronously, so the test waits for the screen to close before
            // reading what it stored.
            idleUntil(byPwd::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(byPwd).getResultCode());
            assertEquals(PHONE, PreferencesUtils.getString(app, "USER_PHONE"));
            // Beside what loginAs stores, the screen also saves a real-name status, which a fresh
            // account reads as 10A.
            assertEquals("10A", PreferencesUtils.getString(app, "USER_REAL_STATUS"));
            // Kept to show below that the code login replaces the session token.
            String token = PreferencesUtils.getString(app, "TOKEN");
            assertEquals(PHONE, myInfo().get("phone").getAsString());
            assertEquals(1, logins);

            LoginActivity byCode = launch(LoginActivity.class);
            type(byCode, R.id.et_phone, PHONE);
            type(byCode, R.id.et_code, requestCode(byCode));
            click(byCode.findViewById(R.id.tv_login));
            idleUntil(byCode::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(byCode).getResultCode());
            // A second login issues a new token, so the stored one must differ from the password
            // login's.
            assertFalse(token.equals(PreferencesUtils.getString(app, "TOKEN")));
            assertEquals(PHONE, myInfo().get("phone").getAsString());
            assertEquals(2, logins);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void loginRefusals() {
        LoginActivity login = launch(LoginActivity.class);
        // An empty phone is refused before any request, so the toast is there right after the
        // click.
        click(login.findViewById(R.id.tv_login));
        assertEquals("还未输入手机号", toast());
        type(login, R.id.et_phone, "13800000001");
        click(login.findViewById(R.id.tv_login));
        assertEquals("还未输入验证码", toast());
        // a code the server never sent
        type(login, R.id.et_code, "000000");
        clickUntilToast(login.findViewById(R.id.tv_login), "验证码错误");

        // Password mode keeps the typed phone, so the wrong password alone triggers 密码错误.
        click(login.findViewById(R.id.ll_mima));
        type(login, R.id.et_password, "wrong");
        clickUntilToast(login.findViewById(R.id.tv_login), "密码错误");
        assertFalse(login.isFinishing());
        // None of the refused logins stored a session.
        assertNull(PreferencesUtils.getString(app, "TOKEN"));

        // a phone of the wrong length is refused before any request
        type(login, R.id.et_phone, "1380000");
        click(login.findViewById(R.id.tv_code));
        assertEquals("请输入正确手机号码", toast());
    }

    @Test
    public void codeButtonCountsDownSixtySeconds() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        requestCode(login);
        // Lets the countdown tick so the label shows the remaining seconds and the button is
        // locked.
        settle();
        assertTrue(text(login, R.id.tv_code).endsWith("秒后重新获取"));
        assertFalse(login.findViewById(R.id.tv_code).isClickable());
        // Sixty-one seconds of looper time covers the sixty-second count with one second to spare,
        // after which the label reads 重新获取 and the button is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(login, R.id.tv_code));
        assertTrue(login.findViewById(R.id.tv_code).isClickable());
    }

    @Test
    public void registerRefusalsAndAgreement() {
        RegisterActivity reg = launch(RegisterActivity.class);
        type(reg, R.id.et_phone, PHONE);
        // A code never requested, so the refusals come in order: first 两次密码不一致 for the mismatched
        // passwords, then 还未同意用户协议, and only then the server's 验证码错误.
        type(reg, R.id.et_code, "123456");
        type(reg, R.id.et_password, "pw1234");
        type(reg, R.id.et_password2, "pw12345");
        click(reg.findViewById(R.id.tv_register));
        assertEquals("两次密码不一致", toast());
        type(reg, R.id.et_password2, "pw1234");
        click(reg.findViewById(R.id.tv_register));
        assertEquals("还未同意用户协议", toast());
        reg.findViewById(R.id.checkbox).performClick();
        clickUntilToast(reg.findViewById(R.id.tv_register), "验证码错误");
        assertFalse(reg.isFinishing());

        // a registered phone cannot register again
        type(reg, R.id.et_phone, "13800000001");
        type(reg, R.id.et_code, "123456");
        clickUntilToast(reg.findViewById(R.id.tv_register), "该手机号已注册");

        // nextStarted only reads the intent the click started; the agreement screen itself is not
        // launched.
        click(reg.findViewById(R.id.tv_xieyi));
        assertEquals(RechargeAgreementActivity.class.getName(), nextStarted(reg).getComponent().getClassName());
    }

    @Test
    public void linksAndForgottenPasswordResetWithCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.titlebar_tv_right));
        assertEquals(RegisterActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        click(login.findViewById(R.id.tv_pass));
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        // Launched directly; the intents read above were only inspected, never started.
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, "13800000002");
        clickUntilToast(forget.findViewById(R.id.tv_code), "验证码已发送");
        type(forget, R.id.et_code, server.lastSmsCode("13800000002"));
        type(forget, R.id.et_password, "newpw");
        type(forget, R.id.et_password2, "newpw");
        clickUntilToast(forget.findViewById(R.id.tv_login), "密码已重置，请登录");
        assertTrue(forget.isFinishing());
        // 00 is the server's success code: the new password now logs in, and the old one gets
        // 密码错误.
        assertEquals("00", call("loginbypassword", "phone", "13800000002", "password", "newpw").get("code").getAsString());
        assertEquals("密码错误", call("loginbypassword", "phone", "13800000002", "password", "123456").get("message").getAsString());
    }
}
