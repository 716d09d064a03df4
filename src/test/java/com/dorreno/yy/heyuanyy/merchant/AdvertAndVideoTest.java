/*
 * Robolectric tests for the merchant's video upload page and the advert form. The fake videos are
 * temporary files in the cache directory. ShadowMediaMetadataRetriever decides whether a cover
 * frame can be read from them, and that decides whether the page attempts an upload at all. The
 * upload page returns the cover and video URLs in its result intent. The advert tests pay through
 * the pay helpers and then check the advert list on the server.
 */
package com.dorreno.yy.heyuanyy.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.bilibili.boxing.model.entity.impl.VideoMedia;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.UploadVideoActivity;
import com.dorreno.yy.heyuanyy.activity.my.AdvertExtendDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

public class AdvertAndVideoTest extends MerchantScreens {

    /**
     * Writes a 2048-byte file of zeros. With withFrame set, the shadow retriever is told to return
     * a 32x18 bitmap at time 1 for that path, so cover extraction succeeds; without it no frame is
     * found.
     */
    private File video(boolean withFrame) throws Exception {
        File f = File.createTempFile("clip", ".mp4", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        if (withFrame) ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        return f;
    }

    /** J106: a picked video is uploaded (cover, then the video) and handed back; delete clears it; no frame, no upload. */
    @Test
    public void videoIsUploadedWithItsCoverAndCanBeDeleted() throws Exception {
        loginAs("13800000003");
        UploadVideoActivity up = launch(UploadVideoActivity.class);
        click(up.findViewById(R.id.img_video));
        // No frame can be read, so the page refuses the video with a toast and uploads nothing.
        pick(up, new VideoMedia(video(false).getPath()));
        assertEquals("该视频不存在", toast());

        click(up.findViewById(R.id.img_video));
        pick(up, new VideoMedia(video(true).getPath()));
        // The delete button appears only after the cover and the video have both been uploaded.
        idleUntil(() -> up.findViewById(R.id.img_del).getVisibility() == View.VISIBLE);
        assertEquals("上传成功", toast());
        click(up.findViewById(R.id.titlebar_tv_right));
        Intent r = shadowOf(up).getResultIntent();
        // Both extras hold server file URLs: a picture for the cover and a video for the clip.
        assertTrue(r.getStringExtra(UploadVideoActivity.VIDEO_IMG).contains("/files/picture-"));
        assertTrue(r.getStringExtra(UploadVideoActivity.VIDEO_URL).contains("/files/video-"));

        // Launching with the previous result intent pre-fills the page, so the delete button is
        // visible at once.
        UploadVideoActivity again = launch(UploadVideoActivity.class, r);
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_del).getVisibility());
        click(again.findViewById(R.id.img_del));
        click(again.findViewById(R.id.titlebar_tv_right));
        // After delete, the result carries an empty video URL instead of the old one.
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra(UploadVideoActivity.VIDEO_URL));
    }

    /** J106: a video refused after its cover went up keeps no cover; the picker opens again and nothing is handed back. */
    @Test
    public void refusedVideoKeepsNoCover() throws Exception {
        loginAs("13800000003");
        UploadVideoActivity up = launch(UploadVideoActivity.class);
        // This empty file has a frame, so the cover can be extracted and uploaded, but the server
        // refuses the video itself.
        File empty = File.createTempFile("clip", ".mp4", app.getCacheDir());
        ShadowMediaMetadataRetriever.addFrame(empty.getPath(), 1, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        click(up.findViewById(R.id.img_video));
        pick(up, new VideoMedia(empty.getPath()));
        idleUntil(() -> "请选择要上传的文件".equals(toast()));
        click(up.findViewById(R.id.img_video));
        // After the refusal, the picker can be opened again for another try.
        assertNotNull(shadowOf(up).getNextStartedActivityForResult());
        click(up.findViewById(R.id.titlebar_tv_right));
        // The cover uploaded before the refusal is not handed back.
        assertEquals("", shadowOf(up).getResultIntent().getStringExtra(UploadVideoActivity.VIDEO_IMG));
    }

    /** J115: an advert started from its form is paid by WeChat; a running advert cannot be paid again. */
    @Test
    public void advertFormIsPaidAndRunningAdvertRefused() {
        loginAs("13800000003");
        AdvertExtendDetailActivity running = start(AdvertExtendDetailActivity.class,
                new Intent().putExtra(AdvertExtendDetailActivity.COMMODITY_ID, "a1"));
        // Advert a1 loads into the form with its image already marked as uploaded.
        idleUntil(() -> "地道客家味，一口就爱上".equals(text(running, R.id.tv_advertisement)));
        assertEquals("已上传", text(running, R.id.tv_image));
        click(running.findViewById(R.id.tv_pay));
        pay(running, 0, true);
        // Paying for an advert that is already running is refused by the server with a toast.
        idleUntil(() -> "该广告已在推广中".equals(toast()));

        // A null intent opens the empty form for a new advert.
        AdvertExtendDetailActivity form = start(AdvertExtendDetailActivity.class, null);
        type(form, R.id.tv_type, "美食");
        type(form, R.id.tv_shop_name, "梅菜扣肉");
        type(form, R.id.tv_advertisement, "蒸足三小时");
        click(form.findViewById(R.id.tv_pay));
        // Paying is blocked locally while no image has been uploaded.
        assertEquals("还未上传图片", toast());
        click(form.findViewById(R.id.ll_image));
        pickImage(form);
        idleUntil(() -> "已上传".equals(text(form, R.id.tv_image)));
        type(form, R.id.tv_price, "25");
        type(form, R.id.tv_buy_url, "http://www.app-site.example/shop/s1");
        click(form.findViewById(R.id.ll_address));
        pickWheels();
        // Accepting the wheel picker's default selection sets the region to nationwide.
        assertEquals("全国", text(form, R.id.tv_address));
        click(form.findViewById(R.id.tv_pay));
        pay(form, 1, true);
        // The order is created asynchronously, so this waits until the server holds a payment to
        // complete.
        idleUntil(() -> server.lastPaymentId() != null);
        weChatPaid();
        // Once the WeChat payment is reported, the form finishes with RESULT_OK.
        idleUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonArray ads = call("getMyAdvertisList", "page", "", "commodityId", "", "type", "").getAsJsonArray("result");
        // The new advert is the last entry of the list, with the status and duration the server
        // recorded for it.
        JsonObject ad = ads.get(ads.size() - 1).getAsJsonObject();
        assertEquals("蒸足三小时", ad.get("adWord").getAsString());
        assertEquals("10B", ad.get("status").getAsString());
        assertEquals("3", ad.getAsJsonObject("adPrice").get("adDuration").getAsString());
    }
}
