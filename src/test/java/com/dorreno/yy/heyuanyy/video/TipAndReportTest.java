/*
 * Robolectric tests that drive the tip (打赏) and report (举报) screens end to end against the test
 * server inherited from ScreenTest. The WeChat tip goes from the video detail to the amount
 * screen, where the custom amount is range-checked. It then pays, completes the payment on the
 * server, and replays WeChat's answer through weChatAnswers. The result comes back through the
 * thanks screen and the detail's tip list. The unpaid tip skips the server step and expects a
 * failure with nothing recorded. The report test checks that submitting requires text, then a
 * picture, then a contact, in that order, before the thanks screen closes the report.
 */
package com.dorreno.yy.heyuanyy.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.ScreenTest;
import com.dorreno.yy.heyuanyy.activity.video.JuBaoActivity;
import com.dorreno.yy.heyuanyy.activity.video.JuBaoSuccessActivity;
import com.dorreno.yy.heyuanyy.activity.video.RewardPriceActivity;
import com.dorreno.yy.heyuanyy.activity.video.RewardSuccessActivity;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;
import com.dorreno.yy.heyuanyy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class TipAndReportTest extends ScreenTest {

    /** WeChat answering the pay request (errCode 0 = paid). */
    private void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // Ties the answer to the payment the server created last; the test calls this only after
        // idleUntil has seen that id become non-null.
        resp.prepayId = server.lastPaymentId();
        // WeChat's reply is delivered by launching WXPayEntryActivity with the response packed
        // into its intent; setup() takes it through create, start and resume.
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp)).setup();
    }

    @Test
    public void tipOfOtherAmountByWeChatShowsInRewardsAndThanks() {
        loginAs("13800000005");
        VideoDeatilActivity detail = VideoDetailTest.open("v1", "u1");
        click(detail.findViewById(R.id.rl_dashang));
        Intent tipIntent = nextStarted(detail);
        // The author name reaches the tip screen only as an extra, so this check guards the
        // hand-off from the detail.
        assertEquals("河源小剧团", tipIntent.getStringExtra(RewardPriceActivity.AUTHOR_NAME));
        RewardPriceActivity tip = launch(RewardPriceActivity.class, tipIntent);
        RecyclerView amounts = tip.findViewById(R.id.recycler);

        // 其他: the amount must be 1..6666.
        Kit.row(amounts, 5).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText amount = d.findViewById(R.id.et_address);
        // 0 is one below the minimum of 1, so the dialog stays open and only the toast changes.
        amount.setText("0");
        d.findViewById(R.id.tv_send).performClick();
        assertEquals("打赏最低金额为1元", toast());
        // 6667 is one above the maximum of 6666.
        amount.setText("6667");
        d.findViewById(R.id.tv_send).performClick();
        assertEquals("打赏最高金额为6666元", toast());
        // 8 is in range, and the custom row itself then shows the chosen amount in its price
        // label.
        amount.setText("8");
        d.findViewById(R.id.tv_send).performClick();
        assertEquals("8", text(Kit.row(amounts, 5), R.id.tv_price));

        // WeChat is chosen explicitly; the unpaid test below presses tv_pay without this choice.
        click(tip.findViewById(R.id.ll_wx));
        click(tip.findViewById(R.id.tv_pay));
        idleUntil(() -> server.lastPaymentId() != null);
        settle();
        // The server marks the payment paid before WeChat answers; the Alipay test omits this step
        // and ends in 支付失败.
        assertTrue(server.completePayment(server.lastPaymentId()));
        weChatAnswers(0);
        // Runs the main-looper work left by WXPayEntryActivity before the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("支付成功", toast());
        ShadowActivity.IntentForResult thanks = shadowOf(tip).getNextStartedActivityForResult();
        // 101 is the request code under which the tip screen waits for the thanks screen.
        assertEquals(101, thanks.requestCode);

        // The detail's 打赏 tab now lists the tip.
        RecyclerView rewards = (RecyclerView) ((android.support.v4.view.ViewPager) detail.findViewById(R.id.viewpager))
                .getChildAt(1).findViewById(R.id.recycler);
        // The tip list is the ViewPager page at index 1, and exactly one row means the new tip
        // alone.
        idleUntil(() -> rewards.getAdapter().getItemCount() == 1);
        assertEquals("李先生", text(Kit.row(rewards, 0), R.id.tv_name));
        // Only the leading amount is checked, so any text the row adds after the number doesn't
        // matter.
        assertTrue(text(Kit.row(rewards, 0), R.id.tv_money).startsWith("8"));

        // Robolectric records started activities without running them, so the thanks screen is
        // launched by hand from the captured intent.
        RewardSuccessActivity ok = launch(RewardSuccessActivity.class, thanks.intent);
        assertEquals("河源小剧团感谢你的赞助", text(ok.getWindow().getDecorView(), R.id.tv_name));
        click(ok.findViewById(R.id.tv_end));
        assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
        // Feeding RESULT_OK back by hand is what makes the tip screen finish.
        shadowOf(tip).receiveResult(thanks.intent, Activity.RESULT_OK, null);
        assertTrue(tip.isFinishing());
    }

    @Test
    public void unpaidAlipayTipFailsAndListsNothing() {
        loginAs("13800000005");
        // The tip screen is opened directly with its three extras, without the detail screen in
        // front.
        RewardPriceActivity tip = launch(RewardPriceActivity.class, new Intent(app, RewardPriceActivity.class)
                .putExtra(RewardPriceActivity.VIDEO_ID, "v1").putExtra(RewardPriceActivity.AUTHOR_ID, "u1")
                .putExtra(RewardPriceActivity.AUTHOR_NAME, "河源小剧团"));
        Kit.row(tip.findViewById(R.id.recycler), 2).performClick();
        click(tip.findViewById(R.id.tv_pay));
        // With no completePayment on the server, this payment can only end in failure.
        idleUntil(() -> "支付失败".equals(toast()));
        assertNull(shadowOf(tip).getNextStartedActivityForResult());
        // The server's XF entries for v1 stay empty, so a failed payment records no tip.
        assertEquals(0, call("changeMoneyList", "videoId", "v1", "tradeType", "XF").getAsJsonArray("result").size());
    }

    @Test
    public void reportNeedsTextPictureAndContactThenThanks() {
        loginAs("13800000005");
        VideoDeatilActivity detail = VideoDetailTest.open("v1", "u1");
        click(detail.findViewById(R.id.tv_jubao));
        JuBaoActivity report = launch(JuBaoActivity.class, nextStarted(detail));
        click(report.findViewById(R.id.tv_tijiao));
        // Each tap on submit reports only the first missing field: text, then picture, then
        // contact.
        assertEquals("还未填写具体问题", toast());
        ((EditText) report.findViewById(R.id.edt_content)).setText("画面不雅");
        // 画面不雅 is 4 characters, counted against the 1000-character limit.
        assertEquals("4/1000", text(report.getWindow().getDecorView(), R.id.tv_num));
        click(report.findViewById(R.id.tv_tijiao));
        assertEquals("还未上传图片", toast());

        click(report.findViewById(R.id.img_selecter));
        // Kit.image() stands as the picked picture, and settle() lets the screen take it in before
        // the next submit.
        pick(report, Kit.image());
        settle();
        click(report.findViewById(R.id.tv_tijiao));
        assertEquals("还未填写联系方式", toast());
        ((EditText) report.findViewById(R.id.edt_phone)).setText("13800000005");
        click(report.findViewById(R.id.tv_tijiao));
        idleUntil(() -> "举报成功，我们会尽快处理".equals(toast()));
        ShadowActivity.IntentForResult done = shadowOf(report).getNextStartedActivityForResult();
        // The success screen is started for a result, and its RESULT_OK is what closes the report.
        assertEquals(JuBaoSuccessActivity.class.getName(), done.intent.getComponent().getClassName());
        JuBaoSuccessActivity thanks = launch(JuBaoSuccessActivity.class, done.intent);
        click(thanks.findViewById(R.id.tv_close));
        assertEquals(Activity.RESULT_OK, shadowOf(thanks).getResultCode());
        shadowOf(report).receiveResult(done.intent, Activity.RESULT_OK, null);
        assertTrue(report.isFinishing());
    }
}
