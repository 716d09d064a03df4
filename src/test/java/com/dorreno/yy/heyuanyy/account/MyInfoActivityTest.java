/*
 * Drives the profile-editing screen end to end against the test server. The first test fills every
 * field through image picks, wheel pickers and the region dialog, saves, and reads the stored
 * profile back through myInfo to check that each value reached the server. The second starts
 * logged out, follows the login prompt, seeds the profile with a direct saveMyInfo call, hands the
 * login result to the screen, and checks that clearing a field on the form clears it on the
 * server.
 */
package com.dorreno.yy.heyuanyy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.setting.MyInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class MyInfoActivityTest extends AccountScreen {

    @Test
    public void editProfileWithPicturesPickersAndRegion() throws Exception {
        loginAs("13900000013");
        MyInfoActivity a = launch(MyInfoActivity.class);
        // The nickname only shows the seeded name once the profile request has answered, so the
        // test waits for it before reading the cover label.
        idleUntil(() -> "用户0013".equals(text(a, R.id.edt_nickname)));
        assertEquals("未上传", text(a, R.id.tv_cover));

        // The avatar and the cover are picked separately, so the last assertions can require two
        // distinct uploaded URLs; settle runs between the two picks.
        pickImage(a, a.findViewById(R.id.img_top));
        settle();
        pickImage(a, a.findViewById(R.id.ll_cover));
        idleUntil(() -> "已上传".equals(text(a, R.id.tv_cover)));

        click(a.findViewById(R.id.ll_sex));
        // pickWheels(1) takes the second wheel entry, which the assertion pins to 女; for
        // education, index 2 gives 本科.
        pickWheels(1);
        assertEquals("女", text(a, R.id.tv_sex));
        click(a.findViewById(R.id.ll_education));
        pickWheels(2);
        assertEquals("本科", text(a, R.id.tv_education));

        click(a.findViewById(R.id.tv_address));
        Dialog region = ShadowDialog.getLatestDialog();
        region.findViewById(R.id.tv_send).performClick();
        assertEquals("还未选择地址", toast());
        region.findViewById(R.id.ll_address).performClick();
        // Tapping the address row opens a second dialog over the region one, and the wait ends
        // once a newer dialog is showing. pickWheels(0, 0, 2) then picks province, city and
        // district, which show as 北京市-北京市-朝阳区 in the final text.
        idleUntil(() -> ShadowDialog.getLatestDialog() != region);
        pickWheels(0, 0, 2);
        ((android.widget.EditText) region.findViewById(R.id.et_address)).setText("幸福路1号");
        region.findViewById(R.id.tv_send).performClick();
        assertEquals("北京市-北京市-朝阳区-幸福路1号", text(a, R.id.tv_address));

        type(a, R.id.edt_nickname, "小河");
        type(a, R.id.edt_signature, "你好");
        // clickUntilToast repeats the save tap until 保存成功 appears, and a successful save also
        // finishes the screen.
        clickUntilToast(a.findViewById(R.id.titlebar_tv_right), "保存成功");
        assertTrue(a.isFinishing());

        JsonObject me = myInfo();
        assertEquals("小河", me.get("nickName").getAsString());
        assertEquals("女", me.get("sex").getAsString());
        assertEquals("本科", me.get("education").getAsString());
        assertEquals("你好", me.get("signature").getAsString());
        assertEquals("北京市-北京市-朝阳区-幸福路1号", me.get("addrDetail").getAsString());
        // Both picture URLs must point at uploaded files and must differ, so each pick has
        // uploaded its own image.
        assertTrue(me.get("headpUrl").getAsString().contains("/files/picture-"));
        assertTrue(me.get("frontCover").getAsString().contains("/files/picture-"));
        assertTrue(!me.get("headpUrl").getAsString().equals(me.get("frontCover").getAsString()));
    }

    @Test
    public void loggedOutAsksForLoginThenLoads() {
        MyInfoActivity a = launch(MyInfoActivity.class);
        idleUntil(() -> "请先登录".equals(toast()));
        confirmDialog(a, "请先登录/注册");
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        loginAs("13900000014");
        // The profile is written straight to the server before the login result arrives, so the
        // values the screen loads can only come from the server.
        call("saveMyInfo", "nickName", "阿河", "wechat", "wx-he", "sex", "男");
        // Delivering RESULT_OK for the login request is what leads the screen to load the profile.
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, null);
        idleUntil(() -> "阿河".equals(text(a, R.id.edt_nickname)));
        assertEquals("男", text(a, R.id.tv_sex));

        // a field emptied on the form is emptied on the server
        type(a, R.id.edt_wechat, "");
        clickUntilToast(a.findViewById(R.id.titlebar_tv_right), "保存成功");
        assertEquals("", myInfo().get("wechat").getAsString());
        // sex is still 男, so saving with one emptied field leaves the other fields alone.
        assertEquals("男", myInfo().get("sex").getAsString());
    }
}
