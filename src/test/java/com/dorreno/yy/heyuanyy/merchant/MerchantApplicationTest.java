/*
 * Walks a merchant application through its lifecycle: fill and send, a locked view while under
 * review, approval redirecting to the listing form, and a refused application reopened for
 * editing. Sub-screens for the licence and the ID card sides are opened with child and answered
 * with handBack, and uploads go to the test server. Server state is driven directly with call and
 * server.review. The last test shows that an upload without a session ends in a login prompt.
 */
package com.dorreno.yy.heyuanyy.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.ExplosionPromotionActivity;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.my.AdvertExtendActivity;
import com.dorreno.yy.heyuanyy.activity.my.BusinessLicenseActivity;
import com.dorreno.yy.heyuanyy.activity.my.IdCardActivity;
import com.github.lazylibrary.util.PreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MerchantApplicationTest extends MerchantScreens {

    /**
     * Launches the form and waits for the loading dialog shown while the application status loads.
     * The dialog is captured right after launch so the wait targets that one.
     */
    private AdvertExtendActivity open() {
        AdvertExtendActivity form = launch(AdvertExtendActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
        return form;
    }

    /** J98–J101: the form is filled (address, licence, both ID sides), sent, shown locked, and approval opens the listing form. */
    @Test
    public void applicationIsSentShownUnderReviewAndApprovalOpensListing() {
        // The login response carries the user id that server.review needs later.
        String me = loginAs("13900000011").getAsJsonObject("result").get("id").getAsString();
        AdvertExtendActivity form = open();
        // A user with no application gets the send button labelled "提交".
        assertEquals("提交", text(form, R.id.tv_send));
        pickAddress(form.findViewById(R.id.ll_address), "越王大道1号");
        String address = text(form, R.id.tv_address);
        // Only the street part is predictable: the picked region precedes it, joined with "-".
        assertTrue(address, address.endsWith("-越王大道1号"));

        click(form.findViewById(R.id.ll_business_license));
        BusinessLicenseActivity licence = child(form, BusinessLicenseActivity.class);
        click(licence.findViewById(R.id.img_photo));
        pickImage(licence);
        // The licence screen sets RESULT_OK once the upload has returned, but does not finish
        // itself. handBack stands in for the user leaving it.
        idleUntil(() -> shadowOf(licence).getResultCode() == Activity.RESULT_OK);
        String licenceUrl = shadowOf(licence).getResultIntent().getStringExtra(BusinessLicenseActivity.BUSINESS_URL);
        // The result carries the URL the server stored the picture under, which must match what is
        // sent with the application.
        assertTrue(licenceUrl, licenceUrl.startsWith(server.baseUrl() + "files/picture-"));
        assertFalse(licence.isFinishing());
        handBack(form, licence);
        assertEquals("已上传", text(form, R.id.tv_business_license));

        // only the front side: not yet uploaded
        click(form.findViewById(R.id.ll_id_card));
        IdCardActivity card = child(form, IdCardActivity.class);
        click(card.findViewById(R.id.img_positive));
        pickImage(card);
        // A result is set after only the front side is uploaded, yet the form still reports the ID
        // card as missing.
        idleUntil(() -> shadowOf(card).getResultIntent() != null);
        handBack(form, card);
        assertEquals("还未上传身份证", text(form, R.id.tv_id_card));
        // opened again it keeps the front side; the back side completes the pair
        click(form.findViewById(R.id.ll_id_card));
        IdCardActivity card2 = child(form, IdCardActivity.class);
        click(card2.findViewById(R.id.img_back));
        pickImage(card2);
        idleUntil(() -> shadowOf(card2).getResultIntent() != null);
        // The reopened ID screen carries over the front side's URL, so both sides end up in its
        // result.
        assertEquals(shadowOf(card).getResultIntent().getStringExtra(IdCardActivity.ID_CARD_ZM),
                shadowOf(card2).getResultIntent().getStringExtra(IdCardActivity.ID_CARD_ZM));
        handBack(form, card2);
        assertEquals("已上传", text(form, R.id.tv_id_card));

        // An 11-character organisation code is rejected. The 18-character one below passes, and
        // the phone is then checked: 10 digits are refused, 11 accepted.
        type(form, R.id.tv_mechanism_code, "91441600MA4");
        type(form, R.id.tv_business_name, "河源客家小馆");
        type(form, R.id.tv_phone, "13900000011");
        click(form.findViewById(R.id.tv_send));
        assertEquals("请输入正确机构代码", toast());
        type(form, R.id.tv_mechanism_code, "91441600MA4ABCDE1X");
        type(form, R.id.tv_phone, "1390000001");
        click(form.findViewById(R.id.tv_send));
        assertEquals("请输入正确手机号", toast());
        type(form, R.id.tv_phone, "13900000011");
        click(form.findViewById(R.id.tv_send));
        idleUntil(form::isFinishing);
        // The application is stored with status 10A and with the licence URL and address exactly
        // as the form produced them.
        JsonObject sent = call("getAdvertisStatus").getAsJsonObject("result");
        assertEquals("10A", sent.get("status").getAsString());
        assertEquals(licenceUrl, sent.get("businessLicense").getAsString());
        assertEquals(address, sent.get("merchantAddr").getAsString());

        AdvertExtendActivity again = open();
        // Under review the form shows "审核中", is filled from the server, and neither the address
        // row nor the send button is clickable.
        assertEquals("审核中", text(again, R.id.tv_send));
        assertEquals(address, text(again, R.id.tv_address));
        assertEquals("河源客家小馆", text(again, R.id.tv_business_name));
        assertFalse(again.findViewById(R.id.ll_address).isClickable());
        assertFalse(again.findViewById(R.id.tv_send).isClickable());

        assertTrue(server.review("merchant", me, true));
        // Once approved, opening the form finishes it at once, opens the listing form, and stores
        // user type "3" in preferences.
        AdvertExtendActivity approved = launch(AdvertExtendActivity.class);
        idleUntil(approved::isFinishing);
        assertEquals(ExplosionPromotionActivity.class.getName(), nextStarted(approved).getComponent().getClassName());
        assertEquals("3", PreferencesUtils.getString(app, "USER_TYPE"));
    }

    /** J98/J99: a refused application comes back filled in and editable and can be sent again. */
    @Test
    public void refusedApplicationIsEditableAndSentAgain() {
        String me = loginAs("13900000012").getAsJsonObject("result").get("id").getAsString();
        // The application is sent straight through the API with the form's field names, then
        // refused, so the form opens on stored data.
        call("advertisInfo", "merchantAddr", "广东省-河源市-源城区-1号", "businessLicense", "@/l.png", "idCardZM", "@/z.png",
                "idCardFM", "@/f.png", "agencyCode", "91441600MA4ABCDE1X", "merchantName", "旧店名", "phone", "13900000012");
        assertTrue(server.review("merchant", me, false));
        AdvertExtendActivity form = open();
        // The fields fill in only after the status call returns, hence the wait on the name.
        idleUntil(() -> "旧店名".equals(text(form, R.id.tv_business_name)));
        assertEquals("提交", text(form, R.id.tv_send));
        // Both ID sides are stored, so the card shows as uploaded, and the address row is
        // clickable again.
        assertEquals("已上传", text(form, R.id.tv_id_card));
        assertTrue(form.findViewById(R.id.ll_address).isClickable());
        type(form, R.id.tv_business_name, "新店名");
        click(form.findViewById(R.id.tv_send));
        idleUntil(form::isFinishing);
        JsonObject sent = call("getAdvertisStatus").getAsJsonObject("result");
        assertEquals("10A", sent.get("status").getAsString());
        assertEquals("新店名", sent.get("merchantName").getAsString());
    }

    /** J100: an upload without a session asks to log in, and the prompt leads to the login screen. */
    @Test
    public void licenceUploadWithoutSessionAsksToLogIn() {
        // No login beforehand, so the upload has no session.
        BusinessLicenseActivity licence = launch(BusinessLicenseActivity.class);
        click(licence.findViewById(R.id.img_photo));
        pickImage(licence);
        idleUntil(() -> prompt(licence) != null);
        assertEquals("请先登录/注册", promptText(licence));
        // The screen sets no result on this path and only shows the prompt. Confirming it opens
        // the login screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(licence).getResultCode());
        confirmPrompt(licence);
        assertEquals(LoginActivity.class.getName(), nextStarted(licence).getComponent().getClassName());
    }
}
