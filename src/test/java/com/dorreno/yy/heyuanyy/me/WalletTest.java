/*
 * Robolectric tests for the wallet: withdrawing video-tip income to Alipay, paging income records,
 * and withdrawing shop income to WeChat. Each test first builds balances by calling the fake
 * server directly: it logs in as the payer, completes the payment, then logs in as the earner
 * before launching any screen. The screens are driven by clicks. Results are checked on screen and
 * again through getMyInfo, so a label and the server balance must agree. Each hand-off between
 * activities is followed by taking the intent the previous screen started and launching it by
 * hand.
 */
package com.dorreno.yy.heyuanyy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.my.CashOutActivity;
import com.dorreno.yy.heyuanyy.activity.my.CashOutResultActivity;
import com.dorreno.yy.heyuanyy.activity.my.CastOutDetailActivity;
import com.dorreno.yy.heyuanyy.activity.my.IncomeDetailActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyWalletActivity;
import com.dorreno.yy.heyuanyy.view.dialog.DialogZfbBindPrice;
import com.dorreno.yy.heyuanyy.view.dialog.PhoneCodeDialog;
import com.dorreno.yy.heyuanyy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WalletTest extends MeScreens {

    /** u5 tips u1's video 20 yuan and the payment completes: u1's income (SY) is 20.00. */
    private void u1Earns20() {
        loginAs("13800000005");
        call("getRewardWX", "money", "20", "authorId", "u1", "videoId", "v1", "payType", "XFWX");
        // completePayment reports whether the pending payment was settled; if it was not, the tip
        // stays unpaid and no income appears.
        assertTrue(server.completePayment(server.lastPaymentId()));
        loginAs("13800000001");
    }

    @Test
    public void withdrawToAlipayBindsInPlaceChecksBalanceAndListsRecord() {
        u1Earns20();
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        idleUntil(() -> "20.00".equals(text(wallet.getWindow().getDecorView(), R.id.tv_income)));
        assertEquals(View.GONE, wallet.findViewById(R.id.rl_other2).getVisibility());   // artist: no mall income
        click(wallet.findViewById(R.id.tv_cash_out));
        Intent start = nextStarted(wallet);
        // The NOTE extra picks which balance the withdrawal screen draws from; the merchant test
        // enters through tv_sj_cash_out instead.
        assertEquals("income", start.getStringExtra(CashOutActivity.NOTE));

        CashOutActivity cash = launch(CashOutActivity.class, start);
        idleUntil(() -> "￥20.00".equals(text(cash.getWindow().getDecorView(), R.id.tv_all_money)));
        // Alipay is chosen and sent with no account bound, which must raise the bind prompt
        // instead of the code dialog.
        click(cash.findViewById(R.id.ll_zfb));
        click(cash.findViewById(R.id.tv_send));
        assertEquals("还未绑定支付宝", promptText(cash));
        // Confirming opens the binding dialog on top of the same screen, so the withdrawal resumes
        // without leaving it.
        confirmPrompt(cash);
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind instanceof DialogZfbBindPrice);
        ((EditText) bind.findViewById(R.id.et_zh)).setText("u1@alipay.example");
        ((EditText) bind.findViewById(R.id.et_name)).setText("陈明");
        click(bind.findViewById(R.id.tv_send));
        idleUntil(() -> "支付宝绑定成功".equals(toast()));
        // The binding is checked on the server, not only through the toast.
        assertEquals("陈明", call("getMyInfo").getAsJsonObject("result").get("zfbRealName").getAsString());

        EditText amount = cash.findViewById(R.id.edt_tixian_money);
        amount.setText("20.01");
        // 20.01 exceeds the 20.00 balance; the toast is read at once with no idle wait, so the
        // refusal happens on the click itself.
        click(cash.findViewById(R.id.tv_send));
        assertEquals("可提现金额不足", toast());

        amount.setText("5.559");
        // The field keeps at most two decimals and cuts the rest: 5.559 becomes 5.55, not the
        // rounded 5.56.
        assertEquals("5.55", amount.getText().toString());
        click(cash.findViewById(R.id.tv_send));
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code instanceof PhoneCodeDialog);
        click(code.findViewById(R.id.tv_code));
        idleUntil(() -> "验证码已发送".equals(toast()));
        ((EditText) code.findViewById(R.id.et_code)).setText(server.lastSmsCode("13800000001"));
        click(code.findViewById(R.id.tv_right));
        idleUntil(() -> "提现申请已提交".equals(toast()));
        // The result screen is started for a result, so its intent is taken from the for-result
        // queue.
        Intent result = shadowOf(cash).getNextStartedActivityForResult().intent;
        assertEquals(CashOutResultActivity.class.getName(), result.getComponent().getClassName());
        CashOutResultActivity done = launch(CashOutResultActivity.class, result);
        click(done.findViewById(R.id.tv_close));
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        // Handing RESULT_OK from the result screen back to the withdrawal screen must finish that
        // screen.
        shadowOf(cash).receiveResult(result, Activity.RESULT_OK, null);
        assertTrue(cash.isFinishing());
        // 20.00 minus the 5.55 withdrawn leaves 14.45 on the server.
        assertEquals("14.45", call("getMyInfo").getAsJsonObject("result").get("income").getAsString());
        // the wallet heard the RechargeEvent and reloads
        idleUntil(() -> "14.45".equals(text(wallet.getWindow().getDecorView(), R.id.tv_income)));

        click(wallet.findViewById(R.id.rl_other));
        CastOutDetailActivity detail = launch(CastOutDetailActivity.class, nextStarted(wallet));
        RecyclerView list = detail.findViewById(R.id.recycler);
        // There are two records, newest first: the withdrawal with the balance left after it, then
        // the original income.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("-5.55", rowText(list, 0, R.id.tv_money));
        assertEquals("14.45", rowText(list, 0, R.id.tv_end_money));
        assertEquals("+20.00", rowText(list, 1, R.id.tv_money));
    }

    @Test
    public void incomeRecordsNeedLoginAndPageByTen() {
        IncomeDetailActivity guest = launch(IncomeDetailActivity.class);
        // Without a login the page shows a prompt instead of loading, so this waits for the prompt
        // to appear.
        idleUntil(() -> prompt(guest) != null);
        assertEquals("请先登录/注册", promptText(guest));
        confirmPrompt(guest);
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        loginAs("13800000005");
        // Eleven settled tips of 1 to 11 yuan give eleven income records, one more than fits on a
        // page.
        for (int i = 1; i <= 11; i++) {
            call("getRewardWX", "money", i + "", "authorId", "u1", "videoId", "v1", "payType", "XFWX");
            assertTrue(server.completePayment(server.lastPaymentId()));
        }
        loginAs("13800000001");
        IncomeDetailActivity page = launch(IncomeDetailActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler);
        // The first page holds ten records. Scrolling to the end fetches the eleventh, and a
        // further scroll finds nothing and shows a toast.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);     // to the end of the list: loads more
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);     // to the end of the list: loads more
        idleUntil(() -> "没有更多数据了".equals(toast()));
        assertEquals(11, list.getAdapter().getItemCount());
        // The list is newest first, so the last tip, 11 yuan, heads it.
        assertEquals("+11.00", rowText(list, 0, R.id.tv_money));
        assertEquals("视频打赏", rowText(list, 0, R.id.tv_type));
    }

    @Test
    public void merchantWithdrawsMallIncomeToWeChatAfterAuthorizingInPlace() {
        // u5 buys one item of u3's shop s1 and pays: u3's mall income (SC) grows by the order total
        loginAs("13800000005");
        call("editMyAddress", "receiver", "李先生", "phone", "13800000005", "specificAddr", "河源市源城区", "defaultAddr", "1");
        call("orderPayWx", "cartStr", "s1[g1:1]", "addressId", "", "payType", "SCWX");
        assertTrue(server.completePayment(server.lastPaymentId()));
        loginAs("13800000003");
        // The earned amount is read from the server rather than hard-coded, so the test follows
        // whatever the order total is.
        String earned = call("getMyInfo").getAsJsonObject("result").get("mIncome").getAsString();

        MyWalletActivity wallet = launch(MyWalletActivity.class);
        idleUntil(() -> earned.equals(text(wallet.getWindow().getDecorView(), R.id.tv_sj_income)));
        // Unlike the artist in the first test, the merchant sees the mall-income row.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rl_other2).getVisibility());
        click(wallet.findViewById(R.id.tv_sj_cash_out));
        CashOutActivity cash = launch(CashOutActivity.class, nextStarted(wallet));
        idleUntil(() -> ("￥" + earned).equals(text(cash.getWindow().getDecorView(), R.id.tv_all_money)));
        ((EditText) cash.findViewById(R.id.edt_tixian_money)).setText("10");
        click(cash.findViewById(R.id.tv_send));
        // With no WeChat account bound, sending raises the authorize prompt; confirming it is what
        // leads to the SendAuth exchange.
        assertEquals("还未微信授权", promptText(cash));
        confirmPrompt(cash);

        // WeChat answers the SendAuth request through WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        // The fake response is delivered by starting WXEntryActivity with the response in its
        // intent; afterwards an openid is stored on the server.
        launch(WXEntryActivity.class, fromWeChat(resp));
        idleUntil(() -> "微信绑定成功".equals(toast()));
        assertTrue(call("getMyInfo").getAsJsonObject("result").get("openid").getAsString().startsWith("o"));

        click(cash.findViewById(R.id.tv_send));
        Dialog code = ShadowDialog.getLatestDialog();
        click(code.findViewById(R.id.tv_code));
        idleUntil(() -> "验证码已发送".equals(toast()));
        ((EditText) code.findViewById(R.id.et_code)).setText(server.lastSmsCode("13800000003"));
        click(code.findViewById(R.id.tv_right));
        // This first withdrawal of 10 is accepted.
        idleUntil(() -> "提现申请已提交".equals(toast()));

        // unbound meanwhile (code "02"): the server refuses and the screen offers to authorize again
        call("delBind", "type", "WX");
        // The amount 10 is still in the field, so sending reopens the code dialog directly.
        click(cash.findViewById(R.id.tv_send));
        Dialog code2 = ShadowDialog.getLatestDialog();
        ((EditText) code2.findViewById(R.id.et_code)).setText("000000");
        click(code2.findViewById(R.id.tv_right));
        // The server's refusal brings the authorize prompt back on the same screen.
        idleUntil(() -> "还未微信授权".equals(promptText(cash)));

        click(wallet.findViewById(R.id.rl_other2));
        Intent sc = nextStarted(wallet);
        // TRADE_TYPE "SC" makes the detail list show mall-income records only.
        assertEquals("SC", sc.getStringExtra(CastOutDetailActivity.TRADE_TYPE));
        RecyclerView list = launch(CastOutDetailActivity.class, sc).findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Only the accepted 10.00 withdrawal is listed, above the order income; the refused
        // attempt leaves no record.
        assertEquals("-10.00", rowText(list, 0, R.id.tv_money));
        assertEquals("+" + earned, rowText(list, 1, R.id.tv_money));
    }
}
