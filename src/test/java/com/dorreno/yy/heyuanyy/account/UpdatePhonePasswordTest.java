/*
 * Tests the phone-change and password-change screens against the test server. Phone change is
 * checked in the order the screen reports problems: empty phone, a number another user owns, a
 * wrong code, then a code read from the server's SMS log for the new number. After that the
 * profile shows the new phone and password login works with it. Password change checks the
 * mismatch message, a wrong old password and success, then tries logging in with both passwords; a
 * logged-out attempt ends at the login prompt without finishing the screen.
 */
package com.dorreno.yy.heyuanyy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.setting.UpdatePasswordActivity;
import com.dorreno.yy.heyuanyy.activity.setting.UpdatePhoneActivity;

import org.junit.Test;

public class UpdatePhonePasswordTest extends AccountScreen {

    @Test
    public void changePhoneWithCodeSentToTheNewPhone() {
        loginAs("13900000015");
        UpdatePhoneActivity a = launch(UpdatePhoneActivity.class);
        click(a.findViewById(R.id.tv_finish));
        assertEquals("请输入手机号码", toast());

        // another user's phone
        type(a, R.id.edt_phone, "13800000001");
        // The code is requested for the number in the phone field and read back with
        // server.lastSmsCode, so it is valid and the refusal comes from the number being taken.
        clickUntilToast(a.findViewById(R.id.tv_code), "验证码已发送");
        type(a, R.id.edt_code, server.lastSmsCode("13800000001"));
        clickUntilToast(a.findViewById(R.id.tv_finish), "该手机号已被使用");

        type(a, R.id.edt_phone, "13900000016");
        // 000000 is a code that was never sent to this number.
        type(a, R.id.edt_code, "000000");
        clickUntilToast(a.findViewById(R.id.tv_finish), "验证码错误");
        assertFalse(a.isFinishing());

        // A fresh code is requested after the phone field changed, so it goes to 13900000016.
        clickUntilToast(a.findViewById(R.id.tv_code), "验证码已发送");
        type(a, R.id.edt_code, server.lastSmsCode("13900000016"));
        clickUntilToast(a.findViewById(R.id.tv_finish), "手机号修改成功");
        assertTrue(a.isFinishing());
        assertEquals("13900000016", myInfo().get("phone").getAsString());
        // Code 00 is the accepted login, so the new phone logs in with the unchanged password
        // 123456.
        assertEquals("00", call("loginbypassword", "phone", "13900000016", "password", "123456").get("code").getAsString());
    }

    @Test
    public void changePassword() {
        loginAs("13900000017");
        UpdatePasswordActivity a = launch(UpdatePasswordActivity.class);
        type(a, R.id.edt_old_pass, "654321");
        type(a, R.id.edt_new_pass, "abc123");
        type(a, R.id.edt_new_pass_next, "abc124");
        click(a.findViewById(R.id.tv_finish));
        assertEquals("两次密码不一致", toast());
        type(a, R.id.edt_new_pass_next, "abc123");
        // With matching new passwords the check reaches the server, which rejects 654321 as the
        // old password.
        clickUntilToast(a.findViewById(R.id.tv_finish), "原密码错误");

        type(a, R.id.edt_old_pass, "123456");
        clickUntilToast(a.findViewById(R.id.tv_finish), "密码修改成功");
        assertTrue(a.isFinishing());
        assertEquals("00", call("loginbypassword", "phone", "13900000017", "password", "abc123").get("code").getAsString());
        // After the change, the old password is refused with the message 密码错误.
        assertEquals("密码错误", call("loginbypassword", "phone", "13900000017", "password", "123456").get("message").getAsString());
    }

    @Test
    public void loggedOutChangeAsksForLogin() {
        UpdatePasswordActivity a = launch(UpdatePasswordActivity.class);
        type(a, R.id.edt_old_pass, "123456");
        type(a, R.id.edt_new_pass, "abc123");
        type(a, R.id.edt_new_pass_next, "abc123");
        // All local checks pass here, so the refusal comes from the missing session.
        clickUntilToast(a.findViewById(R.id.tv_finish), "请先登录");
        confirmDialog(a, "请先登录/注册");
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The screen stays open while the login screen is started.
        assertFalse(a.isFinishing());
    }
}
