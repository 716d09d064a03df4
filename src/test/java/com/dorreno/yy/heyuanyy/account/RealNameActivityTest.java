/*
 * Covers identity verification. The first test walks the submission form through each check in
 * turn: name, ID checksum, then front, back and hand-held photos. It then submits and confirms the
 * profile turns to status 10C with the real name, and opens the status screen before and after the
 * test server approves the review. The second opens the status screen logged out, follows the
 * login prompt under request code 201, and sees the unverified label once the login result is
 * delivered.
 */
package com.dorreno.yy.heyuanyy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.setting.RealNameActivity;
import com.dorreno.yy.heyuanyy.activity.setting.RealNameStatusActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class RealNameActivityTest extends AccountScreen {

    @Test
    public void submitWithThreePhotosThenStatusFollowsReview() throws Exception {
        // The user id from the login answer is kept so the review can be approved on the server
        // later.
        String id = loginAs("13900000018").getAsJsonObject("result").get("id").getAsString();
        RealNameActivity a = launch(RealNameActivity.class);
        click(a.findViewById(R.id.tv_finish));
        assertEquals("还未输入姓名", toast());
        type(a, R.id.edt_name, "张三");
        type(a, R.id.edt_code, "110105194912310021");   // wrong check digit
        click(a.findViewById(R.id.tv_finish));
        assertEquals("请输入正确身份证号", toast());
        // The same digits with X as the check character pass the ID check, so the next missing
        // item, the front photo, is reported.
        type(a, R.id.edt_code, "11010519491231002X");
        click(a.findViewById(R.id.tv_finish));
        assertEquals("还未上传身份证正面", toast());

        pickImage(a, a.findViewById(R.id.img_positive));
        settle();
        // Missing photos are reported one at a time, front before back; the hand-held photo is
        // picked without a check of its own.
        click(a.findViewById(R.id.tv_finish));
        assertEquals("还未上传身份证背面", toast());
        pickImage(a, a.findViewById(R.id.img_back));
        settle();
        pickImage(a, a.findViewById(R.id.img_hand));
        settle();

        clickUntilToast(a.findViewById(R.id.tv_finish), "提交成功，请等待审核");
        assertEquals(RealNameStatusActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        JsonObject me = myInfo();
        // 10C is the stored status while the review is pending, and the status screen shows it as
        // 审核中.
        assertEquals("10C", me.get("userStatus").getAsString());
        assertEquals("张三", me.get("realName").getAsString());

        RealNameStatusActivity status = launch(RealNameStatusActivity.class);
        idleUntil(() -> "审核中".equals(text(status, R.id.tv_status)));
        assertEquals("张三", text(status, R.id.tv_name));
        assertEquals("11010519491231002X", text(status, R.id.tv_code));

        // Approving the review changes what a freshly launched status screen shows; the earlier
        // instance is not reused.
        assertTrue(server.review("realName", id, true));
        RealNameStatusActivity verified = launch(RealNameStatusActivity.class);
        idleUntil(() -> "已实名".equals(text(verified, R.id.tv_status)));
    }

    @Test
    public void loggedOutStatusAsksForLoginThenLoads() {
        RealNameStatusActivity s = launch(RealNameStatusActivity.class);
        settle();
        confirmDialog(s, "请先登录/注册");
        ShadowActivity.IntentForResult login = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // 201 is the request code the status screen uses for login, and the result must come back
        // with the intent from that request.
        assertEquals(201, login.requestCode);
        loginAs("13900000020");
        shadowOf(s).receiveResult(login.intent, Activity.RESULT_OK, null);
        idleUntil(() -> "未实名".equals(text(s, R.id.tv_status)));
    }
}
