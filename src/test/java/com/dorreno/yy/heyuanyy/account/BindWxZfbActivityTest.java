/*
 * Drives BindWxZfbActivity against the test server for a logged-in user: WeChat is bound by
 * feeding a SendAuth answer into WXEntryActivity, Alipay through its account dialog, and each is
 * unbound through the RechargeDialog confirm, with the server's profile checked after every step.
 * A second test feeds share answers with three result codes into WXEntryActivity and checks the
 * toast for each.
 */
package com.dorreno.yy.heyuanyy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.setting.BindWxZfbActivity;
import com.dorreno.yy.heyuanyy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class BindWxZfbActivityTest extends AccountScreen {

    @Test
    public void bindAndUnbindWeChatAndAlipay() {
        loginAs("13900000021");
        // Kept as a controller so the finally block can destroy the activity even when an
        // assertion fails.
        ActivityController<BindWxZfbActivity> c = Robolectric.buildActivity(BindWxZfbActivity.class).setup();
        BindWxZfbActivity a = c.get();
        try {
            // The bind state arrives with a request, so the first label is waited on; once it
            // shows, tv_zfb has been filled by the same answer and is read directly.
            idleUntil(() -> "未绑定".equals(text(a, R.id.tv_wx)));
            assertEquals("未绑定", text(a, R.id.tv_zfb));

            // WeChat: the auth request goes out, the answer comes back through WXEntryActivity
            click(a.findViewById(R.id.ll_wx));
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = "auth-code-1";
            // fromWeChat adds the checksum and command extras the SDK checks, so handleIntent
            // accepts this as a real answer to the auth request.
            WXEntryActivity entry = launch(WXEntryActivity.class, fromWeChat(auth));
            // WXEntryActivity closes as soon as it has handled the answer.
            assertTrue(entry.isFinishing());
            idleUntil(() -> "微信绑定成功".equals(toast()));
            assertEquals("已绑定", text(a, R.id.tv_wx));
            // Only presence is checked: the openid comes from the server's exchange of the auth
            // code.
            assertFalse(myInfo().get("openid").getAsString().isEmpty());

            click(a.findViewById(R.id.ll_wx));
            confirmDialog(a, "是否解除绑定");
            idleUntil(() -> "已解除微信绑定".equals(toast()));
            assertEquals("未绑定", text(a, R.id.tv_wx));
            // Unbinding leaves the openid as an empty string, not absent, so getAsString still
            // works.
            assertEquals("", myInfo().get("openid").getAsString());

            // Alipay: account and real name through the dialog
            click(a.findViewById(R.id.ll_zfb));
            Dialog d = ShadowDialog.getLatestDialog();
            // Sending with nothing typed is refused locally with no request, so the toast is read
            // at once without waiting.
            d.findViewById(R.id.tv_send).performClick();
            assertEquals("还未输入支付宝账号", toast());
            ((EditText) d.findViewById(R.id.et_zh)).setText("zs@example.com");
            ((EditText) d.findViewById(R.id.et_name)).setText("张三");
            // With both fields filled the bind goes to the server, so this time the success toast
            // is waited for.
            d.findViewById(R.id.tv_send).performClick();
            idleUntil(() -> "支付宝绑定成功".equals(toast()));
            assertEquals("已绑定", text(a, R.id.tv_zfb));
            assertEquals("zs@example.com", myInfo().get("zfbNumber").getAsString());
            assertEquals("张三", myInfo().get("zfbRealName").getAsString());

            click(a.findViewById(R.id.ll_zfb));
            confirmDialog(a, "是否解除绑定");
            idleUntil(() -> "已解除支付宝绑定".equals(toast()));
            assertEquals("未绑定", text(a, R.id.tv_zfb));
            // Only the account is checked after unbinding; the real name is not asserted.
            assertEquals("", myInfo().get("zfbNumber").getAsString());
        } finally {
            c.destroy();
        }
    }

    @Test
    public void shareResultsAreToasted() {
        // Cancel, success and send failure, paired by index with the toasts below.
        int[] codes = {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] toasts = {"分享取消", "分享成功", "分享失败"};
        for (int i = 0; i < codes.length; i++) {
            SendMessageToWX.Resp share = new SendMessageToWX.Resp();
            share.errCode = codes[i];
            // Each round launches a fresh WXEntryActivity; the toast is shown while the answer is
            // handled, so it is read with no idling.
            WXEntryActivity entry = launch(WXEntryActivity.class, fromWeChat(share));
            assertEquals(toasts[i], toast());
            assertTrue(entry.isFinishing());
        }
    }
}
